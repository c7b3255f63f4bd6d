/*
 * Fills the forward screen's conversation and search lists in place. loadData copies the chat
 * store's conversations, and search queries friends and then groups, adding matches as
 * SearchEntity rows. A sequence number lets only the latest search write results, and the view is
 * refreshed after each stage unless it has been detached.
 */
package common.module.main.im.ui.fragment.conversion.forward;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.model.entity.SearchEntity;
import com.fenlatro.im.chat.XsyImConversation;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;

/** Fills the forward screen's lists (held by the screen) and asks it to redraw. */
public class ForwardDataLoader implements ForwardPresenter {
    public ForwardView view;
    public final List<XsyImConversation> conversations;
    public final List<SearchEntity> results;
    /**
     * Each search raises this number, and callbacks carrying an older value are dropped. Example:
     * search "a" takes 1, then "ab" takes 2, so the friends answer for "a" sees 1 != 2 and
     * returns.
     */
    private int searchSeq;

    public ForwardDataLoader(ForwardView view, List<XsyImConversation> conversations, List<SearchEntity> results) {
        this.view = view;
        this.conversations = conversations;
        this.results = results;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        conversations.clear();
        conversations.addAll(ChatManager.getInstance().getConversationStore().getAllConversations());
        if (view != null) view.refreshList();
    }

    /** Friends whose name contains the keyword, then groups of the user whose name does. */
    @Override
    public void search(String keyword) {
        // Old matches are removed at once, before any answer arrives.
        results.clear();
        final int seq = ++searchSeq;
        FriendRepository repository = FriendRepository.getInstance();
        repository.getFriends(new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> friends) {
                if (seq != searchSeq) return;
                for (Friends f : friends) {
                    // The remark name wins when it is non-empty, else the nickname is used. That
                    // one name is both matched and shown.
                    String name = f.remarkName != null && !f.remarkName.isEmpty() ? f.remarkName : f.nickName;
                    // contains is case-sensitive, so "an" does not match "Anna".
                    if (name != null && name.contains(keyword)) {
                        SearchEntity e = new SearchEntity();
                        e.account = f.account;
                        e.name = name;
                        e.ico = f.avatar;
                        results.add(e);
                    }
                }
                // Friends appear before the groups request even starts.
                if (view != null) view.refreshList();
                // "" = every group the user is in ("1" would be only the ones the user created)
                repository.getMyGroups("", new DataCallback<List<ImGroup>>() {
                    @Override
                    public void onResult(List<ImGroup> groups) {
                        // Checked again because a newer search may begin while the groups load.
                        if (seq != searchSeq) return;
                        for (ImGroup g : groups) {
                            if (g.groupName != null && g.groupName.contains(keyword)) {
                                SearchEntity e = new SearchEntity();
                                e.account = g.groupId;
                                e.name = g.groupName;
                                e.ico = g.groupLogo;
                                // Type 1 marks a group; friend entries keep the default type.
                                e.type = 1;
                                results.add(e);
                            }
                        }
                        if (view != null) view.refreshList();
                    }
                });
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
