/*
 * Shows gift records from GMBean.DataBean in a list. Each row gets an image, a styled line naming
 * the other user and the gift, a line with the count and contribution, and a formatted time. The
 * direction given to the constructor picks the wording of the styled line for every row. Rows are
 * recycled through a GiftHolder kept in the view tag, so getView looks up child views only when it
 * inflates a new row.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.video.app.mainui.bean.GMBean;

import app.ads.TimeFormatter;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ui.ids.StringRes;
import app.ads.ImageLoader;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private Context context;
    private List<GMBean.DataBean> items;
    /**
     * Fixed for the adapter's life. Only the value 1 is tested, and any other value selects the
     * second wording.
     */
    private int direction;

    public GiftAdapter(Context c, List<GMBean.DataBean> items, int dire) {
        this.direction = dire;
        this.items = items;
        this.context = c;
    }


    @Override
    public int getCount() {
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
        GiftHolder holder;
        View view;
        // With no recycled row, gmlist_item is inflated and its four views are cached. Otherwise
        // the cached holder is reused.
        if(convertView == null){
            holder = new GiftHolder();
            view = LayoutInflater.from(context).inflate(LayoutRes.gmlist_item, parent, false);
            holder.avatarView = (ImageView) view.findViewById(ViewIds.iv_avatar);
            holder.moneyView =  (TextView) view.findViewById(ViewIds.moneyTextView);
            holder.idView = (TextView) view.findViewById(ViewIds.idTextView);
            holder.giftNameView = (TextView) view.findViewById(ViewIds.tv_liwuname);
            view.setTag(holder);
        }else{
            holder = (GiftHolder) convertView.getTag();
            view = convertView;
        }

        GMBean.DataBean gmBean = items.get(position);
        ImageLoader.load(context, gmBean.getImage(), holder.avatarView);
        // Null nickname and name become empty strings, because Java string concatenation would
        // otherwise insert the text "null" into the markup.
        String nickName = gmBean.getNickname() == null ? "" : gmBean.getNickname();
        String giftName = gmBean.getName() == null ? "" : gmBean.getName();
        String content;
        // direction 1 shows "收到 nick 送的 gift", and anything else shows "送给 nick gift". The &nbsp;
        // entities keep the separating spaces, which Html.fromHtml would otherwise collapse. The
        // font tag colours the nickname.
        if (direction == 1) {
            content = "收到&nbsp;<font color='#FE365D'>" + nickName + "</font>&nbsp;送的&nbsp;" + giftName;
        } else {
            content = "送给&nbsp;<font color='#FE365D'>" + nickName + "</font>&nbsp;" + giftName;
        }
        // Html.fromHtml parses the markup into a Spanned, so the TextView shows the styled text
        // and not the raw tags.
        holder.giftNameView.setText(Html.fromHtml(content));
        // The number and contribution are joined in their string form and followed by the
        // StringRes.sorce_gifttit text. For example, number 3 and contribute 30 give "数量 3 |贡献 30"
        // and then that text.
        holder.idView.setText("数量 " + gmBean.getNumber() + " |贡献 " + gmBean.getContribute() + context.getString(StringRes.sorce_gifttit));
        // getTime is treated as seconds and turned into milliseconds for the formatter. The 1000L
        // makes the product a long, so 3,000,000 s becomes 3,000,000,000 ms without overflowing
        // int.
        holder.moneyView.setText(TimeFormatter.formatDateTime(gmBean.getTime()*1000L));
        return view;
    }

    public class GiftHolder {

        private ImageView avatarView;
        private TextView giftNameView;
        private TextView idView;
        private TextView moneyView;
    }
}
