/*
 * Shows why a group invitation cannot be used, with the group's logo and name plus an error text.
 * getStartIntent packs an ImGroup into a launch intent, getBundleData reads an ImGroup back, and
 * initViews fills the views from it, taking the message from mErrorInfo. The only event is the top
 * bar's back button, which finishes the activity.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.invitate_invalid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImGroup;

import app.ads.ImageLoader;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;

public class InvitateInvalidFragment extends BaseFragment {
  @BindView(4339) public TopBackBar mGroupInvitateConfirmTopbar;
  @BindView(4336) public RoundImageView mGroupInvitateConfirmIco;
  @BindView(4337) public TextView mGroupInvitateConfirmName;
  @BindView(4338) public TextView mGroupInvitateInvalidTips;

  public ImGroup group;

  /**
   * InvitateConfirmFragment calls this after setting mErrorInfo on the group it passes.
   */
  public static Intent getStartIntent(Context context, ImGroup group) {
    return getParIntent(context, group, InvitateInvalidFragment.class.getName());
  }

  @Override
  public void getBundleData(boolean mUIParIsLoadData) {
    super.getBundleData(true);
    // If the parameter is not an ImGroup, group stays null and initViews fails on it.
    Object param = mParamData;
    if (param instanceof ImGroup) {
      group = (ImGroup) param;
    }
  }

  @Override
  public void initEvents() {

  }

  @Override
  public void initViews() {
    mGroupInvitateConfirmTopbar.setOnBackClickListener(view -> mActivity.finish());
    mGroupInvitateConfirmTopbar.setTitle(StringRes.group_invitate_title, ColorResources.default_titlebar_title_color);
    ImageLoader.load(mActivity, group.getGroupLogo(), mGroupInvitateConfirmIco);
    mGroupInvitateConfirmName.setText(group.getGroupName());
    // A null mErrorInfo leaves the tip blank, because TextView shows null as empty text.
    mGroupInvitateInvalidTips.setText(group.mErrorInfo); // 错误信息
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(LayoutRes.fragment_invitate_invalid, container, false);
    this.mUnbinder = ButterKnife.bind(this, view);
    return view;
  }
}
