/*
 * Drives the transfer-sending screen through FriendRepository. loadTransferInfo shows the
 * receiving friend. transfer creates the transfer and hands the server reply to the view to start
 * payment. payRedPacket then sends the transfer message. Every callback checks the view, which
 * detach() clears, so late results are dropped.
 */
package core.app.common.im.ui.fragment.transfer;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

public class TransferSnedPresenterImpl implements TransferSnedPresenter {
    public TransferSnedView view;
    public final FriendRepository repository = FriendRepository.getInstance();

    public TransferSnedPresenterImpl(TransferSnedView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadTransferInfo(String account) {
        repository.getFriendInfo(account, new DataCallback<Friends>() {
            @Override
            public void onResult(Friends friend) {
                if (view != null) view.showFriend(friend);
            }
        });
    }

    @Override
    public void transfer(String account, String amount, String remark) {
        // The created transfer comes back as RedPaketSBack and goes only to startPayment; nothing
        // else is shown before that.
        repository.createTransfer(account, amount, remark, new DataCallback<RedPaketSBack>() {
            @Override
            public void onResult(RedPaketSBack back) {
                if (view != null) view.startPayment(back);
            }
        });
    }

    /** The paid transfer's message: amount as text, the transfer id as tag and CUSTOM_MSG_ID. */
    @Override
    public void payRedPacket(String account, String amount, String remark, String transferId) {
        // transferId fills both of the last two arguments.
        repository.sendTransferBalance(0, account, amount, transferId, transferId);
    }

    @Override
    public void detach() {
        // In-flight requests are not cancelled; their callbacks only skip the cleared view.
        view = null;
    }
}
