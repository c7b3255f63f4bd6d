/*
 * Shares the app's link to QQ or WeChat. Each share first fetches ShareData from FriendRepository
 * through a DataCallback, then builds the SDK request from it. Titles and descriptions fall back
 * to the app name when empty. Callbacks go into a CompositeDisposable, so detach disposes them and
 * then releases the view.
 */
package app.im.contact.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenlatro.app.base.share.bean.ShareData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.ads.BitmapUtils;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.ui.ids.DrawableIds;
import app.ui.ids.StringRes;

import io.reactivex.disposables.CompositeDisposable;

public class SharePresenter implements ShareActions {
	private ShareView view;
	private FriendRepository model;
	private CompositeDisposable disposables;
	/**
	 * One listener shared by every QQ share; it reports errors only while view is still set.
	 */
	private EmptyUiListener qqListener = new EmptyUiListener();

	public SharePresenter(ShareView view) {
		this.view = view;
		// Binds this presenter to the view as soon as it is built.
		view.setPresenter(this);
		model = FriendRepository.getInstance();
		disposables = new CompositeDisposable();
	}

	@Override
	public void start() {
	}

	@Override
	public void detach() {
		// Disposes before clearing view, since onResult reads view without a null check.
		disposables.dispose();
		view = null;
	}

	@Override
	public void shareToQQ(Tencent tencent,int zoneshare) {
		DataCallback<ShareData> callback = new DataCallback<ShareData>() {
			@Override
			public void onResult(ShareData data) {
				if (data != null) {
					Bundle bundle = new Bundle();
					// QQ SDK bundle keys: title is always the app name, summary falls back to it
					// when data.title is empty, and cflag carries the caller's zoneshare
					// unchanged.
					bundle.putInt("req_type", 1);
					bundle.putString("title", view.getContext().getString(StringRes.app_name));
					bundle.putString("summary", TextUtils.isEmpty(data.title) ? view.getContext().getString(StringRes.app_name) : data.title);
					bundle.putString("targetUrl", data.getLink());
					bundle.putString("appName", "");
					bundle.putInt("cflag", zoneshare);
					tencent.shareToQQ(view.getActivity(), bundle, qqListener);
				} else {
					view.showMsg(StringRes.get_sahre_data_err);
				}
			}
		};
		// The callback is tracked only after the request starts; detach disposes it with the rest.
		model.getShareData(callback);
		disposables.add(callback);
	}

	@Override
	public void shareToWechat(IWXAPI mWxApi,int type) {
		DataCallback<ShareData> callback = new DataCallback<ShareData>() {
			@Override
			public void onResult(ShareData data) {
				if (data != null) {
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = data.getLink();
					WXMediaMessage msg = new WXMediaMessage(webpage);
					msg.title = TextUtils.isEmpty(data.title) ? view.getContext().getString(StringRes.app_name) : data.title;
					msg.description = TextUtils.isEmpty(data.content) ? view.getContext().getString(StringRes.app_name) : data.content;
					// The launcher icon is scaled to 120×120 before conversion to bytes for
					// thumbData.
					Bitmap thumb = BitmapFactory.decodeResource(view.getActivity().getResources(), DrawableIds.ic_launcher);
					Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
					msg.thumbData = BitmapUtils.toByteArray(thumbBmp);
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = "webpage";
					req.message = msg;
					// The scene is the caller's type, passed through unchanged.
					req.scene = type;
					mWxApi.sendReq(req);
				} else {
					view.showMsg(StringRes.get_sahre_data_err);
				}
			}
		};
		model.getShareData(callback);
		disposables.add(callback);
	}


	/**
	 * Ignores completion and cancel and surfaces only errors, as a retry message.
	 */
	private class EmptyUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
		}

		@Override
		public void onError(UiError error) {
			if (view != null) view.showMsg(StringRes.share_fail_try);
		}

		@Override
		public void onCancel() {
		}
	}
}
