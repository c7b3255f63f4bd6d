/*
 * Displays a group's QR invitation card: the group's logo and name, plus a QR image the presenter
 * loads for the group id. The share icon in the top bar opens a bottom sheet whose choices either
 * save the code locally or share it. The presenter answers through showQrCode, and through
 * forwardQrImage, which opens the forward screen with the image file. initEvents builds the sheet
 * that the icon later shows.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.fragment.conversion.forward.ForwardFragment;

import app.ads.ImageLoader;
import com.cocosw.bottomsheet.BottomSheet;
import app.ui.ids.DrawableRes;
import app.ui.ids.StringRes;
import app.ui.ids.ColorResources;
import app.base.mvp.BaseFragment;
import base.app.core.im.ui.fragment.detail.group.qr.GroupQRPresenter;
import base.app.core.im.ui.fragment.detail.group.qr.GroupQRShareHelper;
import base.app.core.im.ui.fragment.detail.group.qr.GroupQRView;
import app.ui.ids.LayoutRes;

/**
 * 群聊天详情：群二维码详情展示界面
 */
public class GroupQRFragment extends BaseFragment<GroupQRPresenter> implements GroupQRView {
  @BindView(4354)
  public TopBackBar mGroupQr;
  @BindView(4356)
  public RoundImageView mGroupQrIco;
  @BindView(4357)
  public TextView mGroupQrName;
  @BindView(4355)
  public ImageView mGroupQrContent;
  @BindView(4358)
  public TextView mGroupQrTips;
  public ImGroup group;
  /**
   * Configured once in initEvents; each tap of the share icon builds and shows a fresh dialog from
   * it.
   */
  public BottomSheet.Builder actionSheet;

  @Override
  public void getBundleData(boolean isCache) {
    super.getBundleData(true);
    if (mParamData instanceof ImGroup) {
      group = (ImGroup) mParamData;
    }
  }

  @Override
  public void initEvents() {
    actionSheet = new BottomSheet.Builder(mActivity, com.cocosw.bottomsheet.R.style.BottomSheet_Dialog);
    actionSheet.sheet(1, getString(StringRes.code_save_local));
    actionSheet.sheet(2, getString(StringRes.share_qr));
    actionSheet.sheet(3, getString(StringRes.cancel));//取消
    // index is the id passed to sheet(), not the row position: 1 saves, 2 shares, 3 only
    // dismisses.
    actionSheet.listener((sheet, index) -> {
      switch (index) {
        case 1://保存到本地
          // Relies on group being non-null. initViews closes the screen before wiring the share
          // icon when group is missing, so this sheet cannot be opened then.
          mPresenter.saveQrCode(group.getGroupId());
          break;
        case 2://分享
          mPresenter.shareQrCode(group.getGroupId());
          break;
        case 3://取消
          sheet.dismiss();
          break;
      }
    });
  }

  @Override
  public void initViews() {
    if (group == null) {//无法获取组详细信息
      mActivity.finish();
      return;
    }
    //展示头像
    ImageLoader.load(mActivity, group.groupLogo, mGroupQrIco);
    //展示组名称
    mGroupQrName.setText(group.getGroupName());

    mGroupQr.setOnBackClickListener(v -> mActivity.finish());
    mGroupQr.setTitle(StringRes.group_invitate_title, ColorResources.default_text_color);
    mGroupQr.setRightImage(DrawableRes.im_share_ico, DrawableRes.im_share_ico, v -> actionSheet.build().show());

    // Constructed with this fragment before the first QR load.
    new GroupQRShareHelper(this);
    // The presenter answers with showQrCode, which puts the bitmap into the content image view.
    mPresenter.loadQrCode(group.getGroupId());
  }

  @Override
  public void showQrCode(Bitmap bitmap) {
    mGroupQrContent.setImageBitmap(bitmap);
  }

  @Override
  public void forwardQrImage(String filePath) {
    // filePath is the image file the presenter provides for sharing; the forward screen is started
    // from the host activity.
    Intent intent = ForwardFragment.newShareImageIntent(mActivity, filePath);
    mActivity.startActivity(intent);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(LayoutRes.fragment_group_qr, container, false);
    mUnbinder = ButterKnife.bind(this, root);
    return root;
  }
}
