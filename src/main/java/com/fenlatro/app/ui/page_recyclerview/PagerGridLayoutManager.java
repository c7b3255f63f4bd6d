/*
 * Extends GridLayoutManager with rows as the span count and maps item positions to pages of rows ×
 * columns items. After each layout it recomputes the page count. After each layout, and each time
 * scrolling stops, it works out the current page from the first completely visible item. The
 * PageListener is told only when one of these values changes.
 */
package com.fenlatro.app.ui.page_recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages of rows x columns cells laid out side by side; reports the page count and the page shown.
 */
public class PagerGridLayoutManager extends GridLayoutManager {
    private final int pageSize;
    private PageListener pageListener;
    /**
     * -1 means not yet reported, so the first count or page computed while a listener is set
     * differs from it and is sent.
     */
    private int pageCount = -1;
    private int currentPage = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Orientation 1 maps to HORIZONTAL and any other value to VERTICAL. The span count is
        // rows, and the context is passed as null.
        super(null, rows, orientation == 1 ? HORIZONTAL : VERTICAL, false);
        this.pageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Ceiling division: 10 items in 2×4 pages gives (10 + 7) / 8 = 2 pages, while 0 items
        // gives 0.
        int count = (state.getItemCount() + pageSize - 1) / pageSize;
        // pageCount is stored only while a listener is set, so a listener attached later hears the
        // count at the next layout.
        if (count != pageCount && pageListener != null) {
            pageCount = count;
            pageListener.onPageSizeChanged(count);
        }
        updatePage();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    private void updatePage() {
        int first = findFirstCompletelyVisibleItemPosition();
        // When no item is completely visible, as with an empty list, the current page stays
        // unchanged.
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // With 8 items per page, item 9 lands on page 1, counting from 0.
        int page = first / pageSize;
        if (page != currentPage && pageListener != null) {
            currentPage = page;
            pageListener.onPageSelect(page);
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
