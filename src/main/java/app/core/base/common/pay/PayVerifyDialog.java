package app.core.base.common.pay;

import android.app.Activity;

import app.mall.spec.popup.ConfirmDialog;

/**
 * Asks the user to confirm a payment before the pay password is taken. With confirm false the
 * payment passes without asking.
 */
public class PayVerifyDialog {
    public final Activity activity;

    public PayVerifyDialog(Activity activity) {
        this.activity = activity;
    }

    public void verify(final PayVerifyListener listener, boolean confirm) {
        if (!confirm) {
            listener.onResult(true);
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(activity, "确认支付?");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                dialog.dismiss();
                listener.onResult(true);
            }

            @Override
            public void No() {
                dialog.dismiss();
                listener.onResult(false);
            }
        });
        dialog.show();
    }

    public interface PayVerifyListener {
        void onResult(boolean confirmed);
    }
}
