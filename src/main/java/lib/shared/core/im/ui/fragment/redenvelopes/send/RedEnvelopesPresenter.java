package lib.shared.core.im.ui.fragment.redenvelopes.send;

import app.base.mvp.BasePresenter;

/** One-to-one red packet: create the unpaid packet, then (paid) send its message. */
public interface RedEnvelopesPresenter extends BasePresenter {
    void createRedPacket(String targetId, String greeting, float amount);

    void sendRedPacketMessage(String targetId, String greeting, String packetId);
}
