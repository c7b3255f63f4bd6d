/*
 * Builds a plain-text ACTION_SEND intent from the share data's title, content and link, and starts
 * the system chooser. shareToPlatform and shareToChannel ignore their argument and call show.
 */
package app.mall.spec.popup;

import android.content.Context;
import android.content.Intent;

import com.fenlatro.app.base.share.bean.ShareData;

/**
 * Shares a title and link through the system share sheet; every platform and channel goes the same
 * way.
 */
public class SharePopup {
    private final Context context;
    private final ShareData shareData;

    public SharePopup(Context context, ShareData shareData) {
        this.context = context;
        this.shareData = shareData;
    }

    public void shareToPlatform(int platform) {
        show();
    }

    public void shareToChannel(int channel) {
        show();
    }

    public void show() {
        // Without share data nothing opens and no error is reported.
        if (shareData == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareData.title);
        send.putExtra(Intent.EXTRA_TEXT, shareData.content + " " + shareData.getLink());
        Intent chooser = Intent.createChooser(send, shareData.title);
        // NEW_TASK lets the chooser start from a non-activity context such as the application
        // context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
