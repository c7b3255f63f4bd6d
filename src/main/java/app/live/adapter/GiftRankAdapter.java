/*
 * Feeds a ListView-style widget with a ranking of GiftBangBean entries, each row showing a rank
 * marker, nickname, total amount and avatar. getView reuses a recycled view when one is offered,
 * keeping a GiftHolder in its tag. It then decides from the position alone whether the rank
 * appears as an icon or as a number.
 */
package app.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.lives.model.GiftBangBean;
import com.fenlatro.lives.widget.lives.CustomRoundView;

import app.ads.ImageLoader;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GiftRankAdapter extends BaseAdapter {

    public List<GiftBangBean> gifts = new ArrayList<>();
    public Context context;

    /**
     * The list is stored by reference, so later changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    public GiftRankAdapter(Context context, List<GiftBangBean> gifts){
        this.gifts = gifts;
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list counts as empty here, though getItem and getView still index the list
        // directly.
        return gifts==null?0:gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return gifts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the entry.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates the row and caches its views only when no recycled view is offered; otherwise
        // the holder comes from the tag set at inflation.
        GiftHolder holder = null;
        if (view == null){
            view = LayoutInflater.from(context).inflate(LayoutRes.item_gift_live,viewGroup,false);
            holder = new GiftHolder();
            holder.avatar = view.findViewById(ViewIds.userlogo);
            holder.nickname = view.findViewById(ViewIds.username);
            holder.amount = view.findViewById(ViewIds.userdashang);
            holder.rankLayout = view.findViewById(ViewIds.person_logo);
            holder.rankNumber = view.findViewById(ViewIds.user_no);
            holder.rankIcon = view.findViewById(ViewIds.panghang_no);
            view.setTag(holder);
        }else {
            holder = (GiftHolder) view.getTag();
        }

        // The text is (i + 1) as a string, e.g. position 3 gives "4". Both markers are then hidden
        // so a recycled row does not keep the previous one.
        holder.rankNumber.setText(i+1+"");
        holder.rankNumber.setVisibility(View.GONE);
        holder.rankIcon.setVisibility(View.GONE);
        // The first three places get a medal icon, the rest a plain number
        if (i==0){
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(DrawableRes.live_bang_1);
        }else if (i==1) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(DrawableRes.live_bang_2);
        }else if (i==2) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(DrawableRes.live_bang_3);
        }else {
            // Positions from 3 onward show the number in the default secondary text colour.
            holder.rankNumber.setVisibility(View.VISIBLE);
            holder.rankNumber.setTextColor(context.getResources().getColor(ColorResources.default_text_two_color));
        }

        holder.nickname.setText(gifts.get(i).getNickname());
        holder.amount.setText(gifts.get(i).getPrice_all());
        ImageLoader.load(context,gifts.get(i).getLogo(),holder.avatar);

        return view;
    }

    public class GiftHolder{
        public CustomRoundView avatar;
        public ImageView rankIcon;
        public TextView nickname;
        public TextView amount;
        public TextView rankNumber;
        public LinearLayout rankLayout;
    }
}
