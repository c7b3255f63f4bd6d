package lib.shared.core.im.ui.fragment.redenvelopes.send;

import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.im.chat.XsyMessage;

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
                if (view != null) view.startPayment(back);
            }
        });
    }

    /** The red packet message: its greeting as text, the packet id as CUSTOM_MSG_ID. */
    @Override
    public void sendRedPacketMessage(String targetId, String greeting, String packetId) {
        FriendRepository repository = FriendRepository.getInstance();
        XsyMessage m = XsyMessage.createTxtSendMessage(greeting, targetId);
        m.setAttribute("MSG_TYPE", "READ_PACKET");
        m.setAttribute("CUSTOM_MSG_ID", packetId);
        repository.dispatchMessage(0, m);
    }

    @Override
    public void detach() {
        view = null;
    }
}
