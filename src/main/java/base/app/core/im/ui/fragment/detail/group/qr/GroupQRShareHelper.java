/*
 * Presenter that draws a new QR bitmap from the group's URL on every action. It then shows the
 * bitmap, saves it with a notice, or saves it and passes the saved path to the view to forward.
 */
package base.app.core.im.ui.fragment.detail.group.qr;

import android.graphics.Bitmap;

import app.ads.FileUploader;
import app.qrcode.QrCodeHandler;
import app.ui.ids.StringRes;

/** The group's invitation QR code: shown, saved as a picture, or saved and forwarded. */
public class GroupQRShareHelper implements GroupQRPresenter {
    public GroupQRView view;

    public GroupQRShareHelper(GroupQRView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public Bitmap qrCode(String groupId) {
        return QrCodeHandler.createQrBitmap(QrCodeHandler.buildGroupQrUrl(groupId));
    }

    @Override
    public void loadQrCode(String groupId) {
        view.showQrCode(qrCode(groupId));
    }

    @Override
    public void saveQrCode(String groupId) {
        FileUploader.saveBitmap(qrCode(groupId));
        view.showMsg(StringRes.code_save_local);
    }

    @Override
    public void shareQrCode(String groupId) {
        // Sharing uses the path that saveBitmap returns.
        view.forwardQrImage(FileUploader.saveBitmap(qrCode(groupId)));
    }
}
