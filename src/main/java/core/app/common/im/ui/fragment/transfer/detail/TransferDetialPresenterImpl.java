/*
 * Presents one transfer's detail through FriendRepository. Accepting takes two steps: receive()
 * answers the transfer with 1 and, on a true reply, tells the view; confirmReceive() then sends
 * the collection message and reloads. Rejecting answers with 2 and, on a true reply, sends the
 * reject message. The detail is reloaded either way. Results are shown only while the view is set.
 */
package core.app.common.im.ui.fragment.transfer.detail;

import com.fenlatro.app.im.pojo.redpacket.TransferInfo;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

public class TransferDetialPresenterImpl implements TransferDetialPresenter {
    public TransferDetialView view;
    public final FriendRepository repository = FriendRepository.getInstance();

    public TransferDetialPresenterImpl(TransferDetialView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadDetail(String transferId) {
        repository.getTransferInfo(transferId, new DataCallback<TransferInfo>() {
            @Override
            public void onResult(TransferInfo info) {
                if (view != null) view.showTransferInfo(info);
            }
        });
    }

    /** Accepts the transfer on the server, then the screen confirms it to the sender. */
    @Override
    public void receive(String transferId) {
        repository.answerTransfer(transferId, 1, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean ok) {
                // Boolean.TRUE.equals treats a null reply like false, so a failed or empty answer
                // leaves the screen unchanged.
                if (view != null && Boolean.TRUE.equals(ok)) view.receiveTransfer();
            }
        });
    }

    @Override
    public void confirmReceive(String senderId, String text, String amount, String transferId) {
        // The message is sent without a callback, then the detail is reloaded to show the new
        // state.
        repository.sendTransferCollection(0, senderId, amount, transferId, transferId);
        loadDetail(transferId);
    }

    @Override
    public void rejectTransfer(String transferId, String senderId, String amount, String text) {
        repository.answerTransfer(transferId, 2, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean ok) {
                // Only a confirmed rejection (a true reply) sends the reject message to senderId.
                if (Boolean.TRUE.equals(ok)) repository.sendTransferReject(0, senderId, amount, transferId, transferId);
                // Reloads even when the answer failed, so the screen shows the server's current
                // state. After detach, loadDetail's view check drops the result.
                loadDetail(transferId);
            }
        });
    }

    @Override
    public void resendTransfer(String receiverId, String amount, String remark, String transferId) {
        // Sends the same balance message as the sending screen's payRedPacket, with transferId for
        // both id arguments; no new transfer is created.
        repository.sendTransferBalance(0, receiverId, amount, transferId, transferId);
    }

    @Override
    public void detach() {
        view = null;
    }
}
