/*
 * Reserves one pixel after each row and paints it. getItemOffsets adds the pixel below each child
 * (vertical) or to its right (horizontal), and onDraw fills that same strip for each visible
 * child. Both methods must therefore agree on orientation. The colour is forced opaque. The
 * five-argument constructor adds left and right insets, read from dimension resources, which apply
 * to vertical lines only.
 */
package com.fenlatro.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A one-pixel line of the given colour between list rows, optionally inset left/right by dimens. */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final Paint paint = new Paint();
    public int left;
    public int right;

    public RecyclerViewDivider(int orientation, int color, Context context) {
        this.orientation = orientation;
        // ORing with 0xff000000 sets alpha to full, so 0xFF0000 becomes 0xFFFF0000, opaque red. A
        // colour passed without alpha still shows.
        paint.setColor(color | 0xff000000);
    }

    public RecyclerViewDivider(int orientation, int color, Context context, int leftDimen, int rightDimen) {
        this(orientation, color, context);
        // getDimensionPixelSize converts each dimension to whole pixels.
        left = context.getResources().getDimensionPixelSize(leftDimen);
        right = context.getResources().getDimensionPixelSize(rightDimen);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last row also gets the offset, so a line appears after it too.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line runs from padding-left plus left to width minus padding-right minus
                // right. On a 1080 px list with no padding and 48 px insets, it spans 48 to 1032.
                c.drawRect(parent.getPaddingLeft() + left, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + 1, paint);
            } else {
                // Horizontal lines ignore the insets and cover the child's full height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }
}
