package shared.lib.core.pay.channel.tianfubao;

import android.content.Context;

import com.fenlatro.app.pojo.PayParams;

import shared.lib.core.pay.channel.PayCallback;

/** Stand-in for the Tianfubao payment channel: no payment is made, every payment ends unpaid. */
public class TianfubaoHandler {

    public static TianfubaoHandler getInstance(Context context) {
        return new TianfubaoHandler();
    }

    public void pay(PayParams params, PayCallback callback) {
        callback.onFail("unpaid");
    }
}
