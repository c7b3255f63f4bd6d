package shared.lib.core.pay.channel.unionpay;

import android.content.Context;
import android.content.Intent;

import com.fenlatro.app.pojo.PayParams;

import shared.lib.core.pay.channel.PayCallback;

/** Stand-in for the UnionPay app payment channel: no payment is made, every payment ends unpaid. */
public class UnionPayHandler {

    public static UnionPayHandler getInstance(Context context) {
        return new UnionPayHandler();
    }

    /** The UnionPay app's answer to an activity result; nothing was started, so there is none. */
    public static void handleResult(Intent data) {
    }

    public void pay(PayParams params, PayCallback callback) {
        callback.onFail("unpaid");
    }
}
