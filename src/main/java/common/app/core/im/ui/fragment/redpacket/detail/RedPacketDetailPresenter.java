/*
 * Presenter contract for the red packet detail screen: loads one packet's info by its id.
 */
package common.app.core.im.ui.fragment.redpacket.detail;

import app.base.mvp.BasePresenter;

public interface RedPacketDetailPresenter extends BasePresenter {
    void loadRedPacketInfo(String packetId);
}
