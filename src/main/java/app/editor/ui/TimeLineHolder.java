/*
 * Lazily created holder that shares one TimeLineView. One caller stores it with setTimeLineView
 * and others read it back with getTimeLineView.
 */
package app.editor.ui;

import com.fenlatro.video.sdk.module.effect.TimeLineView;

public class TimeLineHolder {
    public static TimeLineHolder instance;
    public static TimeLineHolder getInstance() {
        if (instance == null) {
            instance = new TimeLineHolder();
        }
        return instance;
    }

    public TimeLineView timeLineView;

    public void setTimeLineView(TimeLineView timeLineView) {
        this.timeLineView = timeLineView;
    }
    public TimeLineView getTimeLineView() {
        return timeLineView;
    }
}
