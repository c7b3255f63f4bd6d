/*
 * Binds a CommodityDetailsFragment to the views of its inflated layout. The constructor looks up
 * each view by its ViewIds id under the given root, casts it to the type the fragment's field
 * expects, and stores it on the fragment. For each clickable view it also attaches a debouncing
 * listener that forwards the click to target.onViewClicked. Views that carry a listener are also
 * kept in this object's own fields so that unbind can detach them later. unbind reverses the work:
 * it clears every fragment field and every listener, and it can succeed only once per binding
 * object.
 */
package com.fenlatro.app.mall.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.fenlatro.app.base.view.bannervew.ImageVideoBannerView;
import com.fenlatro.app.base.view.bannervew.RoundImageCycleView;
import com.fenlatro.app.my.view.Stars;
import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.NoScrollListView;
import com.fenlatro.app.ui.view.TranslucentScrollView;

import app.ui.ids.ViewIds;

/**
 * One instance serves one fragment and one view tree. Its lifetime runs from the constructor to a
 * single unbind call, after which the object is spent.
 */
public class CommodityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. The constructor sets it and unbind clears it first, so a
   * non-null value means the binding is still live.
   */
  public CommodityDetailsFragment target;

  /**
   * This holds the same object as target.back but typed as View. It is kept here because unbind
   * needs it to remove the click listener, and unbind nulls the fragment's fields before it
   * reaches the listener step. The other View fields below follow the same pattern.
   */
  public View backView;

  public View columnView;

  public View productShareView;

  /**
   * The name does not follow the id: this holds the view bound from ViewIds.xuanzeguige. Keep the
   * constructor and unbind in step when renaming.
   */
  public View specSelectView;

  public View businessScoreView;

  public View businessCommandNumView;

  public View pingjiaView;

  public View businessNameView;

  public View busineeProductCountLinView;

  public View busineeProductNewLinView;

  public View productTackwithBusinessView;

  public View jindianView;

  public View gotopView;

  /**
   * This and the next three fields have no matching field on the fragment. These views are bound
   * only for clicks, so these fields are the only references to them.
   */
  public View lineTuijianView;

  public View lineMiaoshuView;

  public View linePingjiaView;

  public View lineBaobeiView;

  /**
   * source is the root of the fragment's layout, and every id used below must exist under it. If
   * an id is missing or has the wrong widget type, ButterKnife's Utils throws
   * IllegalStateException naming the description string. Lookups run in order, so the fields and
   * listeners set before the failing one stay in place.
   */
  public CommodityDetailsFragment_ViewBinding(CommodityDetailsFragment target, View source) {
    this.target = target;

    // This reused local holds each view that needs both a field assignment and a listener, so the
    // lookup happens only once.
    View view;
    // Find and cast are split here because the uncast View is also needed for the listener. The
    // description names both the field and the method so that a lookup error shows which binding
    // needed the id.
    view = Utils.findRequiredView(source, ViewIds.back, "field 'back' and method 'onViewClicked'");
    // castView fails if the widget at ViewIds.back is not an ImageView, for example after the
    // layout swaps in another widget class.
    target.back = Utils.castView(view, ViewIds.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable
    // posted by the previous click has run. That guard is shared by all such listeners, so tapping
    // back and then column in the same instant delivers only the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not this.target. It keeps
        // reaching the fragment even after unbind clears the field, until the listener itself is
        // removed. Every clickable view ends here, so onViewClicked must tell them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.column, "field 'column' and method 'onViewClicked'");
    target.column = Utils.castView(view, ViewIds.column, "field 'column'", ImageView.class);
    columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for fields that
    // need no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'viewPager'", ImageVideoBannerView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.product_share, "field 'productShare' and method 'onViewClicked'");
    target.productShare = Utils.castView(view, ViewIds.product_share, "field 'productShare'", LinearLayout.class);
    productShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    // The field name and the id differ (showFiledLayout versus showfileds). Only the id decides
    // which view is found.
    target.showFiledLayout = Utils.findRequiredViewAsType(source, ViewIds.showfileds, "field 'showFiledLayout'", LinearLayout.class);
    target.buyRules = Utils.findRequiredViewAsType(source, ViewIds.buyRules, "field 'buyRules'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.productJifen = Utils.findRequiredViewAsType(source, ViewIds.product_jifen, "field 'productJifen'", TextView.class);
    target.productZuanshi = Utils.findRequiredViewAsType(source, ViewIds.product_zuanshi, "field 'productZuanshi'", TextView.class);
    target.productLook = Utils.findRequiredViewAsType(source, ViewIds.product_look, "field 'productLook'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, ViewIds.business_address, "field 'businessAddress'", TextView.class);
    target.productStock = Utils.findRequiredViewAsType(source, ViewIds.product_stock, "field 'productStock'", TextView.class);
    // The xuanzeguige view is also stored as specSelectView, so unbind reaches it under that name.
    view = Utils.findRequiredView(source, ViewIds.xuanzeguige, "field 'xuanzeguige' and method 'onViewClicked'");
    target.xuanzeguige = Utils.castView(view, ViewIds.xuanzeguige, "field 'xuanzeguige'", TextView.class);
    specSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xuanRightIco = Utils.findRequiredViewAsType(source, ViewIds.xuan_right_ico, "field 'xuanRightIco'", ImageView.class);
    target.stars1 = Utils.findRequiredViewAsType(source, ViewIds.stars1, "field 'stars1'", Stars.class);
    view = Utils.findRequiredView(source, ViewIds.business_score, "field 'businessScore' and method 'onViewClicked'");
    target.businessScore = Utils.castView(view, ViewIds.business_score, "field 'businessScore'", TextView.class);
    businessScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.business_command_num, "field 'businessCommandNum' and method 'onViewClicked'");
    target.businessCommandNum = Utils.castView(view, ViewIds.business_command_num, "field 'businessCommandNum'", TextView.class);
    businessCommandNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both pingjiaList and the pingjia text below are bound, but only pingjia gets a click
    // listener.
    target.pingjiaList = Utils.findRequiredViewAsType(source, ViewIds.pingjiaList, "field 'pingjiaList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, ViewIds.pingjia, "field 'pingjia' and method 'onViewClicked'");
    target.pingjia = Utils.castView(view, ViewIds.pingjia, "field 'pingjia'", TextView.class);
    pingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessLogo = Utils.findRequiredViewAsType(source, ViewIds.business_logo, "field 'businessLogo'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.business_name, "field 'businessName' and method 'onViewClicked'");
    target.businessName = Utils.castView(view, ViewIds.business_name, "field 'businessName'", TextView.class);
    businessNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessScoreProduct = Utils.findRequiredViewAsType(source, ViewIds.business_score_product, "field 'businessScoreProduct'", TextView.class);
    target.businessScoreLogistics = Utils.findRequiredViewAsType(source, ViewIds.business_score_logistics, "field 'businessScoreLogistics'", TextView.class);
    target.businessScoreSpeed = Utils.findRequiredViewAsType(source, ViewIds.business_score_speed, "field 'businessScoreSpeed'", TextView.class);
    target.businessScoreService = Utils.findRequiredViewAsType(source, ViewIds.business_score_service, "field 'businessScoreService'", TextView.class);
    target.busineeProductCount = Utils.findRequiredViewAsType(source, ViewIds.businee_product_count, "field 'busineeProductCount'", TextView.class);
    // busineeProductCount is the text inside a layout, while this outer busineeProductCountLin
    // layout is the part that receives clicks. The busineeProductNew pair below follows the same
    // split.
    view = Utils.findRequiredView(source, ViewIds.businee_product_count_lin, "field 'busineeProductCountLin' and method 'onViewClicked'");
    target.busineeProductCountLin = Utils.castView(view, ViewIds.businee_product_count_lin, "field 'busineeProductCountLin'", LinearLayout.class);
    busineeProductCountLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.busineeProductNew = Utils.findRequiredViewAsType(source, ViewIds.businee_product_new, "field 'busineeProductNew'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.businee_product_new_lin, "field 'busineeProductNewLin' and method 'onViewClicked'");
    target.busineeProductNewLin = Utils.castView(view, ViewIds.businee_product_new_lin, "field 'busineeProductNewLin'", LinearLayout.class);
    busineeProductNewLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.busineeCollectionNum = Utils.findRequiredViewAsType(source, ViewIds.businee_collection_num, "field 'busineeCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.product_tackwith_business, "field 'productTackwithBusiness' and method 'onViewClicked'");
    target.productTackwithBusiness = Utils.castView(view, ViewIds.product_tackwith_business, "field 'productTackwithBusiness'", TextView.class);
    productTackwithBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.jindian, "field 'jindian' and method 'onViewClicked'");
    target.jindian = Utils.castView(view, ViewIds.jindian, "field 'jindian'", TextView.class);
    jindianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollview, web and the list views after it are bound as plain fields with no listener.
    // Their behaviour is set up elsewhere in the fragment.
    target.scrollview = Utils.findRequiredViewAsType(source, ViewIds.scrollview, "field 'scrollview'", TranslucentScrollView.class);
    target.web = Utils.findRequiredViewAsType(source, ViewIds.web, "field 'web'", WebView.class);
    target.zgtuijian = Utils.findRequiredViewAsType(source, ViewIds.zgtuijian, "field 'zgtuijian'", NoScrollGridView.class);
    target.caigouTitlelin = Utils.findRequiredViewAsType(source, ViewIds.caigou_titlelin, "field 'caigouTitlelin'", RecyclerView.class);
    target.caigouPrices = Utils.findRequiredViewAsType(source, ViewIds.caigou_prices, "field 'caigouPrices'", NoScrollListView.class);
    target.caigouLin2 = Utils.findRequiredViewAsType(source, ViewIds.caigou_lin2, "field 'caigouLin2'", LinearLayout.class);
    target.gouwuquanlin = Utils.findRequiredViewAsType(source, ViewIds.gouwuquanlin, "field 'gouwuquanlin'", LinearLayout.class);
    // gotop is the last view in this block that is both a fragment field and a click source.
    view = Utils.findRequiredView(source, ViewIds.gotop, "field 'gotop' and method 'onViewClicked'");
    target.gotop = Utils.castView(view, ViewIds.gotop, "field 'gotop'", ImageView.class);
    gotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gouwuquan = Utils.findRequiredViewAsType(source, ViewIds.gouwuquan, "field 'gouwuquan'", TextView.class);
    target.guize = Utils.findRequiredViewAsType(source, ViewIds.guize, "field 'guize'", TextView.class);
    target.productLin = Utils.findRequiredViewAsType(source, ViewIds.product_lin, "field 'productLin'", LinearLayout.class);
    target.activityProductPrice = Utils.findRequiredViewAsType(source, ViewIds.activity_product_price, "field 'activityProductPrice'", TextView.class);
    target.miaoShaTimeDown = Utils.findRequiredViewAsType(source, ViewIds.miao_sha_time_down, "field 'miaoShaTimeDown'", TextView.class);
    target.tuangou = Utils.findRequiredViewAsType(source, ViewIds.tuangou, "field 'tuangou'", TextView.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, ViewIds.price_title, "field 'priceTitle'", TextView.class);
    target.activityHuaxian = Utils.findRequiredViewAsType(source, ViewIds.activity_huaxian, "field 'activityHuaxian'", TextView.class);
    target.activityProductLook = Utils.findRequiredViewAsType(source, ViewIds.activity_product_look, "field 'activityProductLook'", TextView.class);
    target.activityLin = Utils.findRequiredViewAsType(source, ViewIds.activity_lin, "field 'activityLin'", LinearLayout.class);
    target.line_daohanglan = Utils.findRequiredViewAsType(source, ViewIds.line_daohanglan, "field 'line_daohanglan'", LinearLayout.class);
    // Only findRequiredView is used here, with no cast, so any widget type at this id is accepted
    // and the fragment sees it as a plain View.
    target.xuanfukuang = Utils.findRequiredView(source, ViewIds.xuanfukuang, "field 'xuanfukuang'");
    // videoPlay must be a JzvdStd player view, so a plain layout placeholder at this id would fail
    // the cast.
    target.videoPlay = Utils.findRequiredViewAsType(source, ViewIds.video_play, "field 'videoPlay'", JzvdStd.class);
    target.iv_guanggao = Utils.findRequiredViewAsType(source, ViewIds.iv_guanggao, "field 'iv_guanggao'", RoundImageCycleView.class);
    target.line_baobeimiaoshu = Utils.findRequiredViewAsType(source, ViewIds.line_baobeimiaoshu, "field 'line_baobeimiaoshu'", LinearLayout.class);
    target.line_baobeipingjia = Utils.findRequiredViewAsType(source, ViewIds.line_baobeipingjia, "field 'line_baobeipingjia'", LinearLayout.class);
    target.line_cainixihuan = Utils.findRequiredViewAsType(source, ViewIds.line_cainixihuan, "field 'line_cainixihuan'", LinearLayout.class);
    target.ivJxBaobei = Utils.findRequiredViewAsType(source, ViewIds.iv_jx_baobei, "field 'ivJxBaobei'", ImageView.class);
    target.tvJxBaobei = Utils.findRequiredViewAsType(source, ViewIds.tv_jx_baobei, "field 'tvJxBaobei'", TextView.class);
    target.ivJxMiaoshu = Utils.findRequiredViewAsType(source, ViewIds.iv_jx_miaoshu, "field 'ivJxMiaoshu'", ImageView.class);
    target.tvJxMiaoshu = Utils.findRequiredViewAsType(source, ViewIds.tv_jx_miaoshu, "field 'tvJxMiaoshu'", TextView.class);
    target.ivJxPingjia = Utils.findRequiredViewAsType(source, ViewIds.iv_jx_pingjia, "field 'ivJxPingjia'", ImageView.class);
    target.tvJxPingjia = Utils.findRequiredViewAsType(source, ViewIds.tv_jx_pingjia, "field 'tvJxPingjia'", TextView.class);
    target.ivJxTuijian = Utils.findRequiredViewAsType(source, ViewIds.iv_jx_tuijian, "field 'ivJxTuijian'", ImageView.class);
    target.tvJxTuijian = Utils.findRequiredViewAsType(source, ViewIds.tv_jx_tuijian, "field 'tvJxTuijian'", TextView.class);
    // tv_jifen and line_daodile finish the field bindings. Everything after them is bound only for
    // clicks.
    target.tv_jifen = Utils.findRequiredViewAsType(source, ViewIds.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.line_daodile = Utils.findRequiredViewAsType(source, ViewIds.line_daodile, "field 'line_daodile'", LinearLayout.class);
    // The description mentions only the method because no fragment field takes this view. It can
    // be reached only through lineTuijianView.
    view = Utils.findRequiredView(source, ViewIds.line_tuijian, "method 'onViewClicked'");
    lineTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This follows the same pattern as line_tuijian: the view is bound for clicks only, and its
    // listener is removed through lineMiaoshuView.
    view = Utils.findRequiredView(source, ViewIds.line_miaoshu, "method 'onViewClicked'");
    lineMiaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.line_pingjia, "method 'onViewClicked'");
    linePingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. If any earlier id is missing, execution never reaches this line and
    // lineBaobeiView stays null.
    view = Utils.findRequiredView(source, ViewIds.line_baobei, "method 'onViewClicked'");
    lineBaobeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this once when the fragment's views go away. A second call throws instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    // The local copy lets the method clear the field before doing any work, so a call that comes
    // in after this one sees null and stops at the check.
    CommodityDetailsFragment target = this.target;
    // This check also guards the listener steps below. Without it, a second call would fail with a
    // NullPointerException on backView instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references into the old view tree. Fragment code
    // that reads any of these views after unbind gets null, so that code must run only while the
    // binding is live.
    target.back = null;
    target.column = null;
    target.toolbar = null;
    target.viewPager = null;
    target.productName = null;
    target.productShare = null;
    target.productPrice = null;
    target.showFiledLayout = null;
    target.buyRules = null;
    target.huaxian = null;
    target.productJifen = null;
    target.productZuanshi = null;
    target.productLook = null;
    target.businessAddress = null;
    target.productStock = null;
    target.xuanzeguige = null;
    target.xuanRightIco = null;
    target.stars1 = null;
    target.businessScore = null;
    target.businessCommandNum = null;
    target.pingjiaList = null;
    target.pingjia = null;
    target.businessLogo = null;
    target.businessName = null;
    target.businessScoreProduct = null;
    target.businessScoreLogistics = null;
    target.businessScoreSpeed = null;
    target.businessScoreService = null;
    target.busineeProductCount = null;
    target.busineeProductCountLin = null;
    target.busineeProductNew = null;
    target.busineeProductNewLin = null;
    target.busineeCollectionNum = null;
    target.productTackwithBusiness = null;
    target.jindian = null;
    // Only the references are cleared. Views such as the WebView and the video player are not shut
    // down here, so any such teardown belongs in the fragment.
    target.scrollview = null;
    target.web = null;
    target.zgtuijian = null;
    target.caigouTitlelin = null;
    target.caigouPrices = null;
    target.caigouLin2 = null;
    target.gouwuquanlin = null;
    target.gotop = null;
    target.gouwuquan = null;
    target.guize = null;
    target.productLin = null;
    target.activityProductPrice = null;
    target.miaoShaTimeDown = null;
    target.tuangou = null;
    target.priceTitle = null;
    target.activityHuaxian = null;
    target.activityProductLook = null;
    target.activityLin = null;
    target.line_daohanglan = null;
    // xuanfukuang is cleared like the others even though it was bound without a cast.
    target.xuanfukuang = null;
    target.videoPlay = null;
    target.iv_guanggao = null;
    target.line_baobeimiaoshu = null;
    target.line_baobeipingjia = null;
    target.line_cainixihuan = null;
    target.ivJxBaobei = null;
    target.tvJxBaobei = null;
    target.ivJxMiaoshu = null;
    target.tvJxMiaoshu = null;
    target.ivJxPingjia = null;
    target.tvJxPingjia = null;
    target.ivJxTuijian = null;
    target.tvJxTuijian = null;
    target.tv_jifen = null;
    target.line_daodile = null;

    // Each listener holds the fragment, so removing it stops the detached views from keeping the
    // fragment reachable. Removal must come before the field is nulled, because the field is the
    // only handle to the view.
    backView.setOnClickListener(null);
    backView = null;
    columnView.setOnClickListener(null);
    columnView = null;
    productShareView.setOnClickListener(null);
    productShareView = null;
    specSelectView.setOnClickListener(null);
    specSelectView = null;
    // The order here matches the constructor's order, which makes it easy to check that every
    // stored view is cleared.
    businessScoreView.setOnClickListener(null);
    businessScoreView = null;
    businessCommandNumView.setOnClickListener(null);
    businessCommandNumView = null;
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
    businessNameView.setOnClickListener(null);
    businessNameView = null;
    busineeProductCountLinView.setOnClickListener(null);
    busineeProductCountLinView = null;
    busineeProductNewLinView.setOnClickListener(null);
    busineeProductNewLinView = null;
    // After this step, clicks on these views no longer reach onViewClicked even if the views are
    // still on screen.
    productTackwithBusinessView.setOnClickListener(null);
    productTackwithBusinessView = null;
    jindianView.setOnClickListener(null);
    jindianView = null;
    gotopView.setOnClickListener(null);
    gotopView = null;
    // The four line_* views were never fragment fields, so this is the only place their listeners
    // are removed.
    lineTuijianView.setOnClickListener(null);
    lineTuijianView = null;
    lineMiaoshuView.setOnClickListener(null);
    lineMiaoshuView = null;
    linePingjiaView.setOnClickListener(null);
    linePingjiaView = null;
    // Once this runs, no reference to the fragment or its views remains in this object, and any
    // further call to unbind fails at the null check.
    lineBaobeiView.setOnClickListener(null);
    lineBaobeiView = null;
  }
}
