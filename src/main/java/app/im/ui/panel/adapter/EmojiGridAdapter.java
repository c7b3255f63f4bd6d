/*
 * Shows one page of emoji codes as square ImageViews and returns the code itself as each item, so
 * a click listener can read the code from the adapter.
 */
package app.im.ui.panel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.common.ChatFunctions;

import java.util.List;

/**
 * One page of emoji: each cell shows the image of its code (ChatFunctions' map of the type); the
 * item is the code.
 */
public class EmojiGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> codes;
    public final int itemWidth;
    public final int emojiType;

    public EmojiGridAdapter(Context context, List<String> codes, int itemWidth, int emojiType) {
        this.context = context;
        this.codes = codes;
        this.itemWidth = itemWidth;
        this.emojiType = emojiType;
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public String getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any view that is not an ImageView is replaced by a new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Cells are square, itemWidth pixels on each side.
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        Integer res = ChatFunctions.getCodeMap(emojiType).get(codes.get(position));
        // Only a found, positive resource id is applied; codes missing from the map for emojiType
        // leave the image untouched.
        if (res != null && res > 0) {
            imageView.setImageResource(res);
        }
        return imageView;
    }
}
