/*
 * Shows every member of a group in a grid, with a search box that filters it, and routes taps on
 * grid cells to a member's detail screen, the personal settings screen, or the invite and remove
 * screens. The group arrives as the fragment's parameter in getBundleData. initViews then builds
 * the adapter over the shared members list and asks the presenter to load it, and refreshList
 * redraws the grid after that list changes. What a tap does depends on whether the current account
 * owns the group, which checkOwner recomputes on every tap. For owners the click handler treats
 * the last two cells as remove and invite; for everyone else only the last cell is an action,
 * invite.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.fragment.detial.group.del.DelMemberFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import com.fenlatro.app.lg4e.entity.Account;

import app.core.base.AccountManager;
import app.base.mvp.BaseFragment;
import app.base.mvp.BasePresenter;
import app.common.event.BusEvent;
import base.app.core.im.ui.fragment.detail.group.adapter.GroupMemberAdapter;
import base.app.core.im.ui.fragment.detail.group.more.GDetialMorePresenter;
import base.app.core.im.ui.fragment.detail.group.more.GDetialMoreView;
import base.app.core.im.ui.fragment.detail.group.more.MemberSearchPresenter;
import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊天详情：其它成员
 * 群聊的所有成员都能使用
 */
public class GDetialMoreFragment extends BaseFragment<GDetialMorePresenter> implements GDetialMoreView {
    @BindView(4277)
    public TopBackBar mGdetialMember;
    @BindView(4278)
    public GridView mGdetialMoreX;
    @BindView(4284)
    public EditText mGdetialSearch;
    /**
     * Shared list: the adapter displays it and the MemberSearchPresenter built in initViews is
     * handed the same instance, so the grid only needs notifyDataSetChanged to reflect changes.
     */
    public List<GroupMember> members = new ArrayList<>();
    public GroupMemberAdapter adapter;
    public ImGroup group;
    /**
     * Cached result of checkOwner; it is only overwritten when group is set.
     */
    public boolean isOwner = false;
    public String groupId;
    public Account account;

    @Override
    public void getBundleData(boolean isCache) {
        // Always passes true whatever isCache says. Any parameter other than an ImGroup leaves
        // group and groupId null, which makes initViews close the screen.
        super.getBundleData(true);
        if (mParamData instanceof ImGroup) {
            group = (ImGroup) mParamData;
            groupId = group.groupId;
        }
    }

    @Override
    public void initEvents() {
        mGdetialSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. Trimming means a query of only spaces counts as
                // empty and reloads the full member list instead of searching.
                String searchStr = mGdetialSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    ((GDetialMorePresenter) getPresenterForClick(GDetialMoreFragment.this)).loadMembers(getGroupId(GDetialMoreFragment.this));
                } else {
                    ((GDetialMorePresenter) getPresenterForSearch(GDetialMoreFragment.this)).searchMembers(searchStr, getGroupId(GDetialMoreFragment.this));
                }
            }
        });
        mGdetialMoreX.setOnItemClickListener((parent, view, position, id) -> {
            int positionX = position;
            // count includes the trailing action cells, so positions are compared from the end:
            // with 10 cells, an owner tapping position 9 opens removal and position 8 opens
            // invite.
            int count = adapter.getCount();
            // Re-evaluated on each tap; besides returning ownership it also pushes the result into
            // the adapter.
            if (checkOwner()) {
                LogUtils.debug("GDetialMoreFragment", "count:" + count + "\t" + "position:" + positionX);
                if (positionX == count - 1) {
                    //删除组员
                    targetFragment4SForResult(DelMemberFragment.class.getName(), groupId);
                } else if (positionX == count - 2) {
                    //添加组员
                    int confirm = 1;
                    CreateGroupFragment.GroupType groupType = new CreateGroupFragment.GroupType("GROUP_INVITE", groupId, confirm);
                    targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                    // Called after the invite screen is started, so it sets that screen's enter
                    // animation; the non-owner invite path makes no such call.
                    mActivity.overridePendingTransition(AnimRes.up_down_enter, AnimRes.up_down_exit);
                } else {//成员主页
                    GroupMember m = (GroupMember) adapter.getItem(positionX);
                    // Tapping one's own cell opens personal settings instead of the member detail;
                    // a member with a null account falls through to the detail screen.
                    if (m.account != null && m.account.equals(account.innerAccount)) {
                        ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.setting.MySettingActivity");
                    } else {
                        Chat chat = new Chat(0, m.getAccount(), m.getNickName());
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            } else {
                if (positionX == count - 1) {
                    // Non-owners may invite only when allowInvites() returns 1; with a null group
                    // this check is skipped and inviting proceeds.
                    if (group != null && group.allowInvites() != 1) {
                        showMsg(getString(StringRes.only_qunzhu_invitation));
                        return;
                    }
                    int confirm = 0;
                    // confirm is the inverse of inviteNeedConfirm: a group reporting 1 gives
                    // confirm 0, and anything else, including a null group, gives 1.
                    if (group != null && group.inviteNeedConfirm() == 1) {
                        confirm = 0;
                    } else {
                        confirm = 1;
                    }
                    CreateGroupFragment.GroupType groupType = new CreateGroupFragment.GroupType("GROUP_INVITE", groupId, confirm);
                    targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                } else {//查看成员信息
                    GroupMember m = (GroupMember) adapter.getItem(positionX);
                    LogUtils.debug("GDetialMoreFragment", m.account + "\t" + account.innerAccount);
                    if (m.account != null && m.account.equals(account.innerAccount)) {//跳入个人设置
                        ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.setting.MySettingActivity");
                    } else {
                        Chat chat = new Chat(0, m.getAccount(), m.getNickName());
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            }
        });

    }

    @Override
    public void initViews() {
        // Without a group no members can be loaded, so the host activity is closed before any
        // listener or adapter is set up.
        if (group == null) {
            if (mActivity != null) {
                mActivity.finish();
            }
            return;
        }
        mGdetialMember.setOnBackClickListener(v -> mActivity.finish());
        mGdetialMember.setTitle(StringRes.gdetial_more_titel, ColorResources.default_titlebar_title_color);
        // Read here so the click handler can compare each member with the current account; it is
        // set before the grid can receive taps.
        account = AccountManager.getInstance().getAccount();

        adapter = new GroupMemberAdapter(mActivity, members, group.groupOwner);
        mGdetialMoreX.setAdapter(adapter);

        // Built over the same members list the adapter shows.
        new MemberSearchPresenter(this, members);

        // The adapter is attached above, so the grid can redraw as soon as the first load delivers
        // members.
        mPresenter.loadMembers(groupId);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen started for a result that returns RESULT_OK, such as member removal, triggers
        // a full reload; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.loadMembers(this.groupId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.fragment_gdetial_more, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Compares the current account's innerAccount with group.groupOwner, caches the answer in
     * isOwner and passes it to the adapter. With a null group it returns the cached isOwner and
     * leaves the adapter alone. It needs adapter to be non-null, which initViews ensures before
     * any tap.
     */
    public final boolean checkOwner() {
        boolean res = isOwner;
        if (group != null) {
            res = AccountManager.getInstance().getAccount().innerAccount.equals(group.groupOwner);
            isOwner = res;
            adapter.setOwner(res);
        }
        return res;
    }

    @Override
    public void succeed(Object object) {
        // Only a BusEvent with code 9 is acted on, by closing the screen; every other result is
        // ignored.
        if (object instanceof BusEvent) {
            BusEvent groupInfoEvent = (BusEvent) object;
            if (9 == groupInfoEvent.code) {
                mActivity.finish();
            }
        }
    }

    /**
     * Static accessors used from the anonymous TextWatcher; both presenter accessors return the
     * same mPresenter.
     */
    public static String getGroupId(GDetialMoreFragment fragment) {
        return fragment.groupId;
    }

    public static BasePresenter getPresenterForClick(GDetialMoreFragment fragment) {
        return fragment.mPresenter;
    }

    public static BasePresenter getPresenterForSearch(GDetialMoreFragment fragment) {
        return fragment.mPresenter;
    }

}
