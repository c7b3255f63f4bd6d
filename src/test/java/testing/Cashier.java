package testing;

import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenlatro.app.mall.PaymentOptions;
import com.obsatro.app.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The cashier a screen opened for an order, paid as the user pays it: the balance wallet, confirmed, the pay password. */
public final class Cashier {

    private Cashier() {
    }

    /** Opens the cashier of this intent, pays from the balance and waits until it closes. */
    public static PaymentOptions payFromWallet(Intent cashierIntent, String payPassword) {
        PaymentOptions cashier = Robolectric.buildActivity(PaymentOptions.class, cashierIntent).setup().get();
        await(() -> cashier.walletsByRule.containsKey("1"));
        cashier.walletsByRule.get("1").get(0).checkBox.performClick();
        cashier.findViewById(R.id.pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog password = (Dialog) ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.msg)).setText(payPassword);
        password.findViewById(R.id.yes).performClick();
        await(cashier::isFinishing);
        return cashier;
    }
}
