/*
 * Draws a list of labels top to bottom in equal cells and maps a touch to the label under the
 * finger. setData replaces the labels and redraws, and init loads A to Z plus #. Every touch event
 * reports the cell index, its label and whether the finger is still down to the listener.
 * showCenterTip and scrollToPosition are helpers for a tip view and a list.
 */
package com.fenlatro.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Vertical letter index at the right of a contact list; touching a letter reports it. */
public class RightIndexView extends View {
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRightTouchMoveListener listener;

    public interface OnRightTouchMoveListener {
        void onTouchMove(int position, String letter, boolean isShow);
    }

    public RightIndexView(Context context) {
        this(context, null);
    }

    public RightIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp is converted with scaledDensity, so the labels follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows A to Z and #. */
    public void init() {
        List<String> all = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) all.add(String.valueOf(c));
        all.add("#");
        setData(all);
    }

    public void setData(List<String> data) {
        // The given list is copied in, so later changes to it do not affect the view.
        letters.clear();
        letters.addAll(data);
        invalidate();
    }

    public void setOnRightTouchMoveListener(OnRightTouchMoveListener listener) {
        this.listener = listener;
    }

    public void showCenterTip(String letter, boolean isShow, CenterTipView tip) {
        tip.setText(letter);
        tip.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void scrollToPosition(int position, RecyclerView list, LinearLayoutManager layoutManager) {
        // Offset 0 places the chosen item at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) return;
        // With 27 labels in a 540 px view, each cell is 20 px and label 0's baseline sits at 15
        // px, three quarters of the way down its cell.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels or no listener, the touch is not consumed.
        if (letters.isEmpty() || listener == null) return false;
        // Uses the same cell math as drawing. At y = 105 in that 540 px view, 105 / 540 × 27 =
        // 5.25, which truncates to index 5, label F.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Clamping keeps drags above or below the view on the first or last label instead of going
        // out of range.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        int action = event.getAction();
        // Down and move events report true; up and cancel report false, so the final call tells
        // the listener the touch has ended.
        boolean touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        listener.onTouchMove(index, letters.get(index), touching);
        return true;
    }
}
