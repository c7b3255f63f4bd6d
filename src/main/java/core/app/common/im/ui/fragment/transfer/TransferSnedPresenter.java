package core.app.common.im.ui.fragment.transfer;

import app.base.mvp.BasePresenter;

/** Transfer money to a friend: load the friend, create the unpaid transfer, send its message once paid. */
public interface TransferSnedPresenter extends BasePresenter {
    void loadTransferInfo(String account);

    void transfer(String account, String amount, String remark);

    void payRedPacket(String account, String amount, String remark, String transferId);
}
