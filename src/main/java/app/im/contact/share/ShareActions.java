/*
 * Presenter operations for sharing to QQ and WeChat, with SDK handles supplied by the caller.
 */
package app.im.contact.share;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import app.base.mvp.BasePresenter;

public interface ShareActions extends BasePresenter {

	void shareToQQ(Tencent tencent,int zoneshare);

	void shareToWechat(IWXAPI mWxApi,int type);
}
