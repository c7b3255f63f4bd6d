package core.common.app.module.popup;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import app.ads.ImageLoader;

/** The purchase rules of a limited product: its help page in a dialog, shown at once. */
public class RulesPopup {

    public RulesPopup(Activity activity, String url) {
        WebView web = new WebView(activity);
        web.loadUrl(ImageLoader.resolveUrl(url));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(web);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
