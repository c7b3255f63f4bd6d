/*
 * Butter Knife-style binding for NewWalletActivity. The constructor finds each required view in
 * source, stores it on the activity's fields, then attaches a debouncing click listener to seven
 * action views, and each listener calls target.onClick. unbind undoes this: it nulls every bound
 * field and removes those listeners so the views stop reaching the activity. unbind may be called
 * only once, on a binding whose constructor has finished.
 */
package com.fenlatro.app.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlatro.app.ui.view.CountView;
import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableScrollView;
import com.obsatro.app.R;

/** Binds NewWalletActivity's views and sends the clicks of its actions to onClick. */
public class NewWalletActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already released.
   */
  private NewWalletActivity target;

  /**
   * Sized for the seven ids listed in the constructor. The array length and that ids list must
   * stay equal: more ids overflow the array, and fewer leave null slots that unbind then
   * dereferences.
   */
  private final View[] clickViews = new View[7];

  public NewWalletActivity_ViewBinding(final NewWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with the id or the view is not of the
    // given class; the quoted text goes into that error's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullableScrollView.class);
    target.refreshViews = Utils.findRequiredViewAsType(source, R.id.refresh_views, "field 'refreshViews'", PullToRefreshLayout.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", CountView.class);
    target.yueName = Utils.findRequiredViewAsType(source, R.id.yue_name, "field 'yueName'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.wallet_conf, "field 'mGridView'", NoScrollGridView.class);
    // This view is also in the click ids below, so it is both a bound field and a click source.
    target.dianzitihuoquan = Utils.findRequiredViewAsType(source, R.id.dianzitihuoquan, "field 'dianzitihuoquan'", RelativeLayout.class);
    target.walletNum4Walletlogo1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletlogo1, "field 'walletNum4Walletlogo1'", ImageView.class);
    target.walletNum4Walletname1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletname1, "field 'walletNum4Walletname1'", TextView.class);
    target.walletNum4Yue1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue1, "field 'walletNum4Yue1'", TextView.class);
    target.walletNum4YueXiaoshu1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue_xiaoshu1, "field 'walletNum4YueXiaoshu1'", TextView.class);
    target.walletNum4WalletLin = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_wallet_lin, "field 'walletNum4WalletLin'", LinearLayout.class);
    target.walletNum4Walletlogo2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletlogo2, "field 'walletNum4Walletlogo2'", ImageView.class);
    target.walletNum4Walletname2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletname2, "field 'walletNum4Walletname2'", TextView.class);
    target.walletNum4Yue2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue2, "field 'walletNum4Yue2'", TextView.class);
    target.walletNum4YueXiaoshu2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue_xiaoshu2, "field 'walletNum4YueXiaoshu2'", TextView.class);
    target.walletNum4WalletLin2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_wallet_lin2, "field 'walletNum4WalletLin2'", LinearLayout.class);
    target.walletNum4Walletlogo3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletlogo3, "field 'walletNum4Walletlogo3'", ImageView.class);
    target.walletNum4Walletname3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletname3, "field 'walletNum4Walletname3'", TextView.class);
    target.walletNum4Yue3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue3, "field 'walletNum4Yue3'", TextView.class);
    target.walletNum4YueXiaoshu3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue_xiaoshu3, "field 'walletNum4YueXiaoshu3'", TextView.class);
    target.walletNum4WalletLin3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_wallet_lin3, "field 'walletNum4WalletLin3'", LinearLayout.class);
    target.walletNum4 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4, "field 'walletNum4'", LinearLayout.class);
    target.walletItemOne = Utils.findRequiredViewAsType(source, R.id.wallet_item_one, "field 'walletItemOne'", CountView.class);
    target.walletItemOneTitle = Utils.findRequiredViewAsType(source, R.id.wallet_item_one_title, "field 'walletItemOneTitle'", TextView.class);
    target.walletNum3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_3, "field 'walletNum3'", NoScrollGridView.class);
    // All seven views share target.onClick, so the view passed in is the only thing that tells the
    // actions apart. The order here only decides which clickViews slot each view takes.
    int[] ids = {R.id.zhanghuchongzhi, R.id.zhanghuzhuanzhang, R.id.huikuanguanli, R.id.bangdingyinhangka, R.id.chongzhimima, R.id.dianzitihuoquan, R.id.gerenshoukuan};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
      // main thread, so a fast double tap runs onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Here target is the constructor's final parameter, not the field, so it still points at
          // the activity after unbind. Removing the listeners in unbind is what stops this call
          // from happening afterwards.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    NewWalletActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.title = null;
    target.scrollView = null;
    target.refreshViews = null;
    target.yue = null;
    target.yueName = null;
    target.mGridView = null;
    target.dianzitihuoquan = null;
    target.walletNum4Walletlogo1 = null;
    target.walletNum4Walletname1 = null;
    target.walletNum4Yue1 = null;
    target.walletNum4YueXiaoshu1 = null;
    target.walletNum4WalletLin = null;
    target.walletNum4Walletlogo2 = null;
    target.walletNum4Walletname2 = null;
    target.walletNum4Yue2 = null;
    target.walletNum4YueXiaoshu2 = null;
    target.walletNum4WalletLin2 = null;
    target.walletNum4Walletlogo3 = null;
    target.walletNum4Walletname3 = null;
    target.walletNum4Yue3 = null;
    target.walletNum4YueXiaoshu3 = null;
    target.walletNum4WalletLin3 = null;
    target.walletNum4 = null;
    target.walletItemOne = null;
    target.walletItemOneTitle = null;
    target.walletNum3 = null;
    // Relies on every slot having been filled, which the constructor does once all seven ids are
    // found.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
