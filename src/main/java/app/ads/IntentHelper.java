package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens other apps for the user. */
public class IntentHelper {

    /** Customer service: the dialler with the given number (empty: the dialler alone). */
    public static void openCustomerService(Activity activity, String tel, String message) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (tel == null ? "" : tel)));
        if (message != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }
        activity.startActivity(intent);
    }
}
