/*
 * Adds a centred text footer to a ListView and installs its own scroll listener. setState stores
 * the state and picks the footer text. onScroll asks for the next page only in state 3, and
 * switches to 1 before doing so, so repeated scroll events cannot fire twice. The caller must set
 * state 2 or 3 when a page arrives, or no further load is ever requested.
 */
package com.fenlatro.app.im.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.fenlatro.app.R;

/**
 * Footer of a paged list: state 1 loading, 2 all loaded, 3 more to load. Scrolling to the end in
 * state 3 asks the listener for the next page.
 */
public class LoadMoreFooter {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final TextView footer;
    public final OnLoadMoreListener listener;
    public int state = 1;

    public LoadMoreFooter(Activity activity, android.widget.ListView listView, OnLoadMoreListener listener) {
        this.listener = listener;
        footer = new TextView(activity);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        // The footer is passed no data (null) and is not selectable (false).
        listView.addFooterView(footer, null, false);
        // This replaces any scroll listener the list already had.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // total counts the footer too. For example, with 20 rows total is 21, so first 15
                // plus 6 visible reaches the end. total > 0 skips an empty list.
                if (state == 3 && total > 0 && first + visible >= total) {
                    setState(1);
                    LoadMoreFooter.this.listener.onLoadMore();
                }
            }
        });
        setState(1);
    }

    public void setState(int state) {
        this.state = state;
        // Any value other than 1 or 2 shows the load-more text.
        footer.setText(state == 1 ? R.string.loading_more : state == 2 ? R.string.no_more_data : R.string.pull_load_more);
    }
}
