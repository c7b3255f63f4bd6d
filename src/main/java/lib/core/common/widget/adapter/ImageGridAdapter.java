/*
 * Shows a list of image URLs as a grid of fixed-size square thumbnails. The list passed in becomes
 * the adapter's data as it is, and each cell's image comes from ImageLoader.loadThumb.
 */
package lib.core.common.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.List;

import app.ads.ImageLoader;
import app.ui.base.list.grid.adapter.BaseGridAdapter;

/** The pictures of a review, as square cells of a grid. */
public class ImageGridAdapter extends BaseGridAdapter<String> {

    public ImageGridAdapter(Context context, List<String> images) {
        super(context);
        data = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is already an ImageView; anything else gets a
        // fresh one.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The cell side is 80 dp in pixels: at density 2.0 it is 160 px, and at 1.5 it rounds to
        // 120 px.
        int size = Math.round(80 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageLoader.loadThumb(context, getItem(position), image);
        return image;
    }
}
