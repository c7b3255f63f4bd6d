/*
 * Builds on PtrFrameLayout with the classic header for pull-down refresh, and adds a load-more
 * trigger in its own touch handling. Every move reports the vertical distance from the press to
 * the OnDownListener. An upward drag while the content cannot scroll further down calls onLoadMore
 * once. It is not called again until finishLoadMore or reset clears the flag.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull down to refresh (ultra-ptr), pull up at the end of the content to load more. The caller
 * ends each with finishRefresh / finishLoadMore.
 */
public class PullToRefreshLayout extends PtrFrameLayout {
    /**
     * Result codes for finishRefresh and finishLoadMore; neither method reads the value.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private OnRefreshListener listener;
    private OnDownListener downListener;
    /**
     * Set when onLoadMore is called and cleared by finishLoadMore or reset. While it is set, no
     * further load-more is triggered.
     */
    private boolean loadingMore;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public interface OnDownListener {
        void onDown(int distance);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        // The header is also registered as a UI handler, so it follows the pull and refresh
        // states.
        addPtrUIHandler(header);
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (listener != null) listener.onRefresh(PullToRefreshLayout.this);
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnDownListener(OnDownListener downListener) {
        this.downListener = downListener;
    }

    /**
     * Ends the library's refresh; the result argument is ignored.
     */
    public void finishRefresh(int result) {
        refreshComplete();
    }

    public void finishLoadMore(int result) {
        loadingMore = false;
    }

    /** Back to the idle state: no refresh or load-more in progress. */
    public void reset() {
        loadingMore = false;
        // refreshComplete is called only while a refresh is running.
        if (isRefreshing()) refreshComplete();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press position is the reference for every later move distance.
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative distance means the finger moved up: pressing at y=500 and moving to
                // 420 gives -80.
                int distance = (int) (e.getY() - downY);
                if (downListener != null) downListener.onDown(distance);
                View content = getContentView();
                // Load-more starts only when all of these hold: the drag is upward, no load-more
                // or refresh is running, a listener is set, and the content reports through
                // canScrollVertically(1) that it is at its bottom.
                if (distance < 0 && !loadingMore && !isRefreshing() && listener != null
                        && content != null && !content.canScrollVertically(1)) {
                    loadingMore = true;
                    listener.onLoadMore(this);
                }
                break;
        }
        // Every event still goes on to PtrFrameLayout, so pull-down handling is not affected by
        // the load-more check.
        return super.dispatchTouchEvent(e);
    }
}
