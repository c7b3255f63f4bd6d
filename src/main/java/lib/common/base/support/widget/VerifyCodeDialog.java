/*
 * Wraps an AlertDialog whose message is the prefix followed by the target, with Cancel and OK
 * buttons; OK calls the confirm listener. The expected use is to build it, set the listener, then
 * show it.
 */
package lib.common.base.support.widget;

import android.app.AlertDialog;
import android.content.Context;

/** Asks to confirm sending a verification code to the given address ("prefix" + target). */
public class VerifyCodeDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    private final AlertDialog dialog;
    private OnConfirmListener listener;

    public VerifyCodeDialog(Context context, String prefix, String target) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(prefix + target)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // The listener is read when OK is tapped, so it may be set after construction.
                    // With none set, OK just closes the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
