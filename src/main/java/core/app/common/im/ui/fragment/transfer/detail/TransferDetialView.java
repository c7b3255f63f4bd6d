/*
 * Screen side of a transfer's detail: shows its info and is told when accepting succeeded.
 */
package core.app.common.im.ui.fragment.transfer.detail;

import com.fenlatro.app.im.pojo.redpacket.TransferInfo;

import app.base.mvp.BaseView;

public interface TransferDetialView extends BaseView<TransferDetialPresenter> {
    void showTransferInfo(TransferInfo info);

    void receiveTransfer();
}
