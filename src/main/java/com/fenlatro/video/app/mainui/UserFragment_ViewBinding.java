/*
 * Binds the views of an inflated fragment layout to the fragment's fields and sends clicks on
 * eighteen of them to the fragment's single onClick(View) handler. The constructor looks up each
 * view by id under the source view, casts it to the field's declared type and stores it on the
 * target. For each clickable view it also keeps its own reference in a view* field and attaches a
 * debouncing listener. unbind() may succeed only once: it nulls the target's view fields, then
 * uses the kept references to detach every listener and drops them.
 */
package com.fenlatro.video.app.mainui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.ids.ViewIds;

/**
 * Implements the library's Unbinder contract, so the owner keeps this instance after construction
 * and calls unbind() when the fragment's views are torn down.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set by the constructor and set to null by unbind,
   * which reads null here as "already unbound".
   */
  public UserFragment target;

  /**
   * Each view* field holds the same View object as the matching clickable target field. It is kept
   * here so unbind can still remove the listener after it has nulled the target's fields.
   */
  public View viewCoverImg;

  public View viewBianjiziliao;

  public View viewChatTv;

  public View viewChuchuangLayout;

  public View viewGuanzhu;

  public View viewFocusLine;

  public View viewFansLine;

  public View viewAddsuipai;

  public View viewBackImg;

  public View viewMoreImg;

  public View viewReqLiveTv;

  public View viewStartLiveTv;

  public View viewMamGuanliyuanTv;

  public View viewMamHeimingdanTv;

  public View viewLiveDataTv;

  public View viewLivePreTv;

  public View viewMamProductTv;

  public View viewMyWalletTv;

  /**
   * Needs source to contain every id used below. A missing id or a widget of the wrong type throws
   * IllegalStateException from the library helpers, so binding fails at once instead of leaving a
   * null field.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    // Assigned before any lookup. If a later lookup throws, the constructor never returns an
    // instance, so unbind cannot be called on a partly bound object.
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the raw lookup result so one
    // object can be cast for the field, remembered in a view* field and given a listener.
    View view;
    // The description names both the field and the handler. The library only uses it in the
    // exception message when the id is absent, so changing it affects diagnostics, not behaviour.
    view = Utils.findRequiredView(source, ViewIds.coverImg,
        "field 'mCoverImg' and method 'onClick'");
    // castView checks the found view against ImageView. If the layout puts coverImg on another
    // widget type, binding stops here with an exception naming mCoverImg.
    target.mCoverImg = Utils.castView(view, ViewIds.coverImg, "field 'mCoverImg'", ImageView.class);
    viewCoverImg = view;
    // Every listener in this constructor forwards to the same target.onClick, so the fragment must
    // tell clicks apart by the View it receives. The debouncing base class drops a click that
    // arrives before its posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, the same object stored in viewCoverImg and target.mCoverImg.
        target.onClick(v);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which looks up and casts in one
    // call. No extra reference is kept because no listener needs removing later.
    target.mHeadImg = Utils.findRequiredViewAsType(source, ViewIds.headImg, "field 'mHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, ViewIds.bianjiziliao, "field 'mBianjiziliao' and method 'onClick'");
    target.mBianjiziliao = Utils.castView(view, ViewIds.bianjiziliao, "field 'mBianjiziliao'", TextView.class);
    viewBianjiziliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLivingTv = Utils.findRequiredViewAsType(source, ViewIds.living_tv, "field 'mLivingTv'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.chat_tv, "field 'mChatTv' and method 'onClick'");
    target.mChatTv = Utils.castView(view, ViewIds.chat_tv, "field 'mChatTv'", TextView.class);
    viewChatTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGuanZhuLayout = Utils.findRequiredViewAsType(source, ViewIds.guanzhu_layout, "field 'mGuanZhuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, ViewIds.chuchuang_layout, "field 'mChuChuangLayout' and method 'onClick'");
    target.mChuChuangLayout = Utils.castView(view, ViewIds.chuchuang_layout, "field 'mChuChuangLayout'", LinearLayout.class);
    viewChuchuangLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id guanzhu is distinct from guanzhu_layout bound above. Only this one gets a click
    // listener; the layout field is display-only.
    view = Utils.findRequiredView(source, ViewIds.guanzhu, "field 'mGuanzhu' and method 'onClick'");
    target.mGuanzhu = Utils.castView(view, ViewIds.guanzhu, "field 'mGuanzhu'", TextView.class);
    viewGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNameText = Utils.findRequiredViewAsType(source, ViewIds.nameText, "field 'mNameText'", TextView.class);
    target.mDouyinCodeText = Utils.findRequiredViewAsType(source, ViewIds.douyinCodeText, "field 'mDouyinCodeText'", TextView.class);
    target.mDashanglist = Utils.findRequiredViewAsType(source, ViewIds.dashanglist, "field 'mDashanglist'", ImageView.class);
    // mLine is bound as a plain View, so no cast is made and any widget type under that id is
    // accepted.
    target.mLine = Utils.findRequiredView(source, ViewIds.line, "field 'mLine'");
    // The field is typed EditText, so the layout must use an EditText (or subclass) for
    // describeText, not a TextView.
    target.mDescribeText = Utils.findRequiredViewAsType(source, ViewIds.describeText, "field 'mDescribeText'", EditText.class);
    target.mAgeTextSex = Utils.findRequiredViewAsType(source, ViewIds.ageText_sex, "field 'mAgeTextSex'", ImageView.class);
    target.mAgeText = Utils.findRequiredViewAsType(source, ViewIds.ageText, "field 'mAgeText'", TextView.class);
    target.mRlAge = Utils.findRequiredViewAsType(source, ViewIds.rl_age, "field 'mRlAge'", RelativeLayout.class);
    target.mCityText = Utils.findRequiredViewAsType(source, ViewIds.cityText, "field 'mCityText'", TextView.class);
    target.mStarText = Utils.findRequiredViewAsType(source, ViewIds.starText, "field 'mStarText'", TextView.class);
    target.mLikeText = Utils.findRequiredViewAsType(source, ViewIds.likeText, "field 'mLikeText'", TextView.class);
    target.mLikeTextInfo = Utils.findRequiredViewAsType(source, ViewIds.likeText_info, "field 'mLikeTextInfo'", TextView.class);
    target.mFocusText = Utils.findRequiredViewAsType(source, ViewIds.focusText, "field 'mFocusText'", TextView.class);
    target.mFocusTextInfo = Utils.findRequiredViewAsType(source, ViewIds.focusText_info, "field 'mFocusTextInfo'", TextView.class);
    // The click target is the whole RelativeLayout row. Taps anywhere inside it reach onClick with
    // v == mFocusLine, not with the focusText child bound just above.
    view = Utils.findRequiredView(source, ViewIds.focusLine, "field 'mFocusLine' and method 'onClick'");
    target.mFocusLine = Utils.castView(view, ViewIds.focusLine, "field 'mFocusLine'", RelativeLayout.class);
    viewFocusLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFansText = Utils.findRequiredViewAsType(source, ViewIds.fansText, "field 'mFansText'", TextView.class);
    target.mFansTextInfo = Utils.findRequiredViewAsType(source, ViewIds.fansText_info, "field 'mFansTextInfo'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.fansLine, "field 'mFansLine' and method 'onClick'");
    target.mFansLine = Utils.castView(view, ViewIds.fansLine, "field 'mFansLine'", RelativeLayout.class);
    viewFansLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCamer = Utils.findRequiredViewAsType(source, ViewIds.iv_camer, "field 'mIvCamer'", ImageView.class);
    // mIvCamer above is display-only. Clicks are taken by the enclosing addsuipai RelativeLayout,
    // which is bound here with a listener.
    view = Utils.findRequiredView(source, ViewIds.addsuipai, "field 'mAddsuipai' and method 'onClick'");
    target.mAddsuipai = Utils.castView(view, ViewIds.addsuipai, "field 'mAddsuipai'", RelativeLayout.class);
    viewAddsuipai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.backImg, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, ViewIds.backImg, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, ViewIds.titleText, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.moreImg, "field 'mMoreImg' and method 'onClick'");
    target.mMoreImg = Utils.castView(view, ViewIds.moreImg, "field 'mMoreImg'", ImageView.class);
    viewMoreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar, tab and pager widgets are only located and cast. Their listeners and adapters,
    // if any, must be set by the fragment after this constructor returns.
    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, ViewIds.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, ViewIds.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, ViewIds.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, ViewIds.req_live_tv, "field 'mReqLiveTv' and method 'onClick'");
    target.mReqLiveTv = Utils.castView(view, ViewIds.req_live_tv, "field 'mReqLiveTv'", TextView.class);
    viewReqLiveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.start_live_tv, "field 'mStartLiveTv' and method 'onClick'");
    target.mStartLiveTv = Utils.castView(view, ViewIds.start_live_tv, "field 'mStartLiveTv'", TextView.class);
    viewStartLiveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMamGuanliyuanNum = Utils.findRequiredViewAsType(source, ViewIds.mam_guanliyuan_num, "field 'mMamGuanliyuanNum'", TextView.class);
    target.mMamHeimingdanNum = Utils.findRequiredViewAsType(source, ViewIds.mam_heimingdan_num, "field 'mMamHeimingdanNum'", TextView.class);
    // The id ends in _tv, but it is cast to RelativeLayout and stored in mMamGuanliyuan. The field
    // type must match the widget in the layout, not the id's suffix.
    view = Utils.findRequiredView(source, ViewIds.mam_guanliyuan_tv, "field 'mMamGuanliyuan' and method 'onClick'");
    target.mMamGuanliyuan = Utils.castView(view, ViewIds.mam_guanliyuan_tv, "field 'mMamGuanliyuan'", RelativeLayout.class);
    viewMamGuanliyuanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.mam_heimingdan_tv, "field 'mMamHeimingdan' and method 'onClick'");
    target.mMamHeimingdan = Utils.castView(view, ViewIds.mam_heimingdan_tv, "field 'mMamHeimingdan'", RelativeLayout.class);
    viewMamHeimingdanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.live_data_tv, "field 'mLiveDataTv' and method 'onClick'");
    target.mLiveDataTv = Utils.castView(view, ViewIds.live_data_tv, "field 'mLiveDataTv'", TextView.class);
    viewLiveDataTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.live_pre_tv, "field 'mLivePreTv' and method 'onClick'");
    target.mLivePreTv = Utils.castView(view, ViewIds.live_pre_tv, "field 'mLivePreTv'", TextView.class);
    viewLivePreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.mam_product_tv, "field 'mMamProductTv' and method 'onClick'");
    target.mMamProductTv = Utils.castView(view, ViewIds.mam_product_tv, "field 'mMamProductTv'", TextView.class);
    viewMamProductTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Example: a tap on this view calls target.onClick(v) with v == target.mMyWalletTv ==
    // viewMyWalletTv, because all three come from this one lookup.
    view = Utils.findRequiredView(source, ViewIds.my_wallet_tv, "field 'mMyWalletTv' and method 'onClick'");
    target.mMyWalletTv = Utils.castView(view, ViewIds.my_wallet_tv, "field 'mMyWalletTv'", TextView.class);
    viewMyWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups run in source order. If any earlier lookup throws, these last two fields are never
    // assigned.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, ViewIds.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRightMenuLayout = Utils.findRequiredViewAsType(source, ViewIds.right_menu_layout, "field 'mRightMenuLayout'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding, after the constructor has completed.
   */
  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second call throws rather than silently doing nothing, so double unbinding shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below so that the guard above trips on any later call, even if
    // this one does not finish.
    this.target = null;

    // After these resets the fragment's view fields are null. Fragment code that runs after unbind
    // must not use them.
    target.mCoverImg = null;
    target.mHeadImg = null;
    target.mBianjiziliao = null;
    target.mLivingTv = null;
    target.mChatTv = null;
    target.mGuanZhuLayout = null;
    target.mChuChuangLayout = null;
    target.mGuanzhu = null;
    target.mNameText = null;
    target.mDouyinCodeText = null;
    target.mDashanglist = null;
    target.mLine = null;
    target.mDescribeText = null;
    target.mAgeTextSex = null;
    target.mAgeText = null;
    target.mRlAge = null;
    target.mCityText = null;
    target.mStarText = null;
    target.mLikeText = null;
    target.mLikeTextInfo = null;
    target.mFocusText = null;
    target.mFocusTextInfo = null;
    target.mFocusLine = null;
    target.mFansText = null;
    target.mFansTextInfo = null;
    target.mFansLine = null;
    target.mIvCamer = null;
    target.mAddsuipai = null;
    target.mBackImg = null;
    target.mTitleText = null;
    target.mMoreImg = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mReqLiveTv = null;
    target.mStartLiveTv = null;
    target.mMamGuanliyuanNum = null;
    target.mMamHeimingdanNum = null;
    target.mMamGuanliyuan = null;
    target.mMamHeimingdan = null;
    target.mLiveDataTv = null;
    target.mLivePreTv = null;
    target.mMamProductTv = null;
    target.mMyWalletTv = null;
    target.mDrawerLayout = null;
    target.mRightMenuLayout = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners stops
    // the old views from keeping the fragment reachable.
    viewCoverImg.setOnClickListener(null);
    // Dropping the kept reference lets the detached view be collected even while this binding
    // object is still referenced.
    viewCoverImg = null;
    viewBianjiziliao.setOnClickListener(null);
    viewBianjiziliao = null;
    viewChatTv.setOnClickListener(null);
    viewChatTv = null;
    viewChuchuangLayout.setOnClickListener(null);
    viewChuchuangLayout = null;
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewFocusLine.setOnClickListener(null);
    viewFocusLine = null;
    viewFansLine.setOnClickListener(null);
    viewFansLine = null;
    viewAddsuipai.setOnClickListener(null);
    viewAddsuipai = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewMoreImg.setOnClickListener(null);
    viewMoreImg = null;
    viewReqLiveTv.setOnClickListener(null);
    viewReqLiveTv = null;
    viewStartLiveTv.setOnClickListener(null);
    viewStartLiveTv = null;
    viewMamGuanliyuanTv.setOnClickListener(null);
    viewMamGuanliyuanTv = null;
    viewMamHeimingdanTv.setOnClickListener(null);
    viewMamHeimingdanTv = null;
    viewLiveDataTv.setOnClickListener(null);
    viewLiveDataTv = null;
    viewLivePreTv.setOnClickListener(null);
    viewLivePreTv = null;
    viewMamProductTv.setOnClickListener(null);
    viewMamProductTv = null;
    viewMyWalletTv.setOnClickListener(null);
    // After this the binding holds no views and no fragment. Binding again needs a new instance
    // built from a fresh source view.
    viewMyWalletTv = null;
  }
}
