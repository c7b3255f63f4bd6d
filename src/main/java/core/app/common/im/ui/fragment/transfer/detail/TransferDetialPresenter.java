/*
 * Lists the actions on one transfer's detail screen: load it, accept and confirm receipt, reject
 * it, or resend its message, each keyed by the transfer id.
 */
package core.app.common.im.ui.fragment.transfer.detail;

import app.base.mvp.BasePresenter;

public interface TransferDetialPresenter extends BasePresenter {
    void loadDetail(String transferId);

    void receive(String transferId);

    void confirmReceive(String senderId, String text, String amount, String transferId);

    void rejectTransfer(String transferId, String senderId, String amount, String text);

    void resendTransfer(String receiverId, String amount, String remark, String transferId);
}
