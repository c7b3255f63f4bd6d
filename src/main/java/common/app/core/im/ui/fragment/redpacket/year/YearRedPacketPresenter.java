package common.app.core.im.ui.fragment.redpacket.year;

import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;

import app.base.mvp.BasePresenter;

/** The user's red packet records before time (seconds): the page after last (null = first). */
public interface YearRedPacketPresenter extends BasePresenter {
    void loadSendRecords(RedPactetSList last, long time);

    void loadReceivedRecords(RedPactetRList last, long time);
}
