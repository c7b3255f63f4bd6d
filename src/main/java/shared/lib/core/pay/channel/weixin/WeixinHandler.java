/*
 * Keeps the context it was created with and uses it for one query: whether the WeChat app is
 * installed, asked of a WeChat SDK API object built from the configured app id. The answer comes
 * back wrapped in an InstallState, and pay never consults it.
 */
package shared.lib.core.pay.channel.weixin;

import android.content.Context;

import com.fenlatro.app.pojo.PayParams;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ads.AppConfig;
import shared.lib.core.pay.channel.PayCallback;

/** Stand-in for the WeChat app payment channel: no payment is made, every payment ends unpaid. */
public class WeixinHandler {
    private final Context context;

    public static class InstallState {
        public final boolean installed;

        InstallState(boolean installed) {
            this.installed = installed;
        }
    }

    private WeixinHandler(Context context) {
        this.context = context;
    }

    public static WeixinHandler getInstance(Context context) {
        return new WeixinHandler(context);
    }

    public InstallState getInstallState() {
        // A new API object is built on every call, so nothing is cached between calls.
        return new InstallState(WXAPIFactory.createWXAPI(context, AppConfig.getAppId()).isWXAppInstalled());
    }

    public void pay(PayParams params, PayCallback callback) {
        callback.onFail("unpaid");
    }
}
