/*
 * Dialog without a title bar whose only content is an ImageView; ImageLoader fills it with the
 * bean's image, and tapping the picture dismisses the dialog.
 */
package app.mall.spec.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.fenlatro.app.my.beans.ActiveBean;

import app.ads.ImageLoader;

/** Shows the activity banner picture; a tap closes it. */
public class ActiveBannerDialog extends Dialog {
    private final ActiveBean bean;

    public ActiveBannerDialog(Context context, ActiveBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(getContext());
        // Lets the view's bounds follow the picture's aspect ratio.
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
        ImageLoader.load(getContext(), bean.getImage(), image);
    }
}
