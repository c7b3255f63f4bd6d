/*
 * Screen side of sending a group red packet. Unlike the other views, it declares setPresenter
 * itself instead of extending BaseView.
 */
package core.common.app.im.ui.fragment.redpacket.send;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;

public interface SendRedEnvelopesView {
    void setPresenter(SendRedEnvelopesPresenter presenter);

    void setGroup(ImGroup group);

    void startPayment(RedPaketSBack redPacket);
}
