/*
 * Screen side of sending a transfer: shows the receiving friend and starts payment for a created
 * transfer.
 */
package core.app.common.im.ui.fragment.transfer;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;

import app.base.mvp.BaseView;

public interface TransferSnedView extends BaseView<TransferSnedPresenter> {
    void showFriend(Friends friend);

    void startPayment(RedPaketSBack back);
}
