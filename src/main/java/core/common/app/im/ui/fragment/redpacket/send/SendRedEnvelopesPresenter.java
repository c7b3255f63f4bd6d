/*
 * Group red packet flow: load the group, create a packet, then send its message with the packet
 * id.
 */
package core.common.app.im.ui.fragment.redpacket.send;

import app.base.mvp.BasePresenter;

/** Group red packet: random shares (createRedPacket) or equal shares (createEqualRedPacket). */
public interface SendRedEnvelopesPresenter extends BasePresenter {
    void getGroupInfo(String groupId);

    /**
     * count arrives as text and the implementation parses it to an int.
     */
    void createRedPacket(String groupId, String greeting, float amount, String count);

    void createEqualRedPacket(String groupId, String greeting, float amount, String count);

    void sendRedPacket(String groupId, String greeting, String packetId);

    void sendEqualRedPacket(String groupId, String greeting, String packetId);
}
