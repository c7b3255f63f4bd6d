/*
 * Receives results the WeChat app sends back after a login, a share or a mini-program launch, and
 * routes them first by error code and then by command type. onCreate registers the app and hands
 * the launch intent to the SDK, which calls onResp. Login outcomes go to a static AuthCallback
 * that the caller must set through setCallback before starting the request; it fires once and is
 * then cleared. Share outcomes are stored through WxAuthResult instead. The activity finishes once
 * a result has been delivered.
 */
package com.obsatro.app.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.common.base.platform.auth.AuthCallback;
import core.common.base.platform.share.WxAuthResult;
import app.ui.ids.StringRes;
import app.util.LogUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    /**
     * Static because this activity is created from an incoming intent and cannot receive the
     * callback through a constructor. It is reset to null after each delivered result, so every
     * login needs a fresh setCallback.
     */
    public static AuthCallback callback;

    public static void setCallback(AuthCallback callback) {
        WXEntryActivity.callback = callback;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same id creates the API object and registers it; the false argument turns off the
        // SDK's signature check.
        String wxAppId = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, wxAppId, false);
        api.registerApp(wxAppId);
        // Any exception from handling the intent is only printed and is not passed to the
        // callback.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReq(BaseReq baseReq) {

    }

    public void onResp(BaseResp baseResp) {
        Log.d("WXEntryActivity", "onResp:" + baseResp.errStr + "," + baseResp.errCode);
        int errorMessageResId;
        // Switches on errCode first and then on getType, so the same command is handled
        // differently per outcome; only ERR_UNSUPPORT ignores the command type.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
                        final String state = resp.state;
                        // The code is forwarded only when the returned state is exactly
                        // "com.fenlatro"; any other state, including null, skips the callback.
                        if ("com.fenlatro".equals(state)) {
                            final String code = resp.code;
                            LogUtils.debug("WXEntryActivity", "auth code received");
                            // With no callback set, the code is dropped and finish is not called.
                            if (callback != null) {
                                callback.onSuccess(code);
                                callback = null;
                                finish();
                            }
                        }

                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        // Share results are recorded as numbers equal to the SDK codes: 0 here, -2
                        // for cancel and -4 for denial.
                        WxAuthResult.setResult(0);
                        this.finish();
                        break;
                    case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:

                        // The mini-program's extMsg is only logged; nothing is passed back to a
                        // callback.
                        WXLaunchMiniProgram.Resp resp2 = ((WXLaunchMiniProgram.Resp) baseResp);
                        LogUtils.info("logN","微信小程序回调" + resp2.extMsg);

                        finish();

                        break;
                    default:
                        break;
                }
                break;
            // A cancelled login reports onCancel, and a cancelled share records -2.
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        if (callback != null) {
                            callback.onCancel();
                            callback = null;
                            finish();
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        WxAuthResult.setResult(-2);
                        this.finish();
                        break;
                    default:
                        break;
                }

                break;
            // A denied login is also reported as onCancel, so the callback cannot tell denial from
            // the user backing out.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:

                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        WxAuthResult.setResult(-4);
                        this.finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        if (callback != null) {
                            callback.onCancel();
                            callback = null;
                            finish();
                        }
                        break;
                    default:
                        break;

                }
                break;
            // An unsupported request reports a localized error for any command type, but only if
            // an auth callback is waiting.
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                errorMessageResId = StringRes.errcode_unsupported;
                if (callback != null) {
                    callback.onError(getString(errorMessageResId));
                    callback = null;
                    finish();
                }
                break;
            // Other codes, such as ERR_COMM or ERR_SENT_FAILED, are logged above but otherwise
            // ignored.
            default:

                break;
        }
    }
}
