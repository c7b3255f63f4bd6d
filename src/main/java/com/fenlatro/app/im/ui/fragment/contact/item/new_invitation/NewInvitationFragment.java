/*
 * Invitation screen that offers several ways to add friends: the user's QR page, a QR scanner, the
 * local contact list, and sharing to QQ or WeChat. initViews creates the share presenter, sets up
 * the title bar and search box, and then creates the QQ and WeChat SDK objects; initEvents wires
 * the entry rows. The QQ and WeChat rows open a share dialog with a tips list, and a ShareResult
 * passed to succeed decides which share call the presenter makes with those SDK objects. Tapping
 * search slides the whole layout up, and a result with request code 1 slides it back down.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.new_invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import app.base.fragment.BaseDialogFragment;
import app.base.mvp.BaseFragment;
import app.im.contact.share.InvitationAnimationListener;
import app.im.contact.share.ShareActions;
import app.im.contact.share.SharePresenter;
import app.im.contact.share.ShareView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.ShareResult;
import com.fenlatro.app.im.ui.dialog.share.ShareDialogFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import com.fenlatro.app.im.ui.fragment.qrcode.QRCodeFragment;
import com.fenlatro.app.im.ui.view.DrawableCenterTextView;
import app.res.MiscRes;
import app.ui.ids.ColorResources;
import app.ui.ids.DimenRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ads.DensityUtil;
import app.util.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewInvitationFragment extends BaseFragment<ShareActions> implements ShareView {

    @BindView(ViewIds.contact_invitation_topbar)
    public TopBackBar mContactInvitationTopbar;
    @BindView(ViewIds.new_invitation_qr)
    public View mNewInvitationQr;
    @BindView(ViewIds.new_invitation_scan)
    public View mNewInvitationScan;
    @BindView(ViewIds.new_invitation_contatc)
    public View mNewInvitationContatc;
    @BindView(ViewIds.new_invitation_qq)
    public View mNewInvitationQq;
    @BindView(ViewIds.new_invitation_wechat)
    public View mNewInvitationWechat;
    @BindView(ViewIds.contact_invitation_parent)
    public LinearLayout mContactInvitationParent;
    @BindView(ViewIds.search)
    public DrawableCenterTextView mSearch;
    @BindView(ViewIds.ic_qq)
    public ImageView mIcQq;
    @BindView(ViewIds.ic_qq_tv)
    public TextView mIcQqTv;
    @BindView(ViewIds.ic_wechat)
    public ImageView mIcWechat;
    @BindView(ViewIds.ic_wechat_tv)
    public TextView mIcWechatTv;
    /**
     * Created in registerSdks at the end of initViews; succeed passes them to the presenter, so it
     * relies on initViews having run first.
     */
    public Tencent tencent;
    public IWXAPI wxApi;
    /**
     * Mode values passed to the presenter's share calls. WeChat and QQ use separate numbering, so
     * 1 means group for WeChat but friend for QQ.
     */
    private final static int WXMODE_FRIEND = 0;
    private final static int WXMODE_GROUP = 1;
    private final static int QQMODE_FRIEND = 1;
    private final static int QQMODE_GROUP = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_new_invitation, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvents() {
        mNewInvitationQr.setOnClickListener(view -> {
            // Opens an activity through the router by class name, while the next two rows switch
            // fragments.
            ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.MyQR");
        });
        mNewInvitationScan.setOnClickListener(view -> targetFragment(QRCodeFragment.class.getName()));
        mNewInvitationContatc.setOnClickListener(view -> targetFragment(LocalContactFragment.class.getName()));
        mNewInvitationQq.setOnClickListener(view -> {
            // The QQ dialog gets code 1 and the WeChat dialog code 0, each with its own tips array
            // copied into a new ArrayList.
            List<String> from = Arrays.asList(getResources().getStringArray(MiscRes.qq_tips));
            BaseDialogFragment friendDialogFragment = ShareDialogFragment.newInstance(1, new ArrayList<>(from));
            friendDialogFragment.show(getChildFragmentManager(), friendDialogFragment.getClass().getSimpleName());
        });
        mNewInvitationWechat.setOnClickListener(view -> {
            List<String> from = Arrays.asList(getResources().getStringArray(MiscRes.weixin_tips));
            BaseDialogFragment friendDialogFragment = ShareDialogFragment.newInstance(0, new ArrayList<>(from));
            friendDialogFragment.show(getChildFragmentManager(), friendDialogFragment.getClass().getSimpleName());
        });
    }

    /**
     * Must run before any share result arrives, since succeed hands both objects to the presenter.
     */
    public final void registerSdks() {
        //注册QQ
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
        //注册微信
        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Distance in pixels the layout was slid up by the search tap; 0 means it is not slid.
     */
    public int slideOffset;

    @Override
    public void initViews() {
        // The presenter is constructed with this view; the instance is not kept here.
        new SharePresenter(this);
        mContactInvitationTopbar.setOnBackClickListener(v -> mActivity.finish());
        mContactInvitationTopbar.setTitle(StringRes.new_invation_title, ColorResources.default_titlebar_title_color);
        setLeftDrawable(mSearch, DrawableRes.common_search, getDimension(DimenRes.search_drawable_size));
        mSearch.setText(StringRes.search);
        mSearch.setOnClickListener(v -> {
            LogUtils.debug("NewInvitationFragment","=========1========");
            int[] location = new int[2];
            mSearch.getLocationOnScreen(location);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSearch.getLayoutParams();
            // The offset is the search box's screen y minus the status bar height and its top
            // margin. For example, y 300, a 60 px bar and a 20 px margin give 220, so the parent
            // moves up 220 px.
            slideOffset = location[1] - DensityUtil.getStatusBarHeight() - params.topMargin;
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -slideOffset);// 平移动画
            animation.setDuration(100);// 动画持续时间
            // fillAfter keeps the layout drawn at the slid position after the 100 ms run, because
            // a view animation does not move the real layout.
            animation.setFillAfter(true);
            animation.setAnimationListener(new InvitationAnimationListener(this));
            LogUtils.debug("NewInvitationFragment","=========2========");
            mContactInvitationParent.startAnimation(animation);
        });
        registerSdks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // slide the layout back after returning from the search
        if (requestCode == 1) {
            // Resetting slideOffset to 0 after sliding back keeps a repeated result from sliding
            // the layout further down.
            if (slideOffset != 0) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, -slideOffset, 0);
                animation.setDuration(100);
                animation.setFillAfter(true);
                mContactInvitationParent.startAnimation(animation);
                slideOffset = 0;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void succeed(Object object) {
        // Anything other than a ShareResult is ignored. subCode 0 goes to WeChat and any other
        // value goes to QQ, while errorCode picks the mode. errorCode 0 with subCode 0 shares to
        // WeChat friends; errorCode 0 with subCode 1 shares to a QQ group; a nonzero errorCode
        // with subCode 0 shares to a WeChat group; any other combination shares to a QQ friend.
        if (object instanceof ShareResult) {
            ShareResult result = (ShareResult) object;
            if (result.errorCode == 0) {
                if (result.subCode == WXMODE_FRIEND)
                    mPresenter.shareToWechat(wxApi, WXMODE_FRIEND);
                else mPresenter.shareToQQ(tencent, QQMODE_GROUP);
            } else {
                if (result.subCode == WXMODE_FRIEND)
                    mPresenter.shareToWechat(wxApi, WXMODE_GROUP);
                else mPresenter.shareToQQ(tencent, QQMODE_FRIEND);
            }
        }
    }
}
