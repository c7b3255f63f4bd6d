/*
 * Menu entry holding a display title, a value and a selection status. Only the status can change
 * after construction, so a list can mark entries selected in place.
 */
package app.modules.video.bean;

public class LiveMenuItem {
    private int selectStatus;
    private String title;
    private String value;

    public LiveMenuItem(int selectStatus, String title, String value) {
        this.selectStatus = selectStatus;
        this.title = title;
        this.value = value;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
