/*
 * Drives a grid of picked LocalFile images followed by one extra slot that shows a picture-chooser
 * icon. getCount caps the grid at four cells. getView loads either the file at that position or,
 * for the slot just past the end of the list, the chooser icon.
 */
package app.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenlatro.app.my.localalbum.bean.LocalFile;

import app.ads.ImageLoader;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.List;

public class PublishGridAdapter extends BaseAdapter {

    public List<LocalFile> files;

    public Context context;

    public PublishGridAdapter(Context context, List<LocalFile> files){
        this.files = files;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With fewer than four files, one extra cell is added for the chooser: two files give
        // three cells, while four or more files give exactly four cells and no chooser slot.
        return files.size()>=4?4:files.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed through the adapter, so callers work with files directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder = null;
        if (view == null){
            view = LayoutInflater.from(context).inflate(LayoutRes.item_published_grida,viewGroup,false);
            holder = new ImageHolder();
            holder.image = view.findViewById(ViewIds.item_grida_image);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // The slot after the last picture shows the "add picture" button
        if (i == files.size()){
            ImageLoader.loadRes(context,DrawableIds.live_jubao_pic_choose,holder.image);
            if (i == 4){
                holder.image.setVisibility(View.GONE);
            }
        }else {
            // Each picked file is loaded from its original URI through the file loader.
            String path = files.get(i).getOriginalUri();
            ImageLoader.loadFile(context, path,holder.image);
        }
        return view;
    }

    public class  ImageHolder{
        public ImageView image;
    }
}
