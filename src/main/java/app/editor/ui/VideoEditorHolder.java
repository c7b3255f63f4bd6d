/*
 * One process-wide instance holds a TXVideoEditer; getEditer returns null until setEditer is
 * called and again after clear().
 */
package app.editor.ui;

import com.tencent.ugc.TXVideoEditer;

public class VideoEditorHolder {
    private static final VideoEditorHolder instance = new VideoEditorHolder();
    private TXVideoEditer editer;

    public static VideoEditorHolder getInstance() {
        return instance;
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
    }

    public void clear() {
        editer = null;
    }
}
