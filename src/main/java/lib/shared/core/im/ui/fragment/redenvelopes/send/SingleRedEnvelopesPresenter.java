/*
 * Creates a one-to-one red packet through FriendRepository and hands the created packet to the
 * view to pay. Sending the packet's chat message is a separate call that the screen makes
 * afterwards with the packet's id.
 */
package lib.shared.core.im.ui.fragment.redenvelopes.send;

import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

public class SingleRedEnvelopesPresenter implements RedEnvelopesPresenter {
    public RedEnvelopesView view;

    public SingleRedEnvelopesPresenter(RedEnvelopesView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void createRedPacket(String targetId, String greeting, float amount) {
        FriendRepository.getInstance().createRedPacket(targetId, 0, greeting, amount, 1, 1, new DataCallback<RedPaketSBack>() {
            @Override
            public void onResult(RedPaketSBack back) {
                // After detach the view is null and the created packet is dropped without starting
                // payment.
                if (view != null) view.startPayment(back);
            }
        });
    }

    @Override
    public void sendRedPacketMessage(String targetId, String greeting, String packetId) {
        // Nothing is reported back, neither to the view nor by a return value.
        FriendRepository.getInstance().sendRedPacketMessage(0, targetId, greeting, packetId);
    }

    @Override
    public void detach() {
        view = null;
    }
}
