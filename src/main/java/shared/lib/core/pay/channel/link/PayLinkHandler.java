package shared.lib.core.pay.channel.link;

import android.content.Context;

import com.fenlatro.app.pojo.PayParams;

import shared.lib.core.pay.channel.PayCallback;

/** Stand-in for payment through the order's pay link: no payment is made, every payment ends unpaid. */
public class PayLinkHandler {

    public static PayLinkHandler getInstance(Context context) {
        return new PayLinkHandler();
    }

    public void pay(PayParams params, PayCallback callback) {
        callback.onFail("unpaid");
    }
}
