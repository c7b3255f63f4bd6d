/*
 * Declares two RxJava queries: a share URL string and structured ShareData.
 */
package app.im.api.v2;

import com.fenlatro.app.base.share.bean.ShareData;

import io.reactivex.Observable;

public interface ShareService {

    Observable<String> getShareUrl();

    Observable<ShareData> getShareData();
}
