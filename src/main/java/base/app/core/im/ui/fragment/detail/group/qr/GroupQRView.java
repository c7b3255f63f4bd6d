/*
 * View side that shows a QR bitmap and forwards a saved image path.
 */
package base.app.core.im.ui.fragment.detail.group.qr;

import android.graphics.Bitmap;

import app.base.mvp.BaseView;

public interface GroupQRView extends BaseView<GroupQRPresenter> {
    void showQrCode(Bitmap bitmap);

    void forwardQrImage(String filePath);
}
