/*
 * Holds one row of four string fields: start_time, done_time, live_time and fans_num. The times
 * are kept as strings, so this class does no date parsing, time-zone handling or duration
 * arithmetic; LiveMingXiAllBean holds these rows in its paged list.
 */
package com.fenlatro.lives.model;

public class LiveMingXiBean {
    public String done_time;
    public String fans_num;
    public String live_time;
    public String start_time;

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

}
