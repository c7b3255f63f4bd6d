/*
 * Draws a one-pixel grey divider in a gap reserved under every row of the list it decorates.
 */
package app.lib.core.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A one-pixel line under each row of the city list. */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public CityItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#FFE0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 1 px bottom offset makes room for the line so it does not cover the next row.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the child's left to right edge, from its bottom to one pixel below.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
