/*
 * Lists pending friend requests above user search results in one ListView backed by the shared
 * rows list. initViews loads the requests and puts each one on top with relation 3. A search drops
 * every row whose relation isn't 3 and appends the new finds. bindRow turns each row's relation
 * into a label, a background and a click action. answer calls the repository and, once it replies,
 * sends the chat notice, stores the new relation and redraws the list. The relation field alone
 * decides which rows survive a search and what a tap does.
 */
package com.fenlatro.app.im.ui.fragment.addfriends;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.AddNewFriends;
import com.fenlatro.app.im.model.entity.Friends;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.ImageLoader;
import app.base.mvp.BaseFragment;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.StringRes;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

/**
 * 添加好友: the friend requests received (accept one), then the users found by phone number or
 * name. Adding someone follows them (the request) and tells them in a chat notice; a request not
 * yet answered can be withdrawn. Rows carry the server's relation: 1 friends, 2 requested,
 * 3 requesting me, 0 neither.
 */
public class AddFriendsFragment extends BaseFragment {

    /**
     * Opens this fragment inside ActivityRouter's empty content activity, keyed by this class's
     * name.
     */
    public static Intent getIntent(Context context) {
        return ActivityRouter.getEmptyContentIntent(context, AddFriendsFragment.class.getName());
    }

    public TopBackBar topBar;
    public EditText input;
    public TextView look;
    public ListView list;
    public final List<Friends> rows = new ArrayList<>();
    public ArrayAdapter<Friends> adapter;
    public final FriendRepository repository = FriendRepository.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friends, container, false);
        topBar = view.findViewById(R.id.add_friends_top_bar);
        input = view.findViewById(R.id.add_friends_input);
        look = view.findViewById(R.id.add_friends_look);
        list = view.findViewById(R.id.add_friends_list);
        return view;
    }

    @Override
    public void initViews() {
        topBar.setTitleWithBack(StringRes.im_add_friends_title, ColorResources.default_titlebar_title_color, v -> mActivity.finish());
        // The resource id 0 is never used for inflating, because getView inflates item_add_friends
        // itself and reuses convertView when the list offers one.
        adapter = new ArrayAdapter<Friends>(mActivity, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_add_friends, parent, false);
                bindRow(row, getItem(position));
                return row;
            }
        };
        list.setAdapter(adapter);
        repository.getNewFriends(new DataCallback<List<AddNewFriends>>() {
            @Override
            public void onResult(List<AddNewFriends> requests) {
                for (AddNewFriends request : requests) {
                    Friends f = new Friends();
                    f.account = request.account;
                    f.nickName = request.nickName;
                    f.remarkName = request.remarkName;
                    f.avatar = request.avatar;
                    // Marking these rows 3 keeps them through later searches and gives them the
                    // accept label.
                    f.relation = 3;
                    // Inserting at index 0 reverses the server order: requests A then B end up as
                    // B, A at the top of the list.
                    rows.add(0, f);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvents() {
        look.setOnClickListener(v -> {
            String keyword = input.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                showMsg(StringRes.im_add_friends_sub_title);
                return;
            }
            repository.searchUsers(keyword, new DataCallback<List<Friends>>() {
                @Override
                public void onResult(List<Friends> found) {
                    // The requests stay on top; the earlier search results give way to these.
                    for (int i = rows.size() - 1; i >= 0; i--) {
                        // Walking backwards lets remove(i) run without skipping the next row. For
                        // example, rows [R(3), X(0), Y(2)] lose Y, then X, leaving R ahead of the
                        // new results. A request accepted earlier now holds its new relation, so
                        // it is removed too.
                        if (rows.get(i).relation != 3) rows.remove(i);
                    }
                    rows.addAll(found);
                    adapter.notifyDataSetChanged();
                    // The list is refreshed before this message, so an empty search also clears
                    // the old results.
                    if (found.isEmpty()) showMsg(StringRes.search_empty);
                }
            });
        });
    }

    public final void bindRow(View row, Friends f) {
        ((TextView) row.findViewById(R.id.add_friends_item_name)).setText(TextUtils.isEmpty(f.remarkName) ? f.nickName : f.remarkName);
        ImageLoader.loadAvatar(mActivity, f.avatar, (ImageView) row.findViewById(R.id.add_friends_item_ico));
        TextView button = row.findViewById(R.id.add_friends_item_btn);
        // Relation 3 shows accept, 0 shows add, 2 shows cancel, and any other value shows the
        // already-added label.
        int label = f.relation == 3 ? StringRes.im_add_friends_ok : f.relation == 0 ? StringRes.add_friends2
                : f.relation == 2 ? StringRes.cancel : StringRes.add_friends_already;
        button.setText(label);
        boolean theme = f.relation == 3 || f.relation == 0;
        button.setBackgroundResource(theme ? DrawableRes.add_new_friends_theme_btn : DrawableRes.add_new_friends_gray_btn);
        // Only relation 1 gets no click handler, so tapping a friend's row does nothing.
        button.setOnClickListener(f.relation == 1 ? null : v -> answer(f));
    }

    /** Accepts a request or adds (both follow the user), or withdraws one's own request. */
    public final void answer(Friends f) {
        DataCallback<Friends> done = new DataCallback<Friends>() {
            @Override
            public void onResult(Friends result) {
                // f.relation still holds its value from before the call at this point, because it
                // is overwritten only after these checks; moving that assignment earlier would
                // lose which action was taken. Adding (old value 0) sends the follow notice.
                // Otherwise, a result of 1, such as an accepted request, sends the relation
                // change.
                if (f.relation == 0) {
                    repository.sendFocusMessage(0, f.account, getString(StringRes.focus_some_one1));
                } else if (result.relation == 1) {
                    repository.sendRelationChange(0, f.account);
                }
                f.relation = result.relation;
                adapter.notifyDataSetChanged();
                // Tells observers of this content URI that the friend list changed.
                mActivity.getContentResolver().notifyChange(Uri.parse("content://app.notify.provider.example/friends"), null);
            }
        };
        // Relation 2 withdraws the request; 0 and 3 both go through addFriend.
        if (f.relation == 2) {
            repository.cancelFocus(f.account, done);
        } else {
            repository.addFriend(f.account, done);
        }
    }
}
