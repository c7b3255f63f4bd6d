/*
 * Receives payment results from the WeChat app and reports them to a static PayCallback set
 * beforehand through setCallback. Both onCreate and onNewIntent pass the intent to the SDK, which
 * calls onResp. Code 0 is success. Codes -1 and -2 each show a toast and call onFail(null), so
 * failure and cancellation look the same to the callback. Any other code leaves the callback
 * uncalled and the activity open.
 */
package com.obsatro.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import shared.lib.core.pay.channel.PayCallback;
import app.ui.ids.StringRes;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    /**
     * Not cleared after a result, so it keeps pointing at the last registered callback.
     */
    public static PayCallback callback;

    public static void setCallback(PayCallback callback) {
        com.obsatro.app.wxapi.WXPayEntryActivity.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Handles an intent delivered to an instance that is already running; setIntent keeps
     * getIntent in step with it.
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    public void onReq(BaseReq baseReq) {

    }

    public void onResp(BaseResp baseResp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode + "," + baseResp.errStr);

        if (baseResp.errCode == 0) {
            callback.onSuccess(null);
            finish();
        } else if (baseResp.errCode == -1) {
            Toast.makeText(this, getString(StringRes.pay_result_fail), Toast.LENGTH_SHORT).show();
            callback.onFail(null);
            finish();
        } else if (baseResp.errCode == -2) {
            Toast.makeText(this, getString(StringRes.pay_result_cancel), Toast.LENGTH_SHORT).show();
            callback.onFail(null);
            finish();
        }
    }
}
