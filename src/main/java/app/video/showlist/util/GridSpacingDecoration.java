/*
 * Adds equal spacing between the cells of a grid RecyclerView and paints that spacing in one
 * colour. getItemOffsets reserves the gaps from each item's adapter position. onDraw fills the
 * matching strips around each attached child. includeEdge controls whether the outer border also
 * gets spacing.
 */
package app.video.showlist.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing = 10;
    public boolean includeEdge = true;
    public int color = 0xffffffff;
    public Paint paint = new Paint();

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, 0xffffffff);
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int color) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.color = color;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Row and column of the item in a grid of spanCount columns.
        final int wholeRows = position / spanCount;
        int column = position % spanCount;

        // Splits each gap so every column gives up the same width. Example: spanCount 3, spacing
        // 12 gives left/right of 12/4, 8/8 and 4/12, so every gap and both edges are 12.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (wholeRows < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same example gives 0/8, 4/4 and 8/0, so inner gaps are 12 and the
            // outer sides are 0. Only rows after the first get top spacing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (wholeRows >= 1) {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The row and column tests below use each child's index among the attached views, not its
        // adapter position.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float childLeft = child.getLeft();
            float childTop = child.getTop();
            float childRight = child.getRight();
            float childBottom = child.getBottom();
            // A bottom strip and a right strip are drawn for every child, a left strip only in the
            // first column, and a top strip only in the first row.
            if (includeEdge) {

                //下
                c.drawRect(childLeft, childBottom, childRight + spacing, childBottom + spacing, paint);

                //右
                c.drawRect(childRight, childTop - spacing, childRight + spacing, childBottom, paint);

                if (i % this.spanCount == 0) {//左
                    c.drawRect(childLeft - spacing, childTop, childLeft, childBottom + spacing, paint);
                }

                if (i / this.spanCount == 0) {//顶部
                    c.drawRect(childLeft - spacing, childTop - spacing, childRight, childTop, paint);
                }
            } else {
                if (i % this.spanCount != 0) {//左 ：第一列无
                    c.drawRect(childLeft - spacing, childTop, childLeft, childBottom, paint);
                }

                if (i / this.spanCount != 0) {//顶部 ： 第一行无
                    if (i % this.spanCount != 0) {//第一列无
                        c.drawRect(childLeft - spacing, childTop - spacing, childRight, childTop, paint);
                    } else {
                        c.drawRect(childLeft, childTop - spacing, childRight, childTop, paint);
                    }
                }
            }

        }

    }
}
