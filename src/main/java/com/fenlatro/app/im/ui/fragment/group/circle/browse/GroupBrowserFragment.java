/*
 * Shows a group the user can join and lets them join it. initViews builds a GroupBrowsePresenter
 * around this fragment, then calls loadGroup on mPresenter with the group id held as the
 * fragment's parameter. The presenter answers through showGroupInfo, which fills the logo, name
 * and member count and keeps the group. The join button opens a confirmation dialog whose listener
 * receives this fragment. After a join, showGroup shows a message and finishes the activity.
 */
package com.fenlatro.app.im.ui.fragment.group.circle.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;

import java.util.List;

import app.ads.ImageLoader;
import app.base.mvp.BaseFragment;
import app.group.browse.GroupBrowseCallbacks;
import app.group.browse.GroupBrowsePresenter;
import app.group.browse.GroupBrowseView;
import app.group.browse.JoinConfirmListener;
import app.mall.spec.popup.ConfirmDialog;
import lib.common.app.R;

/** A group the user is not in (its id is the string payload): its logo, name and size, and a button to join it. */
public class GroupBrowserFragment extends BaseFragment<GroupBrowseView> implements GroupBrowseCallbacks {
    public ImageView logoView;
    public TextView nameView;
    public TextView countView;
    public ImGroup group;

    /**
     * These static accessors let code outside this fragment reach its presenter, its group id and
     * its group's auth value.
     */
    public static GroupBrowseView getPresenterInstance(GroupBrowserFragment fragment) {
        return fragment.mPresenter;
    }

    public static String getGroupId(GroupBrowserFragment fragment) {
        // The parameter data is cast to String, so a payload of any other type throws
        // ClassCastException here.
        return (String) fragment.mParamData;
    }

    public static int getType(GroupBrowserFragment fragment) {
        // Returns 0 until showGroupInfo has stored a group, then returns that group's auth field.
        return fragment.group == null ? 0 : fragment.group.auth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_browser, container, false);
        logoView = view.findViewById(R.id.browse_group_logo);
        nameView = view.findViewById(R.id.browse_group_name);
        countView = view.findViewById(R.id.browse_group_count);
        // Each tap builds a fresh dialog. The listener is given both this fragment and the dialog
        // it belongs to.
        view.findViewById(R.id.browse_group_join).setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), getString(R.string.browse_group_join_confirm));
            dialog.setListener(new JoinConfirmListener(this, dialog));
            dialog.show();
        });
        return view;
    }

    @Override
    public void initViews() {
        // The presenter must be created before loadGroup is called on mPresenter on the next line.
        new GroupBrowsePresenter(this);
        mPresenter.loadGroup(getGroupId(this));
    }

    @Override
    public void showGroupInfo(ImGroup imGroup) {
        // The group is kept so getType can read its auth value afterwards.
        group = imGroup;
        nameView.setText(imGroup.groupName);
        countView.setText(String.valueOf(imGroup.getMemberCount()));
        ImageLoader.loadAvatar(getContext(), imGroup.groupLogo, logoView);
    }

    @Override
    public void showGroup(ImGroup imGroup) {
        // Shows the joined message, then finishes the host activity, which closes this screen.
        showMsg(R.string.browse_group_joined);
        mActivity.finish();
    }

    /**
     * Left empty because this screen shows no friend data.
     */
    @Override
    public void showFriend(Friends friends) {
    }

    /**
     * Left empty because this screen lists no articles.
     */
    @Override
    public void showArticles(List<GroupArticleBean> data, int page) {
    }
}
