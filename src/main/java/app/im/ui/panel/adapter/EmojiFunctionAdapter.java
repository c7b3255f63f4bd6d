/*
 * Builds grid cells as plain TextViews, one per name, with the matching icon drawn above the text.
 */
package app.im.ui.panel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The "+" panel's buttons: icon above label, itemHeight tall. Null labels are empty slots. */
public class EmojiFunctionAdapter extends BaseAdapter {
    public final Context context;
    public final String[] names;
    public final int[] icons;
    public final int itemHeight;

    public EmojiFunctionAdapter(Context context, String[] names, int[] icons, int itemHeight) {
        this.context = context;
        this.names = names;
        this.icons = icons;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast to TextView, so convertView must come from this adapter.
        TextView item = convertView != null ? (TextView) convertView : new TextView(context);
        item.setGravity(Gravity.CENTER);
        // Height is itemHeight unless it is below WRAP_CONTENT (-2): 120 stays 120 px, while -5
        // becomes WRAP_CONTENT.
        item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(itemHeight, ViewGroup.LayoutParams.WRAP_CONTENT)));
        item.setText(names[position]);
        // Passing 0 removes any icon a recycled cell still carried; a non-null name needs an icons
        // entry at the same index.
        item.setCompoundDrawablesWithIntrinsicBounds(0, names[position] != null ? icons[position] : 0, 0, 0);
        return item;
    }
}
