/*
 * Presenter contract for showing, saving and sharing a group's QR code.
 */
package base.app.core.im.ui.fragment.detail.group.qr;

import app.base.mvp.BasePresenter;

public interface GroupQRPresenter extends BasePresenter {
    void loadQrCode(String groupId);

    void saveQrCode(String groupId);

    void shareQrCode(String groupId);
}
