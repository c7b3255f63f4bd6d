/*
 * Shows sub-replies as single text rows. Each row's TextView receives a SpannableString from
 * SpanUtils.createSpannable, built from the replier's nickname with a colon, the reply content,
 * the TextView's current text size and the ARGB colour 0xFFFE365D. Replies start as an empty list,
 * so the adapter reports zero rows until setReplies supplies one.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.video.app.mainui.bean.ReplayBean;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.common.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty rather than null so that getCount returns 0 before setReplies is called.
     */
    private List<ReplayBean.ListBean.SubreplysBean> replies = new ArrayList<>();

    public ReplyAdapter(Context c) {
        this.context = c;
        Log.e("zgzl", "VideoGridAdapter: " + replies);
    }

    /**
     * Only the reference is swapped. The list view redraws once the owner calls
     * notifyDataSetChanged.
     */
    public void setReplies(List<ReplayBean.ListBean.SubreplysBean> replies) {
        this.replies = replies;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyHolder holder = null;
        // A recycled row already carries its ReplyHolder. A new row is inflated and gets a fresh
        // holder set as its tag.
        if (convertView != null) {
            holder = (ReplyHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_comment_list, parent, false);
            holder = new ReplyHolder(convertView);
            convertView.setTag(holder);
        }

        ReplayBean.ListBean.SubreplysBean videoBean = replies.get(position);
        // The text size comes from the bound TextView so the span matches the row's font. For
        // example, nickname "A" and content "hi" are passed as "A:" and "hi".
        SpannableString value = SpanUtils.createSpannable(1, context,
                holder.contentView.getTextSize(),
                videoBean.getFrom_nickname() + ":",
                videoBean.getContent(), 0xFFFE365D);
        holder.contentView.setText(value);
        return convertView;
    }

    public class ReplyHolder {

        private TextView contentView;

        /**
         * Finds the content view once, when the row is first inflated.
         */
        public ReplyHolder(View convertView) {
            contentView = (TextView) convertView.findViewById(ViewIds.contentTv);
        }
    }
}
