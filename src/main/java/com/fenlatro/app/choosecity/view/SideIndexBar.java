package com.fenlatro.app.choosecity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenlatro.app.im.ui.view.RightIndexView;

/**
 * The letter column (A to Z, #) at the side of the city list: touching or dragging onto a letter
 * reports it once and shows it in the overlay text until the finger lifts.
 */
public class SideIndexBar extends RightIndexView {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter, int position);
    }

    private OnLetterChangedListener listener;
    private TextView overlayTextView;
    private String touched;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnRightTouchMoveListener((position, letter, isShow) -> {
            if (overlayTextView != null) {
                overlayTextView.setText(letter);
                overlayTextView.setVisibility(isShow ? VISIBLE : GONE);
            }
            if (!isShow) {
                touched = null;
            } else if (!letter.equals(touched)) {
                touched = letter;
                if (listener != null) {
                    listener.onLetterChanged(letter, position);
                }
            }
        });
    }

    /** Keeps the bar's bottom clear of the navigation bar. */
    public void setNavigationBarHeight(int height) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), height);
    }

    public void setOverlayTextView(TextView overlay) {
        overlayTextView = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }
}
