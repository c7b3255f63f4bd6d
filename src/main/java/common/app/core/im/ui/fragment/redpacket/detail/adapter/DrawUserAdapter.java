/*
 * Backs a list view with the given list of draw users, one row per entry, and inflates
 * item_rp_draw_user only when no recycled row is passed in. The list is used as given, so its size
 * and order decide the rows.
 */
package common.app.core.im.ui.fragment.redpacket.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;

import java.util.List;

import app.ads.ImageLoader;
import app.common.DateUtils;

/** Who drew from a red packet: avatar, name, time and amount. */
public class DrawUserAdapter extends BaseAdapter {
    public final List<RedPacketInfo.DrawUser> users;
    public final Context context;

    public DrawUserAdapter(List<RedPacketInfo.DrawUser> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field is set again below, so no value from
        // the previous user stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rp_draw_user, parent, false);
        }
        RedPacketInfo.DrawUser user = users.get(position);
        // The avatar loads through ImageLoader into the row's image; the amount is shown through
        // String.valueOf, exactly as stored.
        ImageLoader.loadAvatar(context, user.mIco, (ImageView) convertView.findViewById(R.id.rp_draw_avatar));
        ((TextView) convertView.findViewById(R.id.rp_draw_name)).setText(user.mNickname);
        ((TextView) convertView.findViewById(R.id.rp_draw_time)).setText(DateUtils.formatDateTimeMinutes(user.mTime));
        ((TextView) convertView.findViewById(R.id.rp_draw_amount)).setText(String.valueOf(user.mAmount));
        return convertView;
    }
}
