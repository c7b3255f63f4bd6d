/*
 * Declares the asynchronous payment contract for red packets and transfers: fetching a signature
 * bean, sending, opening, claiming and refunding packets, querying and confirming transfers,
 * pay-password checks, and paged sent and received lists. Each call returns an RxJava Observable
 * carrying either a result bean or a Boolean outcome.
 */
package app.im.api.v2;

import com.fenlatro.app.im.model.entity.TencentSignBean;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.pojo.redpacket.TransferInfo;

import io.reactivex.Observable;

public interface RedPacketService {
    Observable<TencentSignBean> getTencentSign(String userId);
    
    Observable<RedPaketSBack> sendRedPacket(String toId, float amount, String message, String payPassword);
    
    /**
     * Unlike sendRedPacket, takes no pay password.
     */
    Observable<RedPaketSBack> sendDirectRedPacket(String toId, float amount, String message);
    
    Observable<RedPaketSBack> sendGroupRedPacket(String groupId, float amount, String message, String payPassword);
    
    /**
     * Takes the amount as a String, whereas the red-packet send methods take a float.
     */
    Observable<RedPaketSBack> sendTransfer(String toId, String amount, String message);
    
    Observable<RedPacketInfo> getRedPacketInfo(String redPacketId);
    
    Observable<Boolean> openRedPacket(String redPacketId);
    
    Observable<Boolean> claimRedPacket(String redPacketId);
    
    Observable<Boolean> refundRedPacket(String redPacketId);
    
    Observable<TransferInfo> queryTransfer(String transferId);
    
    Observable<Boolean> confirmTransfer(String transferId);
    
    Observable<Boolean> verifyPayPassword(String payPassword, String extra);
    
    Observable<Boolean> isPayPasswordSet();
    
    /**
     * Pages by a timestamp string plus a page size; listReceivedRedPackets pages the same way.
     */
    Observable<RedPactetSList> listSentRedPackets(String timestamp, int pageSize);
    
    Observable<RedPactetRList> listReceivedRedPackets(String timestamp, int pageSize);
    
}
