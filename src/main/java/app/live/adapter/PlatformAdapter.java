/*
 * Shows LivePlatformBean.PlatformsBean entries with a logo, a title and a checkbox, and reports
 * checkbox taps to a PlatformListener. bindItem copies the bean's checked flag onto the checkbox
 * and stores the bean on the holder. The holder's checkbox handler then passes that bean and the
 * row's adapter position to the listener.
 */
package app.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.LivePlatformBean;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class PlatformAdapter extends BaseRecyclerAdapter<LivePlatformBean.PlatformsBean, PlatformAdapter.PlatformHolder> {

    public   PlatformListener listener;
    public PlatformAdapter(PlatformListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(PlatformHolder holder, LivePlatformBean.PlatformsBean platform) {
       holder.platform = platform;
       holder.name.setText(platform.getTitle());

        ImageLoader.load(holder.logo.getContext(), platform.getLogo(), holder.logo);


       // The checkbox is driven by the bean on every bind, so the bean's flag decides the checked
       // state when a row is rebound; the adapter itself never writes the checkbox state back into
       // the bean.
       holder.checkBox.setChecked(platform.isChecked());
    }

    @Override
    public PlatformHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_live_platform,parent,false);
        return new PlatformHolder(view);
    }

    public class PlatformHolder  extends RecyclerView.ViewHolder {

        public ImageView logo;
        public TextView name;
        public CheckBox checkBox;
        public LivePlatformBean.PlatformsBean platform;
        public PlatformHolder(View itemView) {
            super(itemView);

            logo = itemView.findViewById(ViewIds.ivLogo);
            name = itemView.findViewById(ViewIds.tvName);
            checkBox = itemView.findViewById(ViewIds.cbCheck);

           // A click listener is used rather than a checked-change listener, so setChecked in
           // bindItem does not fire the callback.
           checkBox.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (listener != null) {
                       listener.onCheckChanged(platform, getAdapterPosition());
                   }
               }
           });


        }
    }




    public interface PlatformListener {
        void onCheckChanged(LivePlatformBean.PlatformsBean platform, int pos);
    }

}
