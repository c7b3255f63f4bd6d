package shared.lib.core.pay.channel.alipay;

import android.app.Activity;

import com.fenlatro.app.pojo.PayParams;

import shared.lib.core.pay.channel.PayCallback;

/** Alipay app payment. The Alipay SDK is not part of this build: every payment ends unpaid. */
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
