/*
 * Lets the user pick a member of a group and hand group ownership to them. The group id arrives as
 * the fragment parameter in getBundleData. initViews wraps the members list in a DelMemberAdapter
 * and asks the presenter to load members; typing in the search box asks it to search them.
 * Checking a member opens a confirm dialog, and confirming calls transferOwner. On success,
 * onTransferSuccess posts a bus event, closes the activity, shows a toast and sends a group
 * message that names the new owner.
 */
package com.fenlatro.app.im.ui.fragment.group.changeowner;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import app.base.mvp.BaseFragment;
import client.core.app.im.repository.FriendRepository;
import app.common.event.BusEvent;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.ui.dialog.group_owner.GroupOwnerFragment;
import lib.app.core.im.ui.fragment.detail.group.adapter.DelMemberAdapter;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class ChangeGroupOwnerFragment extends BaseFragment<ChangeGroupOwnerPresenter> implements ChangeGroupOwnerView {

    @BindView(4055)
    public TextView mDelLeftTv;
    @BindView(4056)
    public TextView mDelMiddleTv;
    @BindView(4057)
    public TextView mDelTv;
    @BindView(4267)
    public EditText mGdetialDelSearch;
    @BindView(4266)
    public ListView mGdetialDelList;

    /**
     * Set only when the fragment parameter is a String; otherwise it stays null and is passed as
     * is to loadMembers, searchMembers, transferOwner and sendTextMessage.
     */
    public String groupId;
    /**
     * One list instance, passed to both ChangeOwnerHelper and the adapter; the refresh callbacks
     * only call notifyDataSetChanged, so new results have to be written into this same list.
     */
    public List<GroupMember> members = new ArrayList<>();
    /**
     * Replaced by a new dialog on every check, so it refers only to the most recently opened one.
     */
    public GroupOwnerFragment ownerDialog;
    public DelMemberAdapter adapter;

    public ChangeGroupOwnerFragment() {
        new ArrayList<>();
    }

    @Override
    public void getBundleData(boolean isFragment) {
        super.getBundleData(true);
        // Any other parameter type leaves groupId untouched.
        if(mParamData instanceof String) {
            groupId = (String) mParamData;
        }
    }

    @Override
    public void onTransferSuccess(String newOwnerName) {
        EventBus.getDefault().post(new BusEvent(13));
        mActivity.finish();
        Toast.makeText(mActivity, "群主转让成功", Toast.LENGTH_SHORT).show();
        String content = newOwnerName + "成为新的群主";
        // Announces the change in the group chat: newOwnerName "A" gives the text "A成为新的群主".
        FriendRepository.getInstance().sendTextMessage(1, groupId, content);
    }

    @Override
    public void initViews() {
        setLeftDrawable(mDelLeftTv, DrawableRes.top_left_drawable_selector);
        mDelLeftTv.setOnClickListener((View v)->{
            // RESULT_CANCELED tells the calling activity that no transfer took place.
            mActivity.setResult(Activity.RESULT_CANCELED, null);
            mActivity.finish();
        });

        mDelMiddleTv.setText("群主转让");
        new ChangeOwnerHelper(this, members);
        adapter = new DelMemberAdapter(mActivity, members);

        adapter.setOnCheckListener(new DelMemberAdapter.OnCheckListener() {
            @Override
            public void onCheck(CheckBox checkBox, GroupMember member) {
                // The dialog is built from nickName alone, even when that is empty and the name
                // sent on confirm comes from userName.
                ownerDialog = GroupOwnerFragment.newInstance(member.nickName);
                ownerDialog.show(getChildFragmentManager(), ownerDialog.getTag());

                ownerDialog.setOnConfirmListener(new GroupOwnerFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Chooses a display name in order: nickName if non-empty, else userName,
                        // else "". For example, nickName "" and userName "u1" give "u1"; the
                        // member itself is identified by account.
                        String memberName = "";
                        if(!TextUtils.isEmpty(member.nickName)) {
                            memberName = member.nickName;
                        } else if(!TextUtils.isEmpty(member.userName)) {
                            memberName = member.userName;
                        }

                        mPresenter.transferOwner(groupId, member.account, memberName);
                    }
                });
            }
        });

        mGdetialDelList.setAdapter(adapter);
        // Runs after the adapter is set on the list, so the refresh callbacks already have a
        // non-null adapter to notify.
        mPresenter.loadMembers(groupId);
    }

    @Override
    public void initEvents() {
        mGdetialDelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = mGdetialDelSearch.getText().toString().trim();
                if(key == null) {
                   key = "";
                }
                // Runs on every edit, so clearing the box searches with an empty key.
                mPresenter.searchMembers(key, groupId);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_change_group_owner, container, false);
        // Fills the @BindView fields and keeps the Unbinder in mUnbinder so the bindings can be
        // cleared later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshMemberList() {
        // Identical to refreshMembers; both only redraw the current list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshMembers() {
        adapter.notifyDataSetChanged();
    }
}
