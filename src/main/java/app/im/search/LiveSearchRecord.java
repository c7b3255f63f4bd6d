/*
 * Holds one search entry: the user, the searched name, a state, and the time in milliseconds that
 * the history manager sorts by.
 */
package app.im.search;

public class LiveSearchRecord {

    public String userId;

    public String state;

    public String name;

    /**
     * 查询时间
     */
    public long time;


    /**
     * Marks the record "live" and stamps it with the current clock, while the empty constructor
     * below leaves the strings null and time zero.
     */
    public LiveSearchRecord(String userId, String name) {
        this.userId = userId;
        state = "live";
        this.name = name;
        time = System.currentTimeMillis();
    }

    public String getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }

    public String getState(){return state;}

    public String getName() {
        return name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setState(String state){this.state = state;}

    public void setName(String name) {
        this.name = name;
    }

    public LiveSearchRecord() {
    }

}
