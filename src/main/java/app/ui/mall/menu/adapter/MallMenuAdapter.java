/*
 * Grid adapter that inflates one cell per nav item and loads the item's logo and name into it. A
 * tap on the cell body goes to AdvertRouter.openNav.
 */
package app.ui.mall.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlatro.app.base.fragment.mall.MallMenuAdapter$ViewHolder;
import com.fenlatro.app.base.fragment.mall.model.NavBean;
import com.obsatro.app.R;

import app.ads.AdvertRouter;
import app.ads.ImageLoader;
import app.ui.base.list.grid.adapter.BaseGridAdapter;
import butterknife.ButterKnife;

/** One page of the mall's nav menu: each nav item's logo and name; a tap opens it through AdvertRouter. */
public class MallMenuAdapter extends BaseGridAdapter<NavBean> {

    public MallMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MallMenuAdapter$ViewHolder holder;
        // Only a fresh cell inflates and binds a holder. The holder rides in the view's tag, so a
        // recycled cell skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mall_menu_item, parent, false);
            holder = new MallMenuAdapter$ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MallMenuAdapter$ViewHolder) convertView.getTag();
        }
        NavBean nav = getItem(position);
        ImageLoader.load(context, nav.getLogo(), holder.menuLogo);
        holder.menuName.setText(nav.getName());
        // The listener is set on every bind, so a recycled cell always opens the item it now
        // shows, not an earlier one.
        holder.menuBody.setOnClickListener(v -> AdvertRouter.openNav(context, nav));
        return convertView;
    }
}
