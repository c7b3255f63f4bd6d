package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports each scroll to a listener (the product page fades its bar and tabs). */
public class TranslucentScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /** x and scrollX are the new horizontal offset, oldX the previous one, scrollY the new vertical offset. */
        void onScrollChanged(ScrollView scrollView, int x, int scrollX, int oldX, int scrollY);
    }

    private OnScrollChangedListener listener;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, l, oldl, t);
        }
    }
}
