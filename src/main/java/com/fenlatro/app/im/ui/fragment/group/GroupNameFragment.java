/*
 * Lets the user type a group name and asks the presenter to create the group, then reacts when the
 * presenter calls back through onGroupCreated. If a forward payload was pending when the screen
 * opened, it is sent into the new group and the screen closes. Otherwise a chat with the new group
 * is opened and the screen closes. initViews constructs a GroupCreatePresenter with this view and
 * reads the pending forward, and the click handler set in initEvents calls createGroup on
 * mPresenter.
 */
package com.fenlatro.app.im.ui.fragment.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;

import app.group.create.GroupCreateView;
import app.group.create.GroupCreator;
import app.group.create.GroupCreatePresenter;

import org.greenrobot.eventbus.EventBus;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.common.event.BusEvent;

public class GroupNameFragment extends BaseFragment<GroupCreator> implements GroupCreateView {

    @BindView(4347)
    public TopBackBar mGroupNameTopBar;
    @BindView(4346)
    public EditText mGroupNameEdName;
    @BindView(4345)
    public Button mGroupNameBtCreate;

    public ForwardData forwardData;

    @Override
    public void getBundleData(boolean isSavedInstanceStateNull) {
        // Always passes true to the base version, whatever isSavedInstanceStateNull holds.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            String itemId = (String) mParamData;
        }
    }

    @Override
    public void initEvents() {
        mGroupNameBtCreate.setOnClickListener(v -> {
            String groupName = mGroupNameEdName.getText().toString().trim();
            // The name is trimmed, so a name of only spaces arrives as "". mParamData is forwarded
            // as the last argument only when it is a String; otherwise "" is sent.
            mPresenter.createGroup(groupName, "", "", mParamData instanceof String ? (String) mParamData : "");
        });
    }

    @Override
    public void initViews() {
        new GroupCreatePresenter(this);
        mGroupNameTopBar.setTitleWithBack(StringRes.set_group_name, ColorResources.default_text_color, v -> mActivity.finish());
        // Read once per view setup; null here means no pending forward and decides which branch
        // onGroupCreated takes.
        forwardData = ThreadLocalForward.getInstance().getMessage();
    }

    @Override
    public void onGroupCreated(ImGroup group) {
        if (forwardData != null) {
            sendForwardMessage(group);
            // The event goes to the default EventBus before the success message and finish.
            EventBus.getDefault().post(new BusEvent(8));
            showMsg(StringRes.forward_success);
            mActivity.finish();
        } else {
            // The chat is keyed by the new group's id, name and invitePeople, with 0 as the last
            // argument.
            Chat chat = new Chat(group.groupId, group.groupName, group.invitePeople, 0);
            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(LayoutRes.fragment_group_name, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Needs forwardData to be non-null. Types 4097 and 4098 pass getData to sendText and sendLink,
     * and 4099 passes getShareData to shareCard. Any other type sends nothing, yet onGroupCreated
     * still shows the success message.
     */
    public final void sendForwardMessage(ImGroup group) {
        switch (forwardData.getType()) {
            case 4097:
                mPresenter.sendText(group.groupId, forwardData.getData());
                break;
            case 4098:
                mPresenter.sendLink(group.groupId, forwardData.getData());
                break;
            case 4099:
                mPresenter.shareCard(group.groupId, forwardData.getShareData());
                break;
        }
    }
}
