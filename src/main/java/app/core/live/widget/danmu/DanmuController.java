package app.core.live.widget.danmu;

import android.content.Context;

import com.anbetter.danmuku.DanMuView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the danmaku views of a room so they can be released together.
 */
public class DanmuController {
    public final Context context;
    public final List<DanMuView> views = new ArrayList<>();

    public DanmuController(Context context) {
        this.context = context;
    }

    public void addView(DanMuView view) {
        views.add(view);
    }

    public void release() {
        for (DanMuView view : views) {
            view.release();
        }
        views.clear();
    }
}
