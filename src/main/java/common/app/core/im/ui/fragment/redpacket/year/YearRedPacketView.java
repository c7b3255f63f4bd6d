/*
 * Receives the pages the red packet presenter loads, with one method for sent records and one for
 * received.
 */
package common.app.core.im.ui.fragment.redpacket.year;

import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;

import app.base.mvp.BaseView;

public interface YearRedPacketView extends BaseView<YearRedPacketPresenter> {
    void showReceivedRecords(RedPactetRList list);

    void showSendRecords(RedPactetSList list);
}
