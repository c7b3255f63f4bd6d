package lib.shared.core.im.feature.presenter.search.adapter;

import android.content.Context;

import com.fenlatro.app.im.model.entity.Friends;

import java.util.List;

import core.platform.base.im.ui.fragment.search.adapter.FriendsAdapter;

/** The new search screen's rows, drawn like FriendsAdapter. */
public class FriendSearchAdapter extends FriendsAdapter {
    public FriendSearchAdapter(Context context, List<Friends> items) {
        super(context, items);
    }
}
