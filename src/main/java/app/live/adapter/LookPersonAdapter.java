/*
 * Supplies rows for a ListView-style widget that lists viewers, each row showing a nickname and a
 * round avatar from a LookPersonBean. getView inflates a row only when no recycled view is offered
 * and keeps the looked-up views in a LookPersonViewHolder stored as the row's tag. On every call
 * it rebinds both fields from the list entry at that position.
 */
package app.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.lives.model.LookPersonBean;
import com.fenlatro.lives.widget.lives.CustomRoundView;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class LookPersonAdapter extends BaseAdapter {
    public Context context;
    public List<LookPersonBean> persons = new ArrayList<>();

    public LookPersonAdapter(Context context, List<LookPersonBean> persons) {
        this.persons = persons;
        this.context = context;
    }



    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows; getItem has no such guard
        // and only works for positions below this count.
        if (persons == null) {
            return 0;
        }
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LookPersonViewHolder holder = null;

        // A recycled row already carries its holder in the tag, so inflation and findViewById are
        // skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_look_person, parent, false);
            holder = new LookPersonViewHolder();
            holder.logo = (CustomRoundView) convertView.findViewById(ViewIds.userlogo);
            holder.nickname = convertView.findViewById(ViewIds.username);
            holder.personLogo=convertView.findViewById(ViewIds.person_logo);
            convertView.setTag(holder);
        } else {
            holder = (LookPersonViewHolder) convertView.getTag();
        }

        // Both fields are written on every call because a recycled row still shows the previous
        // person's data.
        holder.nickname.setText(persons.get(position).getNickname());
        ImageLoader.load(context, persons.get(position).getAvatar(), holder.logo);

        return convertView;
    }


    public  class LookPersonViewHolder {
        public CustomRoundView logo;
        public TextView nickname;
        public LinearLayout personLogo;


    }


}
