/*
 * Pages through all groups from the friend repository into a list shared with the view, tracks the
 * next page, and asks the view to redraw after each page.
 */
package common.lib.core.im.ui.fragment.contact.item.group;

import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import io.reactivex.disposables.CompositeDisposable;

/** All groups, page by page: page 1 replaces the list, later pages are appended. */
public class AllGroupLoader implements GroupListPresenter {
    /**
     * The next page to request. It moves only when a page arrives.
     */
    public int page = 1;

    public GroupListView view;
    public List<ImGroup> groups;
    public CompositeDisposable disposables = new CompositeDisposable();

    public AllGroupLoader(GroupListView view, List<ImGroup> groups) {
        this.view = view;
        this.groups = groups;
        view.setPresenter(this);
    }

    @Override
    public void loadGroups() {
        // Disposes the pending callbacks of earlier loads before starting again at page 1.
        disposables.clear();
        page = 1;
        getData();
    }

    @Override
    public void getData() {
        // The page is captured for this request so the callback knows whether it is the first.
        // When page 1 arrives, page becomes 2.
        final int loading = page;
        DataCallback<List<ImGroup>> callback = new DataCallback<List<ImGroup>>() {
            @Override
            public void onResult(List<ImGroup> result) {
                if (loading == 1) {
                    groups.clear();
                }
                groups.addAll(result);
                page = loading + 1;
                if (view != null) {
                    view.showGroupList();
                }
            }
        };
        FriendRepository.getInstance().getAllGroups(loading, callback);
        disposables.add(callback);
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
    }
}
