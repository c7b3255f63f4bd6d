package app.im.api.v2;

import com.fenlatro.app.base.share.bean.ShareData;

import i.a.l_2;

/**
 * Offers either just the share URL or the full ShareData.
 */
public interface ShareService {

    l_2<String> getShareUrl();

    l_2<ShareData> getShareData();
}
