/*
 * Turns the scroll callbacks of a RecyclerView paged by a SnapHelper into page events. Every
 * scroll-state change and scroll step is passed on with the index of the view the SnapHelper would
 * snap to. A page selection is reported when scrolling stops on a page other than the last one
 * reported.
 */
package e.shared.video.main.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Reports the page a snapping list settles on (once per page) and its scrolls. */
public class PagerScrollListener extends RecyclerView.OnScrollListener {

    public interface OnPageListener {
        void onScrollStateChanged(RecyclerView recyclerView, int index);

        void onPageSelected(int index);

        void onScrolled(RecyclerView recyclerView, int index, int direction);
    }

    private final SnapHelper snapHelper;
    private final OnPageListener listener;
    /**
     * Last page given to onPageSelected. It starts at -1, so the first page the list settles on is
     * always reported.
     */
    private int current = -1;

    public PagerScrollListener(SnapHelper snapHelper, OnPageListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    private int snapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View view = manager == null ? null : snapHelper.findSnapView(manager);
        return view == null ? RecyclerView.NO_POSITION : manager.getPosition(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int index = snapPosition(recyclerView);
        listener.onScrollStateChanged(recyclerView, index);
        // Settling on page 2 twice in a row reports page 2 once. NO_POSITION, meaning no layout
        // manager or no snap view, is never reported as a page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && index != RecyclerView.NO_POSITION && index != current) {
            current = index;
            listener.onPageSelected(index);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Direction is the sign of dy alone: dy 15 gives 1, dy -3 gives -1 and dy 0 gives 0; dx is
        // ignored.
        listener.onScrolled(recyclerView, snapPosition(recyclerView), dy > 0 ? 1 : dy < 0 ? -1 : 0);
    }
}
