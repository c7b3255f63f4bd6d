/*
 * Screen that sends a one-to-one red packet and starts its payment.
 */
package lib.shared.core.im.ui.fragment.redenvelopes.send;

import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;

public interface RedEnvelopesView {
    void setPresenter(RedEnvelopesPresenter presenter);

    void startPayment(RedPaketSBack redPacket);
}
