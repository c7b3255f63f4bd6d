// Stand-in for TakWolf's Android-HeaderAndFooterRecyclerView (com.takwolf.android.hfrecyclerview):
// the callers use it as a plain RecyclerView.
package com.takwolf.android.hfrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderAndFooterRecyclerView extends RecyclerView {
    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
