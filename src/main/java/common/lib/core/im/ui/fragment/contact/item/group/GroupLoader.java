/*
 * Fetches the user's groups for sourceTag in one request, refills the list shared with the view in
 * place, and asks the view to redraw. There is no paging, so loadGroups and getData do the same
 * thing.
 */
package common.lib.core.im.ui.fragment.contact.item.group;

import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import io.reactivex.disposables.CompositeDisposable;

/** The user's groups (sourceTag "1" created, "2" joined, else all), refilled in the list shared with the view. */
public class GroupLoader implements GroupListPresenter {
    public GroupListView view;
    public List<ImGroup> groups;
    public String sourceTag;
    public CompositeDisposable disposables = new CompositeDisposable();

    public GroupLoader(GroupListView view, List<ImGroup> groups, String sourceTag) {
        this.view = view;
        this.groups = groups;
        this.sourceTag = sourceTag;
        view.setPresenter(this);
    }

    @Override
    public void loadGroups() {
        getData();
    }

    @Override
    public void getData() {
        DataCallback<List<ImGroup>> callback = new DataCallback<List<ImGroup>>() {
            @Override
            public void onResult(List<ImGroup> result) {
                // The list is cleared and refilled in place rather than replaced, because the view
                // holds this same list object.
                groups.clear();
                groups.addAll(result);
                if (view != null) {
                    view.showGroupList();
                }
            }
        };
        FriendRepository.getInstance().getMyGroups(sourceTag, callback);
        disposables.add(callback);
    }

    @Override
    public void detach() {
        // After dispose, any callback added later is disposed at once.
        disposables.dispose();
        view = null;
    }
}
