/*
 * Feeds a keypad grid from a list of maps, showing each map's "name" value as the key label. Cells
 * are recycled through a holder stored as the view tag. Two fixed positions are special: index 9
 * gets the default background colour, and index 11 shows the delete layout instead of text.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.R;

import java.util.ArrayList;
import java.util.Map;

public class VirtualKeyboardAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Map<String, String>> items;

    public VirtualKeyboardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only swaps the list; the grid changes after notifyDataSetChanged is called.
     */
    public void setItems(ArrayList<Map<String, String>> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; its size alone decides how many cells the grid has.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each branch sets both visibilities because a recycled cell may come from another
        // position.
        KeyViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            holder = new KeyViewHolder();
            holder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (KeyViewHolder) convertView.getTag();
        }
        if (position == 9) {//第10个，显示按键文字并设置背景色
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
            holder.keyText.setBackgroundColor(context.getResources().getColor(R.color.default_background_color));
        } else if (position == 11) {//第12个，设置删除按钮的图标
            holder.keyText.setBackgroundResource(R.drawable.keyboard_delete_img);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
        }
        return convertView;
    }

    public final class KeyViewHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
