package shared.lib.core.pay.channel.tianfubao;

import android.content.Context;

import com.fenlatro.app.pojo.PayParams;

import shared.lib.core.pay.channel.PayCallback;

/** Tianfubao payment. The channel is not part of this build: every payment ends unpaid. */
public class TianfubaoHandler {

    public static TianfubaoHandler getInstance(Context context) {
        return new TianfubaoHandler();
    }

    public void pay(PayParams params, PayCallback callback) {
        callback.onFail("unpaid");
    }
}
