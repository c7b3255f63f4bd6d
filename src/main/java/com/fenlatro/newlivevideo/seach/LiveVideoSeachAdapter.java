/*
 * List adapter that shows search strings in one of two modes fixed at construction. Mode 0 draws
 * suggestion rows with a search icon and tints the leading characters up to the length of the
 * current keyword. Mode 1 draws history rows whose delete icon reports the row position to an
 * OnItemDeleteListener. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.fenlatro.newlivevideo.seach;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.ApiClientProvider;
import app.ui.ids.DrawableIds;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;

import java.util.List;

public class LiveVideoSeachAdapter extends BaseAdapter {
    private List<String> lishi;

    /**
     * 0 for suggestion rows and 1 for history rows; any other value binds nothing into the row.
     */
    private int mode;

    private OnItemDeleteListener deleteListener;

    /**
     * Read only in mode 0, where it must be set before the first getView, because its length is
     * taken without a null check.
     */
    private String keyword;

    public LiveVideoSeachAdapter(Context context, List<String> lishi, int mode) {
        super();
        ApiClientProvider.getInstance().getService();
        // The list is kept by reference, so changes the caller makes to it appear after
        // notifyDataSetChanged.
        this.lishi = lishi;

        PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        this.mode = mode;
    }

    private Context context;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return lishi.size();
    }

    @Override
    public Object getItem(int position) {
        return lishi.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_seach_history_live_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mode == 0) {
            holder.seach_img.setImageResource(DrawableRes.live_video_seach);
            holder.goDel.setImageResource(DrawableRes.live_video_seach_go);
            // 1.匹配关键词和历史记录的长度
            int keyLength = keyword.length();
            // 2.构建可着色文本
            SpannableStringBuilder builder = new SpannableStringBuilder(lishi.get(position));
            // 3.加颜色
            if (keyLength > 0 && lishi.get(position).length() >= keyLength) {
                // The tint covers the first keyLength characters whether or not the row starts
                // with the keyword; keyword "ab" tints "ab" in "abc" and nothing in a one-letter
                // row "a".
                builder.setSpan(new ForegroundColorSpan(0xFFf4cd21), 0, keyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.seachText.setText(builder);
        } else if (mode == 1) {
            holder.seachText.setText(lishi.get(position));
            holder.seach_img.setImageResource(DrawableIds.live_video_seach_history);
            holder.goDel.setImageResource(DrawableIds.livei_video_seach_history_del);
            // The listener is set on every bind and replaces the one left from the row's previous
            // position, so a recycled row reports its current position.
            holder.goDel.setOnClickListener(v -> {
                if(deleteListener != null) {
                    deleteListener.onItemDelete(position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {

        // R2.id.seach_text
        @BindView(8475)
        TextView seachText;
        // R2.id.go_del
        @BindView(6927)
        ImageView goDel;
        // R2.id.seach_img
        @BindView(8473)
        ImageView seach_img;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Receives the index into lishi of the history row whose delete icon was tapped.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }
}
