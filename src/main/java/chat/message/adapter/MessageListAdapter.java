/*
 * Supplies one text row per string, reusing recycled row views through a holder stored in each
 * view's tag.
 */
package chat.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.util.List;

/**
 * 消息长按后，弹出的ListView
 */
public class MessageListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<String> messages;

    public class ViewHolder {
        public TextView contentView;
    }

    public MessageListAdapter(Context context, List<String> strings) {
        // Keeps the caller's list itself, not a copy, so later changes to it show after
        // notifyDataSetChanged.
        messages = strings;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is given; otherwise the holder saved in
        // its tag skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(LayoutRes.chat_list_messge_action, null);
            holder.contentView = (TextView) convertView.findViewById(ViewIds.tv_chat_message_item_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String action = (String) getItem(position);
        holder.contentView.setText(action);
        return convertView;
    }

}
