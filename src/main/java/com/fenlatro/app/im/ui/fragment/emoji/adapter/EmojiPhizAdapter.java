/*
 * List adapter for one emoji category's grid. Each row shows the emoji picture found from the
 * category and name, plus a label cut from that name, with the image sized as a square of the
 * given size. Views are recycled through a ViewHolder kept in the view's tag.
 */
package com.fenlatro.app.im.ui.fragment.emoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.ChatFunctions;
import app.ui.ids.LayoutRes;

import java.util.List;

public class EmojiPhizAdapter extends BaseAdapter {
    /**
     * Side length in pixels of each emoji image, applied once per holder.
     */
    public int size;
    public int category;
    public List<String> emojis;
    public Context context;

    public EmojiPhizAdapter(Context context, List<String> emojis, int size, int category) {
        this.context = context;
        this.emojis = emojis;
        this.size = size;
        this.category = category;
    }

    public int getCount() {
        return emojis.size();
    }

    public Object getItem(int i) {
        return emojis.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(LayoutRes.item_emoji_phiz, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        String emojiName = this.emojis.get(i);
        holder.emojiImg.setImageResource(ChatFunctions.getCode(this.category, emojiName));
        // Each name must be at least two characters long, because the first and last are stripped.
        // For example "[ab]" has length 4, so substring(1, 3) gives "ab". A fixed literal is then
        // removed from the result.
        holder.emojiName.setText(emojiName.substring(1, emojiName.length() - 1).replace("星辰", ""));
        return view;
    }

    public class ViewHolder {
        @BindView(4128)
        public ImageView emojiImg;
        @BindView(4129)
        public TextView emojiName;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // This runs only when a new row view is inflated, so recycled rows keep the size set
            // when they were created.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            emojiImg.setLayoutParams(params);
        }
    }
}
