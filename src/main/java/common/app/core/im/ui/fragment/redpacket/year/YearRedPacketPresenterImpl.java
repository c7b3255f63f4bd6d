/*
 * Fetches one page of sent or received red packet records for a time from the friend repository
 * and passes it to the view. Each list keeps its own page counter.
 */
package common.app.core.im.ui.fragment.redpacket.year;

import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

public class YearRedPacketPresenterImpl implements YearRedPacketPresenter {
    public YearRedPacketView view;
    public int sendPage;
    public int receivedPage;

    public YearRedPacketPresenterImpl(YearRedPacketView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadSendRecords(RedPactetSList last, long time) {
        // A null last starts over at page 1. Each later call with the previous page asks for page
        // 2, 3 and so on, and the counter moves before any answer arrives.
        sendPage = last == null ? 1 : sendPage + 1;
        FriendRepository.getInstance().getSentRedPackets(time, sendPage, new DataCallback<RedPactetSList>() {
            @Override
            public void onResult(RedPactetSList list) {
                // The view is null after detach, so a page that arrives late is dropped.
                if (view != null) view.showSendRecords(list);
            }
        });
    }

    @Override
    public void loadReceivedRecords(RedPactetRList last, long time) {
        receivedPage = last == null ? 1 : receivedPage + 1;
        FriendRepository.getInstance().getReceivedRedPackets(time, receivedPage, new DataCallback<RedPactetRList>() {
            @Override
            public void onResult(RedPactetRList list) {
                if (view != null) view.showReceivedRecords(list);
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
