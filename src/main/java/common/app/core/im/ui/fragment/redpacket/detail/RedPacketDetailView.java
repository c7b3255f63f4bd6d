/*
 * View contract for the red packet detail screen: it is given its presenter and then shows the
 * loaded packet info.
 */
package common.app.core.im.ui.fragment.redpacket.detail;

import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;

import app.base.mvp.BaseView;

public interface RedPacketDetailView extends BaseView<RedPacketDetailPresenter> {
    void showRedPacketInfo(RedPacketInfo info);
}
