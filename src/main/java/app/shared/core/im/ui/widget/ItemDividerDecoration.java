/*
 * Adds the same pixel inset on all four sides of every item, so neighbours end up twice space
 * apart. For example, space 8 gives 16 px between items and 8 px at the list's edges.
 */
package app.shared.core.im.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing (in pixels) between the items of a list. */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ItemDividerDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
