package app.im.api.v2;

import com.fenlatro.app.im.model.entity.TencentSignBean;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.pojo.redpacket.TransferInfo;

import i.a.l_2;

/**
 * Red packet and transfer operations. Each call returns an l_2 rather than a direct result.
 */
public interface RedPacketService {
    l_2<TencentSignBean> getTencentSign(String userId);
    
    /**
     * The amount is a float here, while sendTransfer takes its amount as a String.
     */
    l_2<RedPaketSBack> sendRedPacket(String toId, float amount, String message, String payPassword);
    
    /**
     * Unlike sendRedPacket and sendGroupRedPacket, this takes no pay password.
     */
    l_2<RedPaketSBack> sendDirectRedPacket(String toId, float amount, String message);
    
    l_2<RedPaketSBack> sendGroupRedPacket(String groupId, float amount, String message, String payPassword);
    
    l_2<RedPaketSBack> sendTransfer(String toId, String amount, String message);
    
    l_2<RedPacketInfo> getRedPacketInfo(String redPacketId);
    
    l_2<Boolean> openRedPacket(String redPacketId);
    
    l_2<Boolean> claimRedPacket(String redPacketId);
    
    l_2<Boolean> refundRedPacket(String redPacketId);
    
    l_2<TransferInfo> queryTransfer(String transferId);
    
    l_2<Boolean> confirmTransfer(String transferId);
    
    l_2<Boolean> verifyPayPassword(String payPassword, String extra);
    
    l_2<Boolean> isPayPasswordSet();
    
    /**
     * Pages by a timestamp and a page size rather than by a page number.
     */
    l_2<RedPactetSList> listSentRedPackets(String timestamp, int pageSize);
    
    l_2<RedPactetRList> listReceivedRedPackets(String timestamp, int pageSize);
    
}
