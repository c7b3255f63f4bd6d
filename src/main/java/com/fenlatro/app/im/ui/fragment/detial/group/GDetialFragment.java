/*
 * Shows and edits the details of one group chat: the group header, a grid of members, switches for
 * do-not-disturb, shielding and member visibility, invite settings, the group name, your own
 * nickname in the group, the group avatar and clearing the chat history. getBundleData takes the
 * start parameter (a Chat or an ImGroup), initViews works out groupId, builds the adapter and
 * dialogs and asks the presenter to load the group, and the presenter answers through the
 * GroupDetailView callbacks. onGroupInfoLoaded refills the shared members list in place, so the
 * adapter sees the change, and then switches the rows between owner and non-owner layouts. A new
 * avatar takes three activity results in turn: album or camera, then crop, then upload. The fields
 * group, members, memberRole, isOwner and inviteAuth carry the state that both the click handlers
 * and the presenter callbacks read.
 */
package com.fenlatro.app.im.ui.fragment.detial.group;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.base.view.XGridView;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.dialog.edit.EditDialogFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.del.DelMemberFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.more.GDetialMoreFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.qr.GroupQRFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.group.changeowner.ChangeGroupOwnerFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.GroupCircleFragment;
import com.fenlatro.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import com.fenlatro.app.im.ui.fragment.pic.vp.PicFragment;
import com.fenlatro.app.lg4e.entity.Account;

import app.core.base.AccountManager;
import core.app.base.R;
import core.app.base.R2;
import app.core.base.widget.toast.ToastUtils;
import client.core.app.im.repository.FriendRepository;
import app.common.event.BusEvent;
import chat.delete.dialog.DeleteDialog;
import core.app.base.im.ui.dialog.invite.InviteDialog;
import core.app.base.im.ui.fragment.detail.group.GroupDetailPresenterContract;
import core.app.base.im.ui.fragment.detail.group.GroupDetailView;
import core.app.base.im.ui.fragment.detail.group.GroupMemberLoader;
import base.app.core.im.ui.fragment.detail.group.adapter.GroupMemberAdapter;
import app.ads.ImageLoader;
import app.common.UriUtils;
import app.base.mvp.BaseFragment;
import app.core.base.common.permission.PermissionCallback;
import app.ads.AppConfig;
import app.ads.FileUploader;
import app.ads.ImageCropper;
import app.util.LogUtils;
import app.ui.dialog.BottomOperationDialog;
import core.shop.chat.ChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the group details screen and receives the presenter's results through the GroupDetailView
 * callbacks. Each user action on the screen is either sent to mPresenter or opens another screen.
 */
public class GDetialFragment extends BaseFragment<GroupDetailPresenterContract> implements GroupDetailView {

    @BindView(R2.id.gdetial_topbar)
    TopBackBar mGdetialTopbar;
    @BindView(R2.id.group_icon)
    RoundImageView mGroupIco;
    @BindView(R2.id.gdetial_icon)
    TextView mGdetialIco;
    @BindView(R2.id.group_info)
    TextView mGroupInfo;
    @BindView(R2.id.gdetial_name)
    TextView mGdetialName;
    @BindView(R2.id.gdetial_nameTips)
    TextView mGdetialNameTips;
    @BindView(R2.id.ll_groupName)
    LinearLayout mLlGroupName;
    @BindView(R2.id.gdetial_selfnickname_tips)
    TextView mGdetialSelfnicknameTips;
    @BindView(R2.id.ll_selfNickname)
    LinearLayout mLlSelfNickname;
    @BindView(R2.id.detialDisturbingSlide)
    SlideSwitchButton mDetialDisturbingSlide;
    @BindView(R2.id.gdetial_disturbing)
    TextView mGdetialDisturbing;
    @BindView(R2.id.ll_shequnquan)
    LinearLayout ll_shequnquan;
    @BindView(R2.id.gdetial_shield_slide)
    SlideSwitchButton mGdetialShieldSlide;
    @BindView(R2.id.gdetial_shield)
    TextView mGdetialShield;
    @BindView(R2.id.group_dismiss)
    Button mGroupDismiss;
    @BindView(R2.id.gdetial_invite)
    TextView mGdetialInvite;
    @BindView(R2.id.gdetial_invite_tips)
    TextView mGdetialInviteTips;
    @BindView(R2.id.gdetial_invite_qr)
    TextView mGdetialInviteQr;
    @BindView(R2.id.gdetial_clear)
    TextView mGdetialClear;
    @BindView(R2.id.gdetial_parent)
    ScrollView mGdetialParent;
    @BindView(R2.id.group_person)
    XGridView mGroupPerson;
    @BindView(R2.id.group_ico_p)
    RelativeLayout mGroupIcoP;

    @BindView(R2.id.gdetial_invite_line)
    View mGdetialInviteLine;
    @BindView(R2.id.ll_selfNickname_line)
    View mLlSelfNickname_line;

    @BindView(R2.id.manager_more)
    TextView mManagerMore;

    // 仅群主和管理员更改可见范围
    @BindView(R2.id.auth_see_layout)
    RelativeLayout mAuthSeeLayout;
    @BindView(R2.id.auth_see_slide)
    SlideSwitchButton mAuthSeeSlide;
    @BindView(R2.id.auth_see_set)
    TextView mAuthSeeSet;
    @BindView(R2.id.auth_see_line)
    View mAuthSeeLine;

    @BindView(R2.id.gdetial_disturbing_line)
    View mGdetialDisturbingLine;

    /**
     * 群成员列表
     */
    private List<GroupMember> members = new ArrayList<>();
    /**
     * Role code set by setGroupRole. refreshActionVisibility reads 1 as member (leave button), 2
     * as joinable (enter button) and 3 as enter button disabled. The dismiss button treats 1 as
     * leave and every other non-owner value as join.
     */
    private int memberRole = 0;
    /**
     * Cached owner flag. isGroupOwner recomputes it only while group is non-null, so it stays
     * false until a group is known.
     */
    private boolean isOwner = false;
    /**
     * Current invite mode as written by the setters: 0 owner only, 1 within the group, 2 open. The
     * invite menu compares against it to skip a request for the mode already active, and joinGroup
     * receives it.
     */
    private int inviteAuth = 0;

    /** 删除对话框 */
    private DeleteDialog clearDialog;
    /**
     * 群Id
     */
    private String groupId;
    /**
     * 群信息
     */
    private ImGroup group;
    /**
     * 群成员适配
     */
    private GroupMemberAdapter memberAdapter;
    /**
     * 当前登陆的账户
     */
    private Account currentAccount;

    /**
     * 修改群名称
     */
    private EditDialogFragment nameDialog;
    /**
     * 修改群昵称
     */
    private EditDialogFragment nicknameDialog;
    /**
     * 邀请菜单
     */
    private InviteDialog inviteMenu;
    /**
     * Option labels loaded from a string array resource and handed to the InviteDialog.
     */
    private String[] inviteOptions;

    /**
     * 头像选择对话框
     */
    private BottomOperationDialog avatarPicker;
    /**
     * 拍照文件
     */
    private File cameraFile;

    /**
     * 头像裁剪
     */
    private Uri logoUri;
    /**
     * File path of the cropped image. onImagePicked sets it and uploadGroupLogo writes it into
     * group.groupLogo.
     */
    private String logoPath;

    /**
     * Set only when the screen starts with a Chat. Its target id supplies groupId in initViews and
     * the target for clearing history.
     */
    private Chat chatParam;

    /**
     * Shared by the denied branch of both avatar picker permission requests.
     */
    void onPermissionDenied() {
        showMsg(R.string.permission_deny);
    }

    /**
     * 加入群聊时提示
     */
    @Override
    public void onGroupAuthChecked(ImGroup authGroup) {
        // Join outcome codes: 0 needs an owner invitation, 1 needs review, and any other value
        // joins at once.
        int auth = authGroup.auth;

        if (auth == 0) {

            //必须邀请确认，申请入群
            authGroup.mErrorInfo = getString(R.string.need_qunzhu_invitation);
            // mErrorInfo is filled before the start intent is built, so the invalid-invitation
            // screen receives the message with the group.
            startActivity(InvitateInvalidFragment.getStartIntent(mActivity, authGroup));
        } else if (auth == 1) {

            //需要审核，申请入群
            ToastUtils.show(getString(R.string.shenqing_push_success));
        } else {

            //直接入群
            authGroup.mIsQr = true;
            // The group is registered with the chat group manager before the conversation opens.
            // This screen is then finished so the back button skips it.
            ChatManager.getInstance().getGroupManager().addGroup(authGroup.groupId);
            // Chat type 3 is used here. A null or empty invitePeople becomes an empty string.
            Chat chat = new Chat(authGroup.getGroupId(), authGroup.getGroupName(),
                    TextUtils.isEmpty(authGroup.invitePeople) ? "" : authGroup.invitePeople, 3,
                    authGroup.mInviteId, authGroup.groupOwner);

            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }
    }

    @Override
    public void setAuthSeeState(boolean state) {
        // Sets the visibility switch without going through its slide listener, so no request is
        // sent.
        mAuthSeeSlide.setDefaultState(state);
    }

    public void onImagePicked(Intent data) {
        // logoUri must already hold the uri returned by cropImage. On API 29 and later the path is
        // resolved again through FileUploader instead of being read straight from the uri.
        logoPath = logoUri.getPath();
        if (Build.VERSION.SDK_INT >= 29) {
            logoPath = FileUploader.getPath(mActivity, logoUri).toString();
        }
        uploadGroupLogo();
    }

    @Override
    public void setInviteOnlyAuth() {
        // Presenter callback after the owner-only mode is set; it keeps inviteAuth and the label
        // in step.
        inviteAuth = 0;
        mGdetialInviteTips.setText(getString(R.string.group_invite_only));
    }

    public void refreshMemberGrid() {
        // Redraws the grid, then scrolls back to the top after 500 ms so the scroll position set
        // by the grid's relayout is undone. The view is checked again inside the Runnable because
        // it may be unbound before the delay ends.
        memberAdapter.notifyDataSetChanged();
        if (mGdetialParent != null) {
            mGdetialParent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mGdetialParent != null) {
                        mGdetialParent.scrollTo(0, 0);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onMemberUpdated(GroupMember update) {
        // Replaces the first member whose account matches, at the same index, so the grid order is
        // kept. If no account matches, the list is unchanged but the adapter is still notified.
        LogUtils.debug(GDetialFragment.class.getSimpleName(), "=====" + update);
        if (members != null && memberAdapter != null) {
            for (int i = 0; i < members.size(); i++) {
                GroupMember member = members.get(i);
                if (TextUtils.equals(member.account, update.account)) {
                    LogUtils.debug(GDetialFragment.class.getSimpleName(), "=====" + update);
                    members.remove(i);
                    members.add(i, update);
                    break;
                }
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBundleData(boolean sAgain) {
        // The two instanceof checks are independent, so a Chat fills chatParam and an ImGroup
        // fills group. Any other parameter leaves both null.
        super.getBundleData(true);
        if (mParamData instanceof Chat) {
            chatParam = (Chat) mParamData;
            LogUtils.debug(GDetialFragment.class.getSimpleName(), chatParam.toString());
        }
        if (mParamData instanceof ImGroup) {
            group = (ImGroup) mParamData;
        }
    }

    @Override
    public void initEvents() {

        // Only the owner can open the avatar picker. For anyone else the tap does nothing.
        mGdetialIco.setOnClickListener(v -> {
            if (isGroupOwner()) {
                avatarPicker.show();
            }

        });

        ll_shequnquan.setOnClickListener(v -> {
            if (group == null) {
                return;
            }
            targetFragment4S(GroupCircleFragment.class.getName(), group.groupId);
        });

        mGdetialInviteQr.setOnClickListener(v -> {
            if (null == group) {
                return;
            }
            targetFragment4P(GroupQRFragment.class.getName(), group);
        });
        // Opens the picture viewer with the group id and the original-size avatar.
        mGroupIco.setOnClickListener(v -> {
            if (null == group) {
                return;
            }
            targetFragment4SList(PicFragment.class.getName(),
                    PicFragment.logoImageParamsWithExtra(group.groupId, group.getMAvatarOrigin()));
        });

        // Slide on turns do-not-disturb on and slide off cancels it. Nothing happens until group
        // is loaded.
        mDetialDisturbingSlide.setSlideListener((isOpen, parent) -> {
            if (group == null) {
                return;
            }
            if (isOpen) {
                mPresenter.setNoDisturb(group);
            } else {
                mPresenter.cancelNoDisturb(group);
            }
        });

        mAuthSeeSlide.setSlideListener((isOpen, parent) -> {
            if (group == null) {
                return;
            }
            // Slide on maps to auth-see 0 and off maps to 1. This is the same mapping
            // onGroupInfoLoaded uses when it sets the switch from group.getAuth_see().
            if (isOpen) {
                /**
                 * 对列表可见
                 */
                mPresenter.setAuthSee(group, 0);
            } else {
                /**
                 * 各个群成员只可见自己
                 */
                mPresenter.setAuthSee(group, 1);
            }
        });

        mGdetialShieldSlide.setSlideListener((isOpen, parent) -> {
            if (group == null) {
                return;
            }
            // The owner cannot shield their own group, so the switch is moved back to off and no
            // request is made.
            if (isOpen) {
                if (isGroupOwner()) {
                    showMsg(R.string.group_admin_err);
                    mGdetialShieldSlide.setDefaultState(false);
                } else {
                    mPresenter.shieldGroup(group);
                }
            } else {
                mPresenter.unshieldGroup(group);
            }
        });

        // One button serves three actions: the owner dismisses the group, role 1 leaves it, and
        // any other role asks to join using the current inviteAuth.
        mGroupDismiss.setOnClickListener(v -> {
            if (group == null) {
                return;
            }
            if (isGroupOwner()) {
                mPresenter.dismissGroup(groupId);
            } else {
                if (memberRole == 1) {
                    mPresenter.leaveGroup(groupId);
                } else {
                    mPresenter.joinGroup(groupId, inviteAuth);
                }
            }
        });

        // Both the invite row and its tip text open the same menu, and only for the owner.
        mGdetialInvite.setOnClickListener(v -> {
            if (isGroupOwner()) {
                inviteMenu.show();
            }
        });
        mGdetialInviteTips.setOnClickListener(v -> {
            if (isGroupOwner()) {
                inviteMenu.show();
            }
        });

        //修改群名称
        mLlGroupName.setOnClickListener(v -> {

            // A new dialog is created on each tap by the owner, so its listener always sees the
            // current group object.
            if (isGroupOwner()) {
                nameDialog = EditDialogFragment.newInstance(getString(R.string.input_group_name),
                        getString(R.string.input_group_name_hint));
                // A name that is empty after trimming is rejected. The trimmed name is
                // written into group before the request, and the notice text is built from the
                // current nickname.
                nameDialog.setListener((v1, input) -> {
                    if (TextUtils.isEmpty(input) || input.trim().isEmpty()) {
                        showMsg(R.string.group_name_not_empty);
                    } else {
                        group.groupName = input.trim();
                        String msg = currentAccount.nickName + getString(R.string.change_group_name) + input.trim();

                        mPresenter.modifyGroupName(1, msg, group);
                    }

                });

                // The dialog's simple class name is used as its fragment tag.
                nameDialog.showDialog(getChildFragmentManager(), nameDialog.getClass().getSimpleName());
            }

        });

        // The lambda reads clearDialog only when clicked, and it is assigned just below in this
        // same method, so it is set before any click.
        mGdetialClear.setOnClickListener(v -> clearDialog.show());

        mGroupInfo.setOnClickListener(v -> {

            if (null == group) {
                return;
            }
            targetFragment4P(GDetialMoreFragment.class.getName(), group);
        });

        // This uses chatParam for the conversation and target ids, or groupId as a group chat when
        // the screen was opened with a group. After clearing, the change is
        // broadcast on the cleanmsg content URI with the target id appended. Group chats also
        // store the clear time in milliseconds, as a string.
        clearDialog = new DeleteDialog(mActivity, R.style.ButtomDialogStyle, v -> {
            showMsg(R.string.delete_message_ok);

            String targetId = chatParam != null ? chatParam.getTargetId() : groupId;
            ChatManager.getInstance().getMessageStore().clearMessages(targetId, true);
            Uri uri = Uri.withAppendedPath(
                    Uri.parse("content://com.obsatro.app.notify.provider/cleanmsg/id"),
                    targetId);

            // A null observer means every observer registered on this uri is notified.
            mActivity.getContentResolver().notifyChange(uri, null);
            if (chatParam == null || chatParam.getChatType() == 1) {
                AppConfig.saveClearTime(targetId, System.currentTimeMillis() + "");
            }
            // The screen closes after a clear, so it does not show state from before the clear.
            if (null != mActivity) {
                mActivity.finish();
            }

        });

        /**
         * 点击处理
         * 非群主
         * 1.打开他人的详情/打开自己设置
         * 2.最后一项打开邀请
         * 群主
         * 1.打开他人的详情/打开自己的资料
         * 2.最后一项打开踢人的界面
         * 3.倒数第二项打开邀请
         */
        mGroupPerson.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter's count includes the action cells at the end. For the owner with a count
            // of 7, position 6 opens member removal, 5 opens invite, and 0 to 4 are members.
            int realLen = memberAdapter.getCount();

            if (isGroupOwner()) {
                if (position == (realLen - 1)) {
                    // Started for a result, so returning with RESULT_OK falls into the default
                    // branch of onActivityResult and group info is fetched again.
                    targetFragment4SForResult(DelMemberFragment.class.getName(), groupId);
                } else if (position == (realLen - 2)) {

                    // The owner's invite always passes a confirm flag of 1.
                    CreateGroupFragment.GroupType groupType = new CreateGroupFragment.GroupType("GROUP_INVITE", groupId, 1);
                    targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                    mActivity.overridePendingTransition(R.anim.up_down_enter, R.anim.up_down_exit);
                } else {
                    GroupMember member = (GroupMember) memberAdapter.getItem(position);
                    // Tapping your own cell opens your personal info for the owner. The non-owner
                    // branch opens settings instead.
                    if (member.account != null && member.account.equals(currentAccount.innerAccount)) {
                        ActivityRouter.startActivity(mActivity,"com.fenlatro.app.my.personal_info.PersonalInfoActivity");

                    } else {
                        Chat chat = new Chat(0, member.getAccount(), member.getNickName());
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            } else {
                if (position == (realLen - 1)) {
                    // A non-owner can invite only when allowInvites() is 1. The confirm flag
                    // defaults to 1 and becomes 0 when inviteNeedConfirm() is 1. For example,
                    // allowInvites 1 with inviteNeedConfirm 1 gives GroupType with confirm 0.
                    if (group != null && group.allowInvites() != 1) {
                        showMsg("仅群主可以邀请");
                        return;
                    }

                    int confirm = 1;
                    if (group != null && group.inviteNeedConfirm() == 1) {
                        confirm = 0;
                    }
                    CreateGroupFragment.GroupType groupType = new CreateGroupFragment.GroupType("GROUP_INVITE", groupId, confirm);
                    targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                } else {
                    GroupMember member = (GroupMember) memberAdapter.getItem(position);
                    LogUtils.debug(GDetialFragment.class.getSimpleName(), member.account + "\t" + currentAccount.innerAccount);
                    if (member.account != null && member.account.equals(currentAccount.innerAccount)) {
                        //跳转我的设置
                        ActivityRouter.startActivity(mActivity,"com.fenlatro.app.my.setting.MySettingActivity");

                    } else {
                        Chat chat = new Chat(0, member.getAccount(), member.getNickName());
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {

        // Back on the top bar finishes the host activity rather than popping a fragment.
        mGdetialTopbar.setOnBackClickListener(v -> mActivity.finish());
        mGdetialTopbar.setTitle(R.string.shequnxinxi, R.color.default_text_color);

        // The account is read once here and later used to recognise your own member entry.
        currentAccount = AccountManager.getInstance().getAccount();
        // groupId comes from chatParam first. When a group was also passed, the block below
        // overwrites it with group.groupId.
        if (null != chatParam) {
            groupId = chatParam.getTargetId();
        }

        mManagerMore.setOnClickListener(v -> {
            if (null == group) {
                return;
            }
            targetFragment4S(ChangeGroupOwnerFragment.class.getName(), group.groupId);
        });

        // Built with this view and the same members list the adapter shows. The reference is not
        // kept here.
        new GroupMemberLoader(this, members);
        // With a group already known, the adapter gets the owner id, and the switch and rows are
        // set at once. Without one, the adapter starts without an owner and online group info is
        // also requested.
        if (group != null) {
            groupId = group.groupId;
            mPresenter.loadGroup(groupId);
            memberAdapter = new GroupMemberAdapter(mActivity, members, group.groupOwner);
            // Called for its side effects: it sets isOwner and the adapter's owner flag. It must
            // run after the adapter is created because it calls memberAdapter.setOwner.
            isGroupOwner();
            mDetialDisturbingSlide.setDefaultState(group.isBother == 1);
            //群主和非群主显示不同UI
            refreshActionVisibility(group);
        } else {
            //后台更新群信息
            mPresenter.loadGroup(groupId);
            LogUtils.info("logN", "测试222");
            memberAdapter = new GroupMemberAdapter(mActivity, members);
            mPresenter.getOnlineGroupInfo(groupId);
        }

        inviteOptions = getResources().getStringArray(R.array.group_chat_invite);
        // Five members per row in the grid.
        mGroupPerson.setNumColumns(5);
        mGroupPerson.setAdapter(memberAdapter);

        // Each option sends a request only when inviteAuth differs from that mode. Otherwise it
        // shows the already-current message. inviteAuth changes only when a presenter setter
        // callback runs.
        inviteMenu = new InviteDialog(mActivity, inviteOptions, R.style.ButtomDialogStyle, new InviteDialog.InviteDialogListener() {
            // 完全开放
            @Override
            public void onOpenSelected(View view) {
                if (inviteAuth != 2) {
                    mPresenter.setInviteOpen(groupId);
                } else {
                    showMsg(R.string.current_staus_yes);
                }
            }

            // 限定群内
            @Override
            public void onGroupSelected(View view) {
                if (inviteAuth != 1) {
                    mPresenter.setInviteGroup(groupId);
                } else {
                    showMsg(R.string.current_staus_yes);
                }
            }

            // 仅群主邀请
            @Override
            public void onOwnerOnlySelected(View view) {
                if (inviteAuth != 0) {
                    mPresenter.setInviteOwnerOnly(groupId);
                } else {
                    showMsg(R.string.current_staus_yes);
                }
            }
        });

        // First operation picks from the album and second takes a photo. Both results come back
        // through onActivityResult.
        avatarPicker = new BottomOperationDialog(mActivity, mActivity.getWindow(), getString(R.string.code_from_local),
                getString(R.string.code_camera));
        avatarPicker.setOperation1ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is needed before the album picker starts. Request code 4097
                // is matched in onActivityResult, and the dialog closes only once permission is
                // granted.
                mActivity
                        .checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                            @Override
                            public void onGranted() {

                                avatarPicker.dismiss();
                                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
                                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                // 相册选图
                                startActivityForResult(openAlbumIntent, 4097);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                onPermissionDenied();
                            }
                        });
            }
        });
        avatarPicker.setOperation2ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the album option, the dialog closes before the permission check, whatever
                // the outcome.
                avatarPicker.dismiss();

                mActivity
                        .checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // 拍照
                                cameraFile = UriUtils.with(GDetialFragment.this)
                                        .takePhoto(4098);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                onPermissionDenied();
                            }
                        });
            }
        });

        //修改群昵称
        mLlSelfNickname.setOnClickListener(v -> {
            if (null == group) {
                return;
            }

            // The entered nickname is sent as typed for group.groupId. The result comes back
            // through onNicknameChanged.
            nicknameDialog = EditDialogFragment.newInstance(getString(R.string.my_nickname_ingroup),
                    getString(R.string.gdetial_search));
            nicknameDialog.setListener((v1, nickname) -> mPresenter.modifyNickname(group.groupId, nickname));
            nicknameDialog.showDialog(getChildFragmentManager(), nicknameDialog.getClass().getSimpleName());
        });
    }

    @Override
    public void setGroupRole(int role) {
        // Only stores the role. The rows change on the next refreshActionVisibility, for example
        // from onGroupInfoLoaded.
        memberRole = role;
    }

    @Override
    public void setInviteOpenAuth() {
        // Presenter callback after the open mode is set.
        inviteAuth = 2;
        mGdetialInviteTips.setText(getString(R.string.group_invite_open));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Camera (4098) and album (4097) go to cropping with request
        // code 3, code 3 then uploads, and any other code refetches group info.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4098) { // 拍照
                if (cameraFile != null && cameraFile.exists()) {
                    // The camera file goes through getFileUri so the crop activity receives a uri
                    // it can open. Output is 700 by 700, with a fixed aspect ratio for the camera
                    // and a free one for the album.
                    cropImage(getFileUri(getHostActivity(), cameraFile), 700, 700, 3,
                            true);
                }
            } else if (requestCode == 4097) { // 从相册取图片
                if (data != null) {
                    cropImage(data.getData(), 700, 700, 3, false);
                }
            } else if (requestCode == 3) {
                //更换头像
                onImagePicked(data);
            } else {
                LogUtils.debug(GDetialFragment.class.getSimpleName(), "====onActivityResult ===getGroupInfo=============");
                mPresenter.getOnlineGroupInfo(groupId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to this view. mUnbinder is kept so the binding
        // can be released later.
        View view = inflater.inflate(R.layout.fragment_gdetial, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // Resets scrolling to the top each time the screen becomes visible again.
        if (mGdetialParent != null) {
            mGdetialParent.scrollTo(0, 0);
        }
        super.onResume();
    }

    @Override
    public void succeed(Object data) {
        // Bus event code 9 closes the screen, and codes 12 and 13 refetch group info. Other data
        // is ignored.
        if (data instanceof BusEvent) {
            BusEvent event = (BusEvent) data;
            if (9 == event.code) {
                mActivity.finish();
            } else if (12 == event.code || 13 == event.code) {
                LogUtils.debug(GDetialFragment.class.getSimpleName(), "=== succeed==getOnlineGroupInfo===========");
                mPresenter.getOnlineGroupInfo(groupId);
            }
        }
    }

    @Override
    public void setInviteGroupAuth() {
        inviteAuth = 1;
        mGdetialInviteTips.setText(getString(R.string.group_invite_group));
    }

    /**
     * 加载
     */
    @Override
    public void onGroupInfoLoaded(ImGroup data) {
        // Replaces the held group with the loaded one, so later clicks act on fresh data.
        group = data;
        mGdetialNameTips.setText(group.groupName);
        mGdetialTopbar.setTitle(group.groupName, R.color.default_text_color);

        // Clearing and refilling keeps the same list instance that the adapter and
        // GroupMemberLoader hold.
        members.clear();
        members.addAll(group.mUserList);
        mDetialDisturbingSlide.setDefaultState(group.isBother == 1);

        // 只有群主才显示可见范围设置
        if (isGroupOwner()) {
            // Only the owner sees the visibility row. The switch is on when getAuth_see() is 0.
            mAuthSeeLayout.setVisibility(View.VISIBLE);
            mAuthSeeLine.setVisibility(View.VISIBLE);
            mAuthSeeSlide.setDefaultState(group.getAuth_see() == 0);
        } else {
            mAuthSeeLayout.setVisibility(View.GONE);
            mAuthSeeLine.setVisibility(View.GONE);
        }

        //群主和非群主显示不同UI
        refreshActionVisibility(data);

        // 1000 / 24 is 41 in integer math, so the more-members link shows from 42 members up. For
        // example, 41 members hides it and 42 shows it.
        boolean memberMoreExist = members.size() <= (1000 / 24) ? false : true;
        mGroupInfo.setVisibility(memberMoreExist ? View.VISIBLE : View.GONE);

        ImageLoader.load(mActivity, data.groupLogo, mGroupIco);

        // 获取群成员的group_nickname
        if (this.group != null && this.group.mUserList != null && this.group.mUserList.size() > 0) {
            for (int i = 0; i < this.group.mUserList.size(); i++) {
                GroupMember groupMember = this.group.mUserList.get(i);
                if (groupMember != null && groupMember.account != null && groupMember.account.equals(currentAccount.innerAccount)) {
                    mGdetialSelfnicknameTips.setText(groupMember.getNickName());
                    break;
                }
            }
        }
        // Runs last so the grid redraws with the refilled list and the scroll is reset.
        refreshMemberGrid();
    }

    /**
     * Compares the signed-in account's innerAccount with groupOwner and pushes the result into the
     * adapter on every call. With no group it returns the last cached value.
     */
    private boolean isGroupOwner() {
        if (group != null) {
            isOwner = AccountManager.getInstance().getAccount().innerAccount.equals(group.groupOwner);
            memberAdapter.setOwner(isOwner);
        }
        return isOwner;
    }

    /**
     * Switches rows and the main button between the owner and non-owner layouts. For the owner,
     * auth 0, 1 or 2 sets inviteAuth and the tip. Any other auth, or null data, leaves both as
     * they were.
     */
    private void refreshActionVisibility(ImGroup data) {
        //群主和非群主显示不同UI
        if (isGroupOwner()) {
            mGdetialInviteTips.setVisibility(View.VISIBLE);
            mGdetialInvite.setVisibility(View.VISIBLE);
            mGdetialInviteLine.setVisibility(View.VISIBLE);

            mGdetialNameTips.setVisibility(View.VISIBLE);
            mGdetialClear.setVisibility(View.VISIBLE);

            ll_shequnquan.setVisibility(View.VISIBLE);

            mLlSelfNickname.setVisibility(View.VISIBLE);
            mLlSelfNickname_line.setVisibility(View.VISIBLE);

            mManagerMore.setVisibility(View.GONE);

            mGroupDismiss.setText(R.string.group_dismiss);

            if (data != null) {
                LogUtils.debug(GDetialFragment.class.getSimpleName(), data.toString());
            }

            //群主邀请方式status
            if (data != null && data.auth == 1) {
                inviteAuth = 1;
                mGdetialInviteTips.setText(getString(R.string.group_invite_group));
            } else if (data != null && data.auth == 2) {
                inviteAuth = 2;
                mGdetialInviteTips.setText(getString(R.string.group_invite_open));
            } else if (data != null && data.auth == 0) {
                inviteAuth = 0;
                mGdetialInviteTips.setText(getString(R.string.group_invite_only));
            }

        } else {
            // Non-owners never see invite settings. Which other rows show depends on memberRole,
            // and roles outside 1 to 3 leave them as they were.
            mGdetialInviteTips.setVisibility(View.GONE);
            mGdetialInvite.setVisibility(View.GONE);
            mGdetialInviteLine.setVisibility(View.GONE);
            mManagerMore.setVisibility(View.GONE);
            mGdetialNameTips.setVisibility(View.VISIBLE);

            if (memberRole == 1) {
                mGdetialClear.setVisibility(View.VISIBLE);
                ll_shequnquan.setVisibility(View.VISIBLE);

                mLlSelfNickname.setVisibility(View.VISIBLE);
                mLlSelfNickname_line.setVisibility(View.VISIBLE);

                mGroupDismiss.setText(R.string.group_leave);
            } else if (memberRole == 2) {
                mGdetialClear.setVisibility(View.GONE);
                ll_shequnquan.setVisibility(View.GONE);

                mGroupDismiss.setText(R.string.art_enter_group);
            } else if (memberRole == 3) {
                mGroupDismiss.setText(R.string.art_enter_group);
                // Role 3 keeps the enter label but makes the button unclickable and greys it out.
                mGroupDismiss.setClickable(false);
                mGroupDismiss.setBackgroundResource(R.drawable.exit_button_noable_click);

                mGdetialClear.setVisibility(View.GONE);
                ll_shequnquan.setVisibility(View.GONE);
            }

        }

    }
    /**
     * 是打开图片裁剪界面
     */
    private void cropImage(Uri uri, int outputX, int outputY, int requestCode, boolean isFixAspectRatio) {

        // The uri returned here is the crop output location. onImagePicked reads it when the
        // crop's request code comes back.
        logoUri = ImageCropper.crop(mActivity, uri, outputX, outputY, requestCode, isFixAspectRatio);

    }

    private void uploadGroupLogo() {

        // tempGroup is the same object as group, so group.groupLogo now holds the local path. The
        // old logo value is passed along to the presenter.
        ImGroup tempGroup = group;
        String logoOld = tempGroup.groupLogo;
        tempGroup.groupLogo = logoPath;
        mPresenter.updateGroupLogo(tempGroup, logoOld);
    }

    /**
     * 图片 File 转 Uri 兼容7.0
     */
    public Uri getFileUri(Context context, File file) {
        Uri fileUri;
        // From API 24 a content uri is built through FileProvider with the app's authority. Older
        // versions use a plain file uri.
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(context, "com.obsatro.app.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    @Override
    public void onNicknameChanged(String nickname) {
        // Updates the label at once, then updates the stored member and fetches your member entry
        // again. That entry can come back through onMemberUpdated.
        mGdetialSelfnicknameTips.setText(nickname);
        FriendRepository.getInstance().updateGroupMember(currentAccount.innerAccount, groupId);
        mPresenter.getGroupMember(groupId, currentAccount.innerAccount);
    }
}
