/*
 * Supplies, for each banner position, the page view and the indicator dot image.
 */
package app.banner.pager.item;

import android.view.View;
import android.widget.ImageView;

public interface BannerViewProvider {
    View getItemView(int position);
    ImageView getItemImage(int position);//获取shizaidian图标
}
