/*
 * Builds one AlertDialog per instance and reuses it; each show puts the given reason in as the
 * message before showing. Both buttons read the callback at click time, so setCallback must come
 * before the user can click.
 */
package app.core.live.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.obsatro.app.R;

/**
 * Tells a banned account why it can't broadcast; Yes opens customer service.
 */
public class ServiceDialog {
    public interface Callback {
        void Yes();

        void No();
    }

    private final AlertDialog dialog;
    private Callback callback;

    public ServiceDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("")
                .setPositiveButton(R.string.contact_service, (d, w) -> callback.Yes())
                .setNegativeButton(R.string.action_cancel, (d, w) -> callback.No())
                .create();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(String reason) {
        dialog.setMessage(reason);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
