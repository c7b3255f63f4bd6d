/*
 * Binds itself to the view in the constructor, fetches packet info through FriendRepository and
 * hands the result to the view. detach clears the view, so a result that arrives later is dropped.
 */
package common.app.core.im.ui.fragment.redpacket.detail;

import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

public class RedPacketDetailPresenterImpl implements RedPacketDetailPresenter {
    public RedPacketDetailView view;

    public RedPacketDetailPresenterImpl(RedPacketDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadRedPacketInfo(String packetId) {
        FriendRepository.getInstance().getRedPacketInfo(packetId, new DataCallback<RedPacketInfo>() {
            @Override
            public void onResult(RedPacketInfo info) {
                // The null check covers results that arrive after detach.
                if (view != null) view.showRedPacketInfo(info);
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
