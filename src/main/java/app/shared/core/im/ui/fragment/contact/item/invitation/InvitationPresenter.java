/*
 * Actions the invitation screen calls on its presenter: load the phone book, invite one contact,
 * and share to WeChat or QQ.
 */
package app.shared.core.im.ui.fragment.contact.item.invitation;

import com.fenlatro.app.im.model.entity.LocalContact;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import app.base.mvp.BasePresenter;

public interface InvitationPresenter extends BasePresenter {
    void loadLocalContacts();

    void inviteContact(LocalContact contact);

    void shareToWechat(IWXAPI api, int scene);

    void shareToTencent(Tencent tencent, int zone);
}
