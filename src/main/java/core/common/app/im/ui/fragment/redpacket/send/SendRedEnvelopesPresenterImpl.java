/*
 * Implements the group red packet flow with FriendRepository. Both create methods parse the share
 * count and go through create(), which passes the server's reply to the view to start payment.
 * Both send methods send the same group packet message. Callbacks check the view, which detach()
 * clears.
 */
package core.common.app.im.ui.fragment.redpacket.send;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

public class SendRedEnvelopesPresenterImpl implements SendRedEnvelopesPresenter {
    public SendRedEnvelopesView view;
    public final FriendRepository repository = FriendRepository.getInstance();

    public SendRedEnvelopesPresenterImpl(SendRedEnvelopesView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getGroupInfo(String groupId) {
        repository.getGroupInfo(groupId, new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup group) {
                if (view != null) view.setGroup(group);
            }
        });
    }

    /**
     * equal is 0 when called from createRedPacket and 1 when called from createEqualRedPacket;
     * every other argument is the same for both.
     */
    public final void create(String groupId, String greeting, float amount, int count, int equal) {
        repository.createRedPacket(groupId, 1, greeting, amount, count, equal, new DataCallback<RedPaketSBack>() {
            @Override
            public void onResult(RedPaketSBack back) {
                if (view != null) view.startPayment(back);
            }
        });
    }

    @Override
    public void createRedPacket(String groupId, String greeting, float amount, String count) {
        // Integer.parseInt throws NumberFormatException on non-numeric text such as "3a" before
        // any request is made; "5" becomes 5.
        create(groupId, greeting, amount, Integer.parseInt(count), 0);
    }

    @Override
    public void createEqualRedPacket(String groupId, String greeting, float amount, String count) {
        create(groupId, greeting, amount, Integer.parseInt(count), 1);
    }

    @Override
    public void sendRedPacket(String groupId, String greeting, String packetId) {
        repository.sendRedPacketMessage(1, groupId, greeting, packetId);
    }

    @Override
    public void sendEqualRedPacket(String groupId, String greeting, String packetId) {
        // Equal-share packets send the same message as random ones; the share type is fixed when
        // the packet is created.
        sendRedPacket(groupId, greeting, packetId);
    }

    @Override
    public void detach() {
        // Pending callbacks are not cancelled; they only skip the cleared view.
        view = null;
    }
}
