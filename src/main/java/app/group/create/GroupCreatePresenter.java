/*
 * Backs the group-creation screen: it registers itself with its view, sends text, image-link and
 * share-card messages through the shared friend repository, and asks the repository to create a
 * group. Once the group is created, the callback notifies the event bus and the view, then
 * registers the group with the chat manager's group manager. Pending callbacks are held in a
 * disposable set so that detach can cancel them along with dropping the view.
 */
package app.group.create;

import android.util.Log;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.Share2Con;

import io.reactivex.disposables.CompositeDisposable;

import core.shop.chat.ChatManager;
import org.greenrobot.eventbus.EventBus;
import project.client.main.R;
import client.core.app.im.callback.DataCallback;
import app.common.event.BusEvent;
import client.core.app.im.repository.FriendRepository;

public class GroupCreatePresenter implements GroupCreator {

    public GroupCreateView view;

    public FriendRepository model;

    public CompositeDisposable requests;

    /**
     * Calls back into the view at once, so the view holds this presenter before any other call
     * arrives.
     */
    public GroupCreatePresenter(GroupCreateView view) {
        this.view = view;
        view.setPresenter(this);
        model = FriendRepository.getInstance();
        requests = new CompositeDisposable();
    }

    @Override
    public void detach() {
        requests.dispose();
        view = null;
    }

    @Override
    public void sendText(String account, String text) {

        // The leading 1 is passed through unchanged to every repository send call in this class.
        model.sendTextMessage(1,account, text);
    }

    @Override
    public void sendLink(String account,String link) {

        model.sendImageMessage(1,account, link, false);
    }

    @Override
    public void shareCard(String account, Share2Con mShareCard) {

        model.sendShareMessage(1,account, mShareCard);
    }

    @Override
    public void createGroup(String groupName, String groupIntro, String groupAvatar, String accounts) {

        String loadingToast = view.getContext().getString(R.string.create_art_group_loading);

        // The callback must be a Disposable, because it is added to the request set below, and
        // that lets detach cancel it.
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>(view, loadingToast) {
            @Override
            public void onResult(ImGroup imGroup) {


                // The bus event and the view call both run before the null check, so the view also
                // receives a null result.
                EventBus.getDefault().post(new BusEvent(9));
                view.onGroupCreated(imGroup);

                if(imGroup != null){

                    Log.d("logXsyGroupManager", imGroup.toString());

                    String groupId = imGroup.groupId;
                    String uAccount = accounts;
                    String groupAccess = "";
                    // The comma-separated accounts become the member array, so "a,b" gives
                    // ["a","b"], while the joined string is passed alongside it.
                    String[] members = uAccount.split(",");

                    Log.d("logXsyGroupManager", "to Create group");

                    ChatManager.getInstance().getGroupManager().createGroup(groupId, uAccount, members, groupAccess, null);

                }
            }
        };

        model.createGroup(groupName, groupIntro, groupAvatar, accounts, callback);
        // The callback is registered only after the request has started, so detach before this
        // line cannot cancel it.
        requests.add(callback);
    }

    @Override
    public void start() {}
}
