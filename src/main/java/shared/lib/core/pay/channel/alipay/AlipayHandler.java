package shared.lib.core.pay.channel.alipay;

import android.app.Activity;

import com.fenlatro.app.pojo.PayParams;

import shared.lib.core.pay.channel.PayCallback;

/** Stand-in for the Alipay app payment channel: no payment is made, every payment ends unpaid. */
public class AlipayHandler {
    private final PayCallback callback;

    private AlipayHandler(PayCallback callback) {
        this.callback = callback;
    }

    public static AlipayHandler create(Activity activity, PayCallback callback) {
        return new AlipayHandler(callback);
    }

    public void pay(PayParams params) {
        callback.onFail("unpaid");
    }
}
