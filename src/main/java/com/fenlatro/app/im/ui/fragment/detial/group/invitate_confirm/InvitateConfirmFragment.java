/*
 * Shows the group an invitation points to, with its logo, name and member count, and lets the user
 * join it. The ImGroup comes in through getBundleData and is read by initViews and the join
 * button, so it must be set before either runs. Tapping join passes the group id to the presenter.
 * onInviteResult then either opens the invalid-invitation screen with an error text or opens a
 * conversation with the group, and it finishes this activity in both cases.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.invitate_confirm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;

import app.ads.ImageLoader;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import lib.app.core.im.ui.fragment.detail.group.invite.InvitateConfirmPresenter;
import lib.app.core.im.ui.fragment.detail.group.invite.InvitateConfirmPresenterImpl;
import lib.app.core.im.ui.fragment.detail.group.invite.InvitateConfirmView;

public class InvitateConfirmFragment extends BaseFragment<InvitateConfirmPresenter> implements InvitateConfirmView {
  @BindView(4332) public TopBackBar mGroupInvitateConfirmTopbar;
  @BindView(4329) public Button mGroupInvitateConfirmJoin;
  @BindView(4330) public TextView mGroupInvitateConfirmMemberCount;
  @BindView(4331) public TextView mGroupInvitateConfirmName;
  @BindView(4328) public RoundImageView mGroupInvitateConfirmIco;

  /**
   * Null unless the parameter was an ImGroup; initViews and the join click would then fail on it.
   */
  public ImGroup group;

  @Override
  public void onInviteResult(ImGroup group) {
    // Comparing from the literal side keeps a null mInviteId from throwing; null takes the join
    // branch.
    if ("-1".equals(group.mInviteId)) {
      // 需要群主发出的邀请链接
      group.mErrorInfo = getString(StringRes.need_qunzhu_invitation);
      // mErrorInfo is set before the intent is built, since InvitateInvalidFragment shows that
      // text as its tip.
      startActivity(InvitateInvalidFragment.getStartIntent(mActivity, group));
    } else {
      // 邀请进群
      group.mIsQr = true;
      // A null or empty invitePeople is passed as "", so the Chat never receives null there.
      Chat conversation = new Chat(group.getGroupId(), group.getGroupName(), TextUtils.isEmpty(group.invitePeople) ? "" : group.invitePeople,
          3, group.mInviteId, group.groupOwner);
      targetFragment4P(ConversionFragment.class.getName(), conversation);
    }
    // Runs on both branches, so this screen closes once the next one is started.
    mActivity.finish();
  }

  @Override
  public void getBundleData(boolean mUIParIsLoadData) {
    super.getBundleData(true);
    Object param = mParamData;
    if(param instanceof ImGroup){
      group = (ImGroup)param;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(LayoutRes.fragment_invitate_confirm, container, false);
    this.mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void initViews() {
    mGroupInvitateConfirmTopbar.setOnBackClickListener(view -> mActivity.finish());
    mGroupInvitateConfirmTopbar.setTitle(StringRes.invitateconfirm, ColorResources.default_titlebar_title_color);
    ImageLoader.load(mActivity, group.getGroupLogo(), mGroupInvitateConfirmIco);
    mGroupInvitateConfirmName.setText(group.getGroupName());
    // Converted to text first, because an int handed straight to setText would be read as a string
    // resource id.
    mGroupInvitateConfirmMemberCount.setText(String.valueOf(group.mMemberCount));
    new InvitateConfirmPresenterImpl(this);
  }

  @Override
  public void initEvents() {
    // Reads group at click time, so it uses the same object shown in initViews.
    mGroupInvitateConfirmJoin.setOnClickListener(view -> mPresenter.joinGroup(group.getGroupId()));
  }
}
