/*
 * Connects the views of one inflated layout to a NewMeFragment and routes clicks on them back to
 * it. The constructor finds each view by id, casts it where the fragment holds a typed field, and
 * puts one debouncing listener on each clickable view. Every listener calls the same
 * target.onViewClicked, so that method has to tell the views apart by the clicked view. unbind
 * reverses the work once: it clears the fragment's fields and removes every listener, and a second
 * call throws.
 */
package com.fenlatro.app.base.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlatro.app.my.view.CircularImage;
import com.obsatro.app.R;

public class NewMeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that gets the fields and the clicks. It is set to null in unbind, which is
   * how a repeated unbind is detected.
   */
  public NewMeFragment target;

  /**
   * The view fields from here on keep each clicked view so unbind can remove its listener,
   * including views the fragment has no field for.
   */
  public View viewGouwuche;

  public View viewMarqueeView;

  public View viewSignbtn;

  public View viewUserSetting;

  public View viewUserinfoLin;

  public View viewShoucangLinearLayout;

  public View viewShoucangLinearLayout1;

  public View viewZujiLinearLayout;

  public View viewDaifukuan;

  public View viewDaifahuo;

  public View viewDaishouhuo;

  public View viewDaipingjia;

  public View viewShouhou;

  public View viewWallet;

  public View viewKuaisumaidan;

  public View viewXianxiadingdan;

  public View viewAllOrder;

  /**
   * source must be the root that contains every id used below. A missing id makes the lookup
   * throw, and the quoted description names the field or method in that error.
   */
  public NewMeFragment_ViewBinding(final NewMeFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and casts it to the given class. It throws if the view is absent or
    // has the wrong type, so the layout and the field types must stay in step.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
    target.imgHeadLogo = Utils.findRequiredViewAsType(source, R.id.img_head_logo, "field 'imgHeadLogo'", CircularImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rankTextView, "field 'rankTextView'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.soucangnumTextView = Utils.findRequiredViewAsType(source, R.id.soucangnumTextView, "field 'soucangnumTextView'", TextView.class);
    target.guanzhunumTextView = Utils.findRequiredViewAsType(source, R.id.guanzhunumTextView, "field 'guanzhunumTextView'", TextView.class);
    target.zujinumTextView = Utils.findRequiredViewAsType(source, R.id.zujinumTextView, "field 'zujinumTextView'", TextView.class);

    target.mWaitPayCount = Utils.findRequiredViewAsType(source, R.id.wait_pay_count, "field 'mWaitPayCount'", TextView.class);
    target.mWaitSendCount = Utils.findRequiredViewAsType(source, R.id.wait_send_count, "field 'mWaitSendCount'", TextView.class);
    target.mWaitGetCount = Utils.findRequiredViewAsType(source, R.id.wait_get_count, "field 'mWaitGetCount'", TextView.class);
    target.mWaitRateCount = Utils.findRequiredViewAsType(source, R.id.wait_rate_count, "field 'mWaitRateCount'", TextView.class);
    target.mShouhouCount = Utils.findRequiredViewAsType(source, R.id.shouhou_count, "field 'mShouhouCount'", TextView.class);

    // Looks up the view untyped because the same view both fills a field and gets a listener.
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.gouwuche, "field 'gouwuche' and method 'onViewClicked'");
    target.gouwuche = Utils.castView(view, R.id.gouwuche, "field 'gouwuche'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewGouwuche = view;
    // The ButterKnife debouncer ignores further clicks until the main thread has processed the
    // current one. Its enabled flag is shared by all such listeners, so two quick taps on
    // different views here run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener forwards the clicked view itself, not an id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marquee_view, "field 'marqueeView' and method 'onViewClicked'");
    target.marqueeView = Utils.castView(view, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    viewMarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only, with no click handler.
    target.meMenu = Utils.findRequiredViewAsType(source, R.id.me_menu, "field 'meMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.signbtn, "field 'signbtn' and method 'onViewClicked'");
    target.signbtn = Utils.castView(view, R.id.signbtn, "field 'signbtn'", ImageView.class);
    viewSignbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only binding: the fragment gets no field for this view, so viewUserSetting is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    viewUserSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_lin, "method 'onViewClicked'");
    viewUserinfoLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangLinearLayout, "method 'onViewClicked'");
    viewShoucangLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangLinearLayout1, "method 'onViewClicked'");
    viewShoucangLinearLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zujiLinearLayout, "method 'onViewClicked'");
    viewZujiLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifukuan, "method 'onViewClicked'");
    viewDaifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "method 'onViewClicked'");
    viewDaifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouhuo, "method 'onViewClicked'");
    viewDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daipingjia, "method 'onViewClicked'");
    viewDaipingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou, "method 'onViewClicked'");
    viewShouhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaisumaidan, "method 'onViewClicked'");
    viewKuaisumaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xianxiadingdan, "method 'onViewClicked'");
    viewXianxiadingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onViewClicked'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMeFragment target = this.target;
    // A second call finds target already null and fails here rather than dereferencing the cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a call made while this method is running also fails the
    // check above.
    this.target = null;

    // Only fields the constructor assigned are cleared; click-only views never had fragment
    // fields.
    target.topView = null;
    target.imgHeadLogo = null;
    target.name = null;
    target.rankTextView = null;
    target.bianhao = null;
    target.soucangnumTextView = null;
    target.guanzhunumTextView = null;
    target.zujinumTextView = null;

    target.mWaitPayCount = null;
    target.mWaitSendCount = null;
    target.mWaitGetCount = null;
    target.mWaitRateCount = null;
    target.mShouhouCount = null;
    target.gouwuche = null;
    target.marqueeView = null;
    target.meMenu = null;
    target.signbtn = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captured
    // the fragment.
    viewGouwuche.setOnClickListener(null);
    viewGouwuche = null;
    viewMarqueeView.setOnClickListener(null);
    viewMarqueeView = null;
    viewSignbtn.setOnClickListener(null);
    viewSignbtn = null;
    viewUserSetting.setOnClickListener(null);
    viewUserSetting = null;
    viewUserinfoLin.setOnClickListener(null);
    viewUserinfoLin = null;
    viewShoucangLinearLayout.setOnClickListener(null);
    viewShoucangLinearLayout = null;
    viewShoucangLinearLayout1.setOnClickListener(null);
    viewShoucangLinearLayout1 = null;
    viewZujiLinearLayout.setOnClickListener(null);
    viewZujiLinearLayout = null;
    viewDaifukuan.setOnClickListener(null);
    viewDaifukuan = null;
    viewDaifahuo.setOnClickListener(null);
    viewDaifahuo = null;
    viewDaishouhuo.setOnClickListener(null);
    viewDaishouhuo = null;
    viewDaipingjia.setOnClickListener(null);
    viewDaipingjia = null;
    viewShouhou.setOnClickListener(null);
    viewShouhou = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewKuaisumaidan.setOnClickListener(null);
    viewKuaisumaidan = null;
    viewXianxiadingdan.setOnClickListener(null);
    viewXianxiadingdan = null;
    // The last click binding released; the binder now holds no views and no fragment.
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
  }
}
