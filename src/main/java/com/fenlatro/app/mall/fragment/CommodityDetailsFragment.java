/*
 * Shows the detail page of one product and routes the user's actions from it. onCreateView
 * inflates and binds the views, sizes the banner, and creates the share popup, the recommendation
 * grid and the description WebView; it also registers a scroll listener and observers on the view
 * model's recommendation and rules data. bindProductDetail must run after that, because it uses
 * sharePopup and the bound views: it fills in the price, promotion, shop, evaluation and banner
 * views, asks for the supplier's recommended products, and builds either the wholesale spec popup
 * (sell_type 100) or the regular one. Both popups write the chosen spec value ids into
 * selectedSpecIds, and the banner video callback and the scroll listener share videoPlaying and
 * videoProgress so that a playing video can move into a floating player.
 */
package com.fenlatro.app.mall.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.base.view.bannervew.ImageVideoBannerView;
import com.fenlatro.app.base.view.bannervew.RoundImageCycleView;
import com.fenlatro.app.mall.CommodityDetails;
import com.fenlatro.app.mall.CommodityList;
import com.fenlatro.app.mall.ProductQRCodeActivity;
import com.fenlatro.app.mall.adapter.ProductDetailPiFaPriceAdapter;
import com.fenlatro.app.mall.adapter.ProductDetailPiFaTitleAdapter;
import com.fenlatro.app.mall.adapter.ProductDetailsAdapter;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.bean.ProductSpecBean;
import com.fenlatro.app.mall.bean.PromotionBean;
import com.fenlatro.app.mall.bean.WholesaleConfigBean;
import com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment;
import com.fenlatro.app.my.view.Stars;
import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.NoScrollListView;
import com.fenlatro.app.ui.view.TranslucentScrollView;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import core.common.app.R;
import app.core.base.mvvm.ui.BaseFragment;
import lib.common.base.module.EventMessage;
import app.mall.spec.popup.ProductSpecPopup;
import core.common.app.module.popup.RulesPopup;
import core.common.app.module.popup.WholesaleSpecPopup;
import core.common.app.presenter.CommodityPresenter;
import app.core.base.common.statusbar.StatusBarUtil;
import core.common.app.text.span.method.LinkTouchMovementMethod;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.ads.LanguageUtils;
import app.ads.SpanUtils;
import core.common.app.view.CommentAdapter;
import core.common.app.view.ShareDialog;
import core.common.app.view.helper.ProductHelper;
import app.core.base.widget.toast.ToastUtils;
import app.ui.dialog.RulesWebDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情Fragment
 */
public class CommodityDetailsFragment extends BaseFragment<CommodityPresenter> {

    /**
     * Its scroll position drives three things: the floating video player, the section tab bar and
     * the back-to-top button.
     */
    @BindView(4747)
    public TranslucentScrollView scrollview;
    /*返回按钮*/
    @BindView(3468)
    public ImageView back;
    /*顶部标题栏*/
    @BindView(4965)
    public RelativeLayout toolbar;
    /*滚动轮播图片*/
    @BindView(5170)
    public ImageVideoBannerView viewPager;
    /*广告轮播*/
    @BindView(4109)
    public RoundImageCycleView iv_guanggao;
    /*视频*/
    @BindView(5152)
    public JzvdStd videoPlay;
    /*商品名字*/
    @BindView(4560)
    public TextView productName;
    /*购物券*/
    @BindView(3953)
    public TextView gouwuquan;

    /*兑换积分  积分兑换商品*/
    @BindView(5075)
    public TextView tv_jifen;
    /**
     * Filled with the product's keywords in bindProductDetail.
     */
    @BindView(3552)
    public TextView businessAddress;

    /*商品销量*/
    @BindView(4557)
    public TextView productLook;
    /*商品价格*/
    @BindView(4564)
    public TextView productPrice;
    /*可赚钻石*/
    @BindView(4583)
    public TextView productZuanshi;
    /*获取积分*/
    @BindView(4550)
    public TextView productJifen;
    /*市场价 划线价*/
    @BindView(4012)
    public TextView huaxian;
    /*选择规格*/
    @BindView(5216)
    public TextView xuanzeguige;
    /*限量商品购买规则*/
    @BindView(3587)
    public TextView buyRules;
    /*购买规则*/
    @BindView(3986)
    public TextView guize;

    /*购物券的***显示*/
    @BindView(3954)
    public LinearLayout gouwuquanlin;
    /*分享事件*/
    @BindView(4569)
    public LinearLayout productShare;
    /*评价事件*/
    @BindView(4494)
    public TextView pingjia;
    /*进店*/
    @BindView(4131)
    public TextView jindian;
    /*选择规格的右侧图标*/
    @BindView(5212)
    public ImageView xuanRightIco;
    /*店铺的Logo*/
    @BindView(3564)
    public ImageView businessLogo;
    /*店铺信息 标题*/
    @BindView(3567)
    public TextView businessName;
    /*店铺信息 评论数量*/
    @BindView(3556)
    public TextView businessCommandNum;

    /*评价分数*/
    @BindView(3573)
    public TextView businessScore;
    /*进店逛逛 底部那里的进入店铺*/
    @BindView(4580)
    public TextView productTackwithBusiness;
    /*更多菜单*/
    @BindView(3673)
    public ImageView column;
    /*评价星级*/
    @BindView(4840)
    public Stars stars1;
    /*评价列表*/
    @BindView(4495)
    public NoScrollListView pingjiaList;
    /*商品详情网页*/
    @BindView(5189)
    public WebView web;

    /**
     * Stock line, built as a label plus stock_virtual. It is hidden for flash-sale and group-buy
     * promotions and is also handed to the countdown helper.
     */
    @BindView(4574)
    public TextView productStock;

    /*信誉评价 分数所以的东西*/
    @BindView(3574)
    public TextView businessScoreLogistics;
    /**
     * This and the two views below each show the score of one supplier evaluation level.
     */
    @BindView(3575)
    public TextView businessScoreProduct;
    @BindView(3577)
    public TextView businessScoreSpeed;
    @BindView(3576)
    public TextView businessScoreService;

    /*秒杀时间*/
    @BindView(4295)
    public TextView miaoShaTimeDown;

    //秒杀详情
    @BindView(4523)
    public TextView priceTitle;
    /**
     * Holds the group-buy count text, which is set only when the promotion is "group".
     */
    @BindView(5029)
    public TextView tuangou;
    /*秒杀商品价格框*/
    @BindView(3392)
    public LinearLayout activityLin;
    /*秒杀商品价格*/
    @BindView(3396)
    public TextView activityProductPrice;
    /*秒杀商品原价 删除线*/
    @BindView(3391)
    public TextView activityHuaxian;
    /*秒杀商品销量*/
    @BindView(3395)
    public TextView activityProductLook;

    // 商品的常规商品放置的线性布局
    @BindView(4554)
    public LinearLayout productLin;

    // 采购价格
    @BindView(3596)
    public LinearLayout caigouLin2;
    /**
     * Horizontal list of wholesale column titles, filled only for wholesale products.
     */
    @BindView(3598)
    public RecyclerView caigouTitlelin;
    /**
     * One row per wholesale price tier, filled only for wholesale products.
     */
    @BindView(3597)
    public NoScrollListView caigouPrices;

    /*展示字段 外面的容器*/
    @BindView(4807)
    public LinearLayout showFiledLayout;

    /*精品推荐*/
    @BindView(5227)
    public NoScrollGridView zgtuijian;

    /*新品数量*/
    @BindView(3549)
    public TextView busineeProductNew;
    /*商品数量*/
    @BindView(3547)
    public TextView busineeProductCount;
    /*收藏数量*/
    @BindView(3545)
    public TextView busineeCollectionNum;
    /*新品模块 内容*/
    @BindView(3550)
    public LinearLayout busineeProductNewLin;
    /*商品模块 内容*/
    @BindView(3548)
    public LinearLayout busineeProductCountLin;

    //顶部导航栏
    /*商品描述*/
    @BindView(4178)
    public LinearLayout line_baobeimiaoshu;
    /*用户评价*/
    @BindView(4179)
    public LinearLayout line_baobeipingjia;
    /*推荐*/
    @BindView(4181)
    public LinearLayout line_cainixihuan;
    /*返回顶部*/
    @BindView(3948)
    public ImageView gotop;
    /*导航内容*/
    @BindView(4183)
    public LinearLayout line_daohanglan;
    /*到底了*/
    @BindView(4182)
    public LinearLayout line_daodile;
    /*商品文字*/
    @BindView(5076)
    public TextView tvJxBaobei;
    /*描述文字*/
    @BindView(5077)
    public TextView tvJxMiaoshu;
    /*用户评价文字*/
    @BindView(5078)
    public TextView tvJxPingjia;
    /*推荐文字*/
    @BindView(5079)
    public TextView tvJxTuijian;
    /*商品 ico*/
    @BindView(4112)
    public ImageView ivJxBaobei;
    /*描述 ico*/
    @BindView(4113)
    public ImageView ivJxMiaoshu;
    /*用户评价 ico*/
    @BindView(4114)
    public ImageView ivJxPingjia;
    /*推荐 ico*/
    @BindView(4115)
    public ImageView ivJxTuijian;

    /*悬浮视频框*/
    @BindView(5214)
    public View xuanfukuang;

    /*选择规格的弹框 布局框*/
    public ProductSpecPopup specDialog;

    /*批发商品 选择规格的弹框*/
    public WholesaleSpecPopup wholesaleSpecDialog;

    /**
     * Created in onCreateView and refilled by showRecommendList whenever the recommendation data
     * changes.
     */
    public ProductDetailsAdapter detailsAdapter;
    /**
     * Built only for wholesale products. It is sized by the number of title columns, including the
     * prepended header column.
     */
    public ProductDetailPiFaTitleAdapter titleAdapter;

    /**
     * Last progress reported by the banner video callback, so that the floating player can be set
     * to the same point.
     */
    public int videoProgress;
    /**
     * Set true by the banner callback's onPlay and false by its stop. It is also cleared when the
     * floating player is hidden and reset.
     */
    public boolean videoPlaying = false;

    // 选中的规格 ID
    public String selectedSpecIds = "";

    // 当前屏幕高度
    public int screenHeight;

    /**
     * Stays null until setListener is called. The evaluation clicks call switchTab(2) on it.
     */
    public CommentAdapter listener;
    //评论列表
    public EvaluateAdapter evaluateAdapter;

    /**
     * The next three strings are loaded in bindProductDetail and joined into the voucher rules
     * text. ruleName is the clickable middle part and also titles the rules web dialog.
     */
    public String ruleStart;
    public String ruleName;
    public String ruleEnd;
    /**
     * Given to RulesPopup when the purchase-rules text is tapped. It starts empty until setHelpUrl
     * is called.
     */
    public String helpUrl = "";
    /**
     * Reused by every click that builds a navigation intent. Each click overwrites the previous
     * intent.
     */
    public Intent shareIntent;
    /**
     * Created in onCreateView; bindProductDetail later attaches its item listener.
     */
    public ShareDialog sharePopup;

    /**
     * Both product fields stay null until bindProductDetail runs. onPause and the spec click check
     * productInfo for null.
     */
    public ProductDetailBean.ProductInfoBean productInfo;
    public ProductDetailBean.SupplyInfoBean supplyInfo;

    /**
     * Fills the whole page from one detail response. It reads the promotion, supply info, supply
     * evaluation and showfield list without null checks, apart from the showfield and evaluation
     * lists. Calling it again rebuilds the spec popup and the show-field rows.
     */
    public void bindProductDetail(ProductDetailBean productDetailBean) {
        productInfo = productDetailBean.getProductInfo();

        //这里限购几件的值是从  推广信息那里拿到的 ， 所以在这里赋值一下，保持最新的值
        productInfo.setPurchase_limit_max(productDetailBean.getPromotion().getPurchase_limit_max());

        // Supply info supplies the ids used by the recommendation request and by the shop-list
        // intents.
        supplyInfo = productDetailBean.getSupplyInfo();

        // The rule strings are loaded before the voucher branch below builds its clickable text
        // from them.
        ruleStart = getString(R.string.shop_eve_rules_start);
        ruleName = getString(R.string.shop_eve_rules_name);
        ruleEnd = getString(R.string.shop_eve_rules_end);


        // Asks for products with sell_type "1" from this supplier. The result reaches
        // showRecommendList through the recommendData observer registered in onCreateView.
        Map<String, Object> voucherMap = new TreeMap<>();
        voucherMap.put("supply_id", supplyInfo.getId());     //商家id
        voucherMap.put("sell_type", "1");
        getViewModel().getRecommendProducts(voucherMap);

        // The helper returns the default spec ids for this product, and it is also given the spec
        // text view.
        selectedSpecIds = ProductHelper.getInstance().getDefaultSpecIds(productInfo, xuanzeguige);

        // 视频
        if (!TextUtils.isEmpty(productInfo.getVideo())) {
            // Video URL from the product, with an empty title. A product without a video never
            // sets up the floating player.
            videoPlay.setUp(productInfo.getVideo(), "", 0);
        }

        // sell_type 100 is the wholesale branch. It shows the tier price table and builds only the
        // wholesale spec popup, while the else branch builds only the regular one.
        if (productInfo.getSell_type() == 100) {
            // 采购价格
            caigouLin2.setVisibility(View.VISIBLE);

            // The computed tier prices are written back into the product's wholesale config, so
            // the wholesale popup built below sees the same prices as the table.
            List<WholesaleConfigBean.PriceBean> priceBeans = ProductHelper.getInstance().getWholesalePrices(getHostActivity(), productDetailBean);
            productInfo.getWholesale_config().setPrice(priceBeans);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            caigouTitlelin.setLayoutManager(layoutManager);

            List<ProductDetailBean.ShowfieldBean> arrayList = new ArrayList<>();
            // A header column is prepended whose title and value are the same string, followed by
            // every showfield entry. With three showfields, for example, the title adapter gets
            // four columns.
            arrayList.add(new ProductDetailBean.ShowfieldBean(getString(R.string.mall_157), getString(R.string.mall_157)));
            arrayList.addAll(productDetailBean.getShowfield());
            titleAdapter = new ProductDetailPiFaTitleAdapter(getHostActivity(), arrayList.size());
            titleAdapter.setData(arrayList);
            caigouTitlelin.setAdapter(titleAdapter);

            ProductDetailPiFaPriceAdapter priceAdapter = new ProductDetailPiFaPriceAdapter(getHostActivity());
            priceAdapter.setData(priceBeans);
            caigouPrices.setAdapter(priceAdapter);

            // The spec click and the host's spec callback route to this popup whenever sell_type
            // is 100.
            setupWholesaleSpec(productDetailBean.getShowfield());
        } else {
            // specDialog is created only here. For wholesale products it stays null.
            showSpecDialog();
        }
        // 商品名字
        productName.setText(productInfo.getProduct_name());

        // 商品售价
        String sell_price = productInfo.getSell_price() == null ? "0.00" : productInfo.getSell_price();
        // A null sell price becomes "0.00". The price is rounded half-up to two places after the
        // currency symbol, so "12.345" shows as symbol + "12.35". A non-numeric price string makes
        // the BigDecimal constructor throw a NumberFormatException.
        String productPriceStr = productInfo.getSymbol_price() + new BigDecimal(sell_price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        // 市场价 划线价
        huaxian.setText(productInfo.getSymbol_price() + productInfo.getMarket_price());
        // The market price stays hidden. Nothing in this method makes it visible again, although
        // its text and strikethrough are still set.
        huaxian.setVisibility(View.GONE);

        // 积分商品
        tv_jifen.setText("" + productInfo.getScore());

        // sell_type 为 2 或 3 时不显示市场价
        if (productInfo.getSell_type() == 2 || productInfo.getSell_type() == 3) {
            // For sell_type 2 and 3 the market price text is also cleared.
            huaxian.setText("");
        }

        //展示字段的赋值
        if (productDetailBean.getShowfield() != null && productDetailBean.getShowfield().size() > 0) {
            // Old rows are removed first, so binding twice does not duplicate the fields.
            showFiledLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (ProductDetailBean.ShowfieldBean item : productDetailBean.getShowfield()) {
                // Entries with an empty name are skipped, and so are sell_price and stock, because
                // those values already have their own price and stock lines.
                if (TextUtils.isEmpty(item.getName()) || "sell_price".equals(item.getName()) || "stock".equals(item.getName())) {
                    continue;
                }
                // The row is inflated with a null parent, so the layout parameters on the row's
                // root element in XML are not applied when it is added.
                View view = inflater.inflate(R.layout.product_detail_show_items, null);

                TextView name = view.findViewById(R.id.name);
                TextView value = view.findViewById(R.id.value);
                name.setText(item.getTitle());
                // The value is shown after a colon, next to the title.
                value.setText(":" + item.getValue());

                showFiledLayout.addView(view);
            }
        }

        // 选中电子券商品
        if (productInfo.getCategory_id() == 0) {
            // Category 0 is treated as an electronic-voucher product. It shows the rules text and
            // keeps the market price hidden.
            buyRules.setVisibility(View.VISIBLE);
            huaxian.setVisibility(View.GONE);

            String conetent = ruleStart + ruleName + ruleEnd;
            // The clickable span covers only ruleName: it runs from the end of ruleStart to
            // ruleStart.length() + ruleName.length(). With a 5-character start and a 5-character
            // name, for example, it spans characters 5 to 10. A tap requests rules of type
            // "electvoucher", and the rulesData observer then opens the web dialog.
            buyRules.setText(SpanUtils.clickableSpanText(conetent, ruleStart.length(), ruleStart.length() + ruleName.length(),
                    R.color.default_theme_color, R.color.default_theme_color,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> voucherMap = new TreeMap<>();
                            voucherMap.put("type", "electvoucher");
                            getViewModel().getRules(voucherMap);
                        }
                    }));

            // Without a movement method the clickable span does not get touches. The transparent
            // highlight stops the text from being colored while it is pressed.
            buyRules.setMovementMethod(new LinkTouchMovementMethod());
            buyRules.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }

        //如果秒杀 价格那里改一下

        PromotionBean promotion = productDetailBean.getPromotion();
        // For a flash sale ("second") or a group buy ("group"), the regular price block and the
        // stock line are swapped for the activity price block and the rules link.
        if ("second".equals(promotion.getPromotion()) || "group".equals(promotion.getPromotion())) {
            // 秒杀或团购商品
            productLin.setVisibility(View.GONE);
            productStock.setVisibility(View.GONE);
            activityLin.setVisibility(View.VISIBLE);
            // 购买规则
            guize.setVisibility(View.VISIBLE);
            // Promotion price, with the product's currency symbol, formatted by DensityUtils.
            activityProductPrice.setText(DensityUtils.formatPrice(productInfo.getSymbol_price() + promotion.getSell_price()));
            
            activityHuaxian.getPaint().setAntiAlias(true);//抗锯齿
            // The strikethrough flag is ORed into the existing paint flags, so any flags already
            // set stay in place.
            activityHuaxian.getPaint().setFlags(activityHuaxian.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            activityHuaxian.setText(getString(R.string.mall_1342) + productInfo.getSymbol_price() + promotion.getMarket_price());
            // Shows the promotion's remaining count.
            activityProductLook.setText(promotion.getRemain() + "");
            //秒杀时间
            if ("second".equals(promotion.getPromotion())) {
                // Only flash sales start a countdown. The helper is given both price blocks, the
                // countdown view and the stock line.
                ProductHelper.getInstance().startCountDown(getHostActivity(),promotion, activityLin, productLin, miaoShaTimeDown, productStock);
            } else {
                priceTitle.setText(getString(R.string.price_group));
                tuangou.setText(getString(R.string.tuangou_buyed, promotion.getNum_groupbuy()));
            }
        } else {
            // For other promotions the regular block is shown. The stock line and the rules link
            // keep whatever visibility they already have.
            productLin.setVisibility(View.VISIBLE);
            activityLin.setVisibility(View.GONE);
        }

        //积分商品转换 加上一个积分的样式
        // 如果是积分兑换  或者 积分和钱组合兑换
        if (productInfo.getSell_type() == 2) {
            // For points products the price line is replaced by the points label and the score to
            // two places. If the sell price is also positive, the money part is appended: score
            // 100 with price "5" gives label + "100.00 + " + symbol + " 5.00".
            productPriceStr = getString(R.string.mall_sorce) + new BigDecimal(productInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP);

            if (Double.parseDouble(sell_price) > 0) {
                productPriceStr = getString(R.string.mall_sorce) + new BigDecimal(productInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP) + " + "
                        + productInfo.getSymbol_price() + " " + new BigDecimal(sell_price).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        //显示有购物券的话 想现实的名字
        if (productInfo.getSell_type() != 100 &&
                productInfo.getSell_type() != 2 &&
                productInfo.getCoupon() > 0) {

            // The coupon line shows only for products that are neither wholesale nor points
            // products and have a positive coupon. It is never hidden here, so otherwise its
            // layout default applies.
            gouwuquanlin.setVisibility(View.VISIBLE);
            gouwuquan.setText(" " + productInfo.getCoupon());
        }

        // 商品销售价格
        productPrice.setText(DensityUtils.formatPrice(productPriceStr));

        // The shop-address view is filled with the product's keywords field.
        businessAddress.setText(productInfo.getKeywords());

        // 商品销量
        productLook.setText(productInfo.getLook_num() + getString(R.string.mall_95like));
        // 商品库存
        productStock.setText(getString(R.string.mall_kucun) + ":" + productInfo.getStock_virtual() + getString(R.string.mall_162));
        // The stars show the product's evaluation score and are made read-only, so the user cannot
        // change them.
        stars1.setStarMark(productInfo.getEva());
        stars1.setReadOnly(true);
        // 评价分数
        businessScore.setText("" + productDetailBean.getProductInfo().getEva());

        // 店铺的Logo
        ImageLoader.load(getHostActivity(), supplyInfo.getLogo(), businessLogo);
        // 店铺的名字

        businessName.setText(supplyInfo.getName());

        // 店铺的物流信誉
        businessScoreLogistics.setText("" + productDetailBean.getSupplyEvaluation().getWl_lev().getScore());
        // Like the logistics line above, each supplier level must be present, because its score is
        // read without a null check.
        businessScoreProduct.setText("" + productDetailBean.getSupplyEvaluation().getMs_lev().getScore());
        businessScoreSpeed.setText("" + productDetailBean.getSupplyEvaluation().getFh_lev().getScore());
        businessScoreService.setText("" + productDetailBean.getSupplyEvaluation().getFw_lev().getScore());


        //市场价加删除线
        huaxian.getPaint().setAntiAlias(true);//抗锯齿
        // Strikethrough for the market price, applied with the same flag OR as for the activity
        // price.
        huaxian.getPaint().setFlags(huaxian.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // With no evaluations the tab shows a placeholder on a white background. Otherwise the
        // list gets an adapter and the tab uses the highlighted style.
        if (productDetailBean.getProductEvaluation() == null || productDetailBean.getProductEvaluation().size() <= 0) {
            pingjia.setBackgroundColor(getResources().getColor(R.color.white));
            pingjia.setTextColor(getResources().getColor(R.color.default_text_three_color));
            pingjia.setText(getString(R.string.mall_165));
        } else {
            evaluateAdapter = new EvaluateAdapter(getHostActivity());
            evaluateAdapter.setCommands(productDetailBean.getProductEvaluation());
            pingjiaList.setAdapter(evaluateAdapter);
            pingjia.setTextColor(getResources().getColor(R.color.default_text_color));
            pingjia.setBackgroundResource(R.drawable.bt_span_yello);
            pingjia.setText(getString(R.string.mall_164));
        }

        // The banner's video callbacks update videoProgress and videoPlaying, which the scroll
        // listener reads to decide whether to float the video.
        ProductHelper.getInstance().initBanner(getHostActivity(), viewPager, productInfo, new ProductHelper.PlayCallback() {
            @Override
            public void onProgress(int progress) {
                videoProgress = progress;
            }

            @Override
            public void onPlay() {
                videoPlaying = true;
            }

            @Override
            public void stop() {
                videoPlaying = false;
            }
        });

        // The share menu sends item codes 0 to 4: home page, shopping cart, product QR page, share
        // through the host activity, and copy the product URL. Any other code does nothing.
        sharePopup.setItemListener(new ShareDialog.ItemListener() {
            @Override
            public void onItemClick(int code) {
                switch (code) {
                    case 0:
                        AccountManager.toMainPage();
                        break;
                    case 1:
                        startActivity(ShoppingCartFragment.getIntent(getHostActivity()));
                        break;
                    case 2:
                        // The QR page gets the product image, sell type, score, QR code, name, raw
                        // sell price and shop name as extras.
                        shareIntent = new Intent(getHostActivity(), ProductQRCodeActivity.class);
                        shareIntent.putExtra("logoUrl", productInfo.getImage());
                        shareIntent.putExtra("sell_type", productInfo.getSell_type());
                        shareIntent.putExtra("score", productInfo.getScore());
                        //商品二维码
                        shareIntent.putExtra("qrcodeUrl", productDetailBean.getProductQrcode());
                        shareIntent.putExtra("productName", productInfo.getProduct_name());
                        shareIntent.putExtra("productPrice", "" + productInfo.getSell_price());
                        shareIntent.putExtra("businessName", "" + supplyInfo.getName());
                        getHostActivity().startActivity(shareIntent);
                        break;
                    // This cast requires the host activity to be CommodityDetails.
                    case 3:
                        ((CommodityDetails) getHostActivity()).shareProduct();
                        break;
                    case 4:
                        // Copies the product URL to the clipboard with an empty label.
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("", productInfo.getProduct_url()));
                        ToastUtils.show("");
                        break;
                }
            }
        });


        // 限量商品 规则
        guize.setOnClickListener(view -> new RulesPopup(getHostActivity(), helpUrl));

        // 规格弹框
        if (getHostActivity() instanceof CommodityDetails) {
            ((CommodityDetails) getHostActivity()).setSpecCallback(selected -> {
                // The host delivers a selection string. It goes to the wholesale popup for
                // sell_type 100 and to the regular popup otherwise, and the window is then dimmed
                // to half alpha. Each popup's callback restores full alpha.
                if (productInfo.getSell_type() == 100) {
                    wholesaleSpecDialog.show(selected);

                } else {
                    specDialog.updateButtons(selected);
                }
                setWindowAlpha(0.5f);
            });
        }
    }

    /**
     * Sets the receiver of tab switches. The evaluation clicks need it set first.
     */
    public void setListener(CommentAdapter listener) {
        this.listener = listener;
    }

    /**
     * Loads the product description HTML into the WebView that onCreateView prepared through the
     * same helper.
     */
    public void loadHtmlDetail(String content) {
        ProductHelper.getInstance().loadHtml(web, content);
    }

    /*规格选择的弹框*/
    public final void showSpecDialog() {
        // Reads the more-menu icon's position in the window and passes it to the popup.
        int loc[] = new int[2];
        column.getLocationInWindow(loc);

        // Built for the current productInfo, so bindProductDetail must have assigned it first.
        specDialog = new ProductSpecPopup(getHostActivity(), null, productInfo, true, loc);

        specDialog.setCallback(new ProductSpecPopup.SpecCallback() {
            @Override
            public void onSpecChosen(List<ProductSpecBean> value, String spec) {
                //规格选择的回调
                selectedSpecIds = "";
                // Rebuilds selectedSpecIds from every spec value marked ischoose 1, joined by
                // commas, and then trims the trailing comma. Chosen ids 12 and 34 give "12,34",
                // and choosing nothing gives "".
                for (int i = 0; i < value.size(); i++) {
                    for (int j = 0; j < value.get(i).getSpec_value().size(); j++) {
                        if (value.get(i).getSpec_value().get(j).getIschoose() == 1) {
                            selectedSpecIds += value.get(i).getSpec_value().get(j).getSpec_value_id() + ",";
                        }
                    }
                }
                if (selectedSpecIds.length() > 0) {
                    selectedSpecIds = selectedSpecIds.substring(0, selectedSpecIds.length() - 1);
                }
                // Drops the last character of the spec label, which the popup presumably ends with
                // a separator. An empty label is left as it is.
                if (spec.length() > 0) {
                    spec = spec.substring(0, spec.length() - 1);
                }
                xuanzeguige.setText(spec);
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Creates the wholesale spec popup from the product and its show fields. Its callback builds
     * selectedSpecIds the same way as the regular popup but leaves the spec label untouched.
     */
    public final void setupWholesaleSpec(List<ProductDetailBean.ShowfieldBean> spec) {
        wholesaleSpecDialog = new WholesaleSpecPopup(getHostActivity(),
                productInfo,
                spec);

        wholesaleSpecDialog.setCallback(new WholesaleSpecPopup.Callback() {
            @Override
            public void onSpecsSelected(List<ProductSpecBean> productSpecBeans) {
                // Resets the ids, then collects each chosen value id with a trailing comma. "7,9,"
                // becomes "7,9" after the trim below.
                selectedSpecIds = "";
                for (int i = 0; i < productSpecBeans.size(); i++) {
                    for (int j = 0; j < productSpecBeans.get(i).getSpec_value().size(); j++) {
                        if (productSpecBeans.get(i).getSpec_value().get(j).getIschoose() == 1) {
                            selectedSpecIds += productSpecBeans.get(i).getSpec_value().get(j).getSpec_value_id() + ",";

                        }
                    }
                }

                if (selectedSpecIds.length() > 0) {
                    selectedSpecIds = selectedSpecIds.substring(0, selectedSpecIds.length() - 1);
                }
                setWindowAlpha(1f);
            }
        });

    }

    /*隐藏规格的弹框*/
    public void dismissSpecDialog() {
        // Only the regular popup is handled here. For wholesale products specDialog is null and
        // nothing happens.
        if (specDialog != null) {
            specDialog.startAddAnimation();
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha
     */
    public void setWindowAlpha(float alpha) {
        //拿到每一个页面应该显示的布局参数
        WindowManager.LayoutParams layoutParams = getHostActivity().getWindow().getAttributes();
        //设置应该显示的状态类型  Attribute代表 特征
        layoutParams.alpha = alpha;
        //真正设置布局属性
        getHostActivity().getWindow().setAttributes(layoutParams);
    }


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Supplies the URL that the purchase-rules popup opens.
     */
    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /*热销推荐的数据信息*/
    public void showRecommendList(List<ProductEntity> recommendProducts) {
        // Replaces the grid's data and redraws it. The recommendation observer calls this.
        detailsAdapter.setData(recommendProducts);
        detailsAdapter.notifyDataSetChanged();
    }

    // 取消状态
    public void dimTab(ImageView icon, TextView text) {
        // Hides the tab's indicator icon and greys its text.
        icon.setVisibility(View.GONE);
        text.setTextColor(getResources().getColor(R.color.default_text_three_color));
    }

    // 导航栏选中第 index 项
    public void selectTab(int index) {
        // Highlights only tab index (0 product, 1 description, 2 reviews, 3 recommendations) and
        // dims the other three. An index outside 0 to 3 dims all of them.
        if (index == 0) {
            highlightTab(ivJxBaobei, tvJxBaobei);

        } else {
            dimTab(ivJxBaobei, tvJxBaobei);
        }

        if (index == 1) {
            highlightTab(ivJxMiaoshu, tvJxMiaoshu);
        } else {
            dimTab(ivJxMiaoshu, tvJxMiaoshu);
        }

        if (index == 2) {
            highlightTab(ivJxPingjia, tvJxPingjia);
        } else {
            dimTab(ivJxPingjia, tvJxPingjia);
        }

        if (index == 3) {
            highlightTab(ivJxTuijian, tvJxTuijian);
        } else {
            dimTab(ivJxTuijian, tvJxTuijian);

        }
    }

    /**
     * Shows the indicator icon and colors the text with the theme color.
     */
    public void highlightTab(ImageView icon, TextView text) {
        icon.setVisibility(View.VISIBLE);
        text.setTextColor(getResources().getColor(R.color.default_theme_color));
    }

    /**
     * Binds the views and sets up everything that does not depend on product data. Product data
     * arrives later through bindProductDetail and the observers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commoditydetails_one, container, false);
        // The language is applied before binding, so views created afterwards use that locale.
        LanguageUtils.applyLanguage(getHostActivity());
        // Binding must happen before any use of the annotated view fields below.
        unbinder = ButterKnife.bind(this, view);

        WindowManager wm = getHostActivity().getWindowManager();
        // The banner is made square at the screen width, for example 1080 by 1080 on a
        // 1080-pixel-wide display. The screen height is kept for the back-to-top check.
        int width = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, width);    //重新给广告栏赋值 按比例 赋值 正方形
        viewPager.setLayoutParams(llp);
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);


        // Must exist before bindProductDetail runs, because that method attaches the share item
        // listener to it.
        sharePopup = new ShareDialog(getHostActivity());

        // The "visit shop" entry at the bottom is always shown.
        productTackwithBusiness.setVisibility(View.VISIBLE);

        detailsAdapter = new ProductDetailsAdapter(getHostActivity());
        // 热销推荐的Adapter
        zgtuijian.setAdapter(detailsAdapter);

        //初始化商品的富文本网页
        ProductHelper.getInstance().initWebView(web, getHostActivity());

        // Floating-video threshold: 340dp converted to pixels, which is 1020 pixels at a density
        // of 3.
        final int threshold = DensityUtils.dp2px(getHostActivity(), 340F);
        // Only the last parameter, the vertical scroll position, is used. The handler reads
        // productInfo, so it relies on bindProductDetail having run.
        scrollview.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int scrollX, int oldX, int scrollY) {

                //监听scrollview控件的滑动，这里的scrollY 指滚动条的位置
                if (scrollY > threshold) {
                    if (xuanfukuang.getVisibility() == View.VISIBLE) {
                        // Once the floating player is showing, the handler returns early, so the
                        // tab bar and back-to-top updates below are skipped for that scroll event.
                        return;
                    } else {

                        // Moves a playing banner video into the floating player: the banner is
                        // paused, the floating view shown and started, and its progress bar set to
                        // the last banner progress.
                        if (!TextUtils.isEmpty(productInfo.getVideo()) && videoPlaying) {
                            ProductHelper.getInstance().pauseBannerVideo();
                            xuanfukuang.setVisibility(View.VISIBLE);
                            videoPlay.startVideo();
                            videoPlay.progressBar.setProgress(videoProgress);
                        }
                    }
                } else {
                    // Scrolling back above the threshold hides the floating player, resets it and
                    // clears videoPlaying. Its visibility is checked first, so this runs only
                    // once.
                    if (xuanfukuang.getVisibility() != View.GONE) {
                        xuanfukuang.setVisibility(View.GONE);
                        videoPlay.reset();
                        videoPlaying = false;
                    }
                }

                //导航
                if (scrollY > 100) {
                    // Beyond 100 pixels the tab bar shows, and the deepest section whose top has
                    // been scrolled past is highlighted. With sections at 800, 1600 and 2400 and a
                    // scroll of 1700, for example, the reviews tab lights up.
                    line_daohanglan.setVisibility(View.VISIBLE);
                    float miaoshu = line_baobeimiaoshu.getY();
                    float pingjia = line_baobeipingjia.getY();
                    float tuijian = line_cainixihuan.getY();

                    //全部取消高亮
                    dimTab(ivJxTuijian, tvJxTuijian);
                    dimTab(ivJxPingjia, tvJxPingjia);
                    dimTab(ivJxMiaoshu, tvJxMiaoshu);
                    dimTab(ivJxBaobei, tvJxBaobei);

                    if (scrollY > tuijian) {
                        highlightTab(ivJxTuijian, tvJxTuijian);

                    } else if (scrollY > pingjia) {
                        highlightTab(ivJxPingjia, tvJxPingjia);

                    } else if (scrollY > miaoshu) {
                        highlightTab(ivJxMiaoshu, tvJxMiaoshu);

                    } else {
                        highlightTab(ivJxBaobei, tvJxBaobei);

                    }

                } else {
                    line_daohanglan.setVisibility(View.GONE);
                }


                //如果超过一屏
                if (scrollY > screenHeight) {
                    // The back-to-top button appears only after more than one screen height of
                    // scrolling.
                    gotop.setVisibility(View.VISIBLE);
                } else {
                    gotop.setVisibility(View.GONE);
                }

            }
        });

        //热销推荐
        getViewModel().observe(getViewModel().recommendData, new Observer<PageData<ProductEntity>>() {
            @Override
            public void onChanged(PageData<ProductEntity> recommendPage) {
                // A null page is ignored and the grid keeps its current items.
                if (recommendPage != null) {
                    showRecommendList(recommendPage.getData());
                }
            }
        });

        // 点击限量商品的使用规则 显示网页版的 使用规则
        getViewModel().observe(getViewModel().rulesData, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Empty rule content is ignored. Otherwise a web dialog titled with ruleName shows
                // the returned rules.
                if (!TextUtils.isEmpty(data)) {
                    RulesWebDialog rulesWebDialog = new RulesWebDialog(getHostActivity(), ruleName, data, null);
                    rulesWebDialog.show();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the helper's resources before ButterKnife unbinds the views.
        ProductHelper.getInstance().release();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner and resets the player only when the product has a video that is
        // playing. videoPlaying itself is left unchanged.
        if (videoPlay != null && productInfo != null && !TextUtils.isEmpty(productInfo.getVideo()) && videoPlaying) {
            ProductHelper.getInstance().pauseBannerVideo();
            videoPlay.reset();
        }
    }

    /**
     * A single handler for the listed views; the branches below select the action by the clicked
     * view's id.
     */
    @OnClick({4580, 3468, 4494, 4569, 3573, 3556, 5216, 3673, 4131, 3567, 3948, 4186, 4184, 4185, 4177, 3548, 3550})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.business_name) {

        } else if (view.getId() == R.id.line_miaoshu) {
            // Jumps to the section's top and highlights its tab directly.
            scrollview.scrollTo(0, (int) line_baobeimiaoshu.getY());

            // 设置高亮
            selectTab(1);

        } else if (view.getId() == R.id.line_pingjia) {
            scrollview.scrollTo(0, (int) line_baobeipingjia.getY());

            // 设置高亮
            selectTab(2);
        } else if (view.getId() == R.id.line_tuijian) {
            scrollview.scrollTo(0, (int) line_cainixihuan.getY());
            // 设置高亮
            selectTab(3);

        } else if (view.getId() == R.id.line_baobei) {
            // The product tab scrolls to a fixed 150 pixels. Because that is past 100, the tab bar
            // stays visible.
            scrollview.scrollTo(0, 150);
            // 设置高亮
            selectTab(0);
        } else if (view.getId() == R.id.businee_product_count_lin) {  //商家的 商品数量点击
            // Opens the shop's product list with an empty recommend value. The new-products branch
            // below differs only by passing "4".
            shareIntent = new Intent(getHostActivity(), CommodityList.class);
            shareIntent.putExtra("fromActivity", "business_type");
            shareIntent.putExtra("uid", "" + supplyInfo.getId());
            shareIntent.putExtra("recommend", "");
            getHostActivity().startActivity(shareIntent);
        } else if (view.getId() == R.id.businee_product_new_lin) {     //商家的 新品数量点击
            shareIntent = new Intent(getHostActivity(), CommodityList.class);
            shareIntent.putExtra("fromActivity", "business_type");
            shareIntent.putExtra("uid", "" + supplyInfo.getId());
            shareIntent.putExtra("recommend", "4");     //这个地方是 区别 商品数量 还是 新品的关键点
            getHostActivity().startActivity(shareIntent);
        } else if (view.getId() == R.id.gotop) {    //返回顶部点击
            // 回到顶部 动画
            scrollview.scrollTo(0, 0);
            // After the jump to zero, fullScroll with FOCUS_UP also moves to the top.
            scrollview.fullScroll(View.FOCUS_UP);

            //隐藏自己
            gotop.setVisibility(View.GONE);


        } else if (view.getId() == R.id.product_tackwith_business) {
            // Same shop-list intent as the product count, but started through the fragment instead
            // of the host activity.
            shareIntent = new Intent(getHostActivity(), CommodityList.class);
            shareIntent.putExtra("fromActivity", "business_type");
            shareIntent.putExtra("uid", "" + supplyInfo.getId());
            shareIntent.putExtra("recommend", "");
            startActivity(shareIntent);
        } else if (view.getId() == R.id.back) {
            getHostActivity().finish();
        } else if (view.getId() == R.id.pingjia) {
            // Switches to tab 2 through the listener, so setListener must have been called.
            listener.switchTab(2);
        } else if (view.getId() == R.id.product_share) {
            ((CommodityDetails) getHostActivity()).shareProduct();
        } else if (view.getId() == R.id.xuanzeguige) {
            // Ignored until product data has been bound, because the popups are built from it.
            if (productInfo == null) {
                return;
            }
            if (productInfo.getSell_type() == 100) {
                wholesaleSpecDialog.show("");
            } else {
                specDialog.updateButtons("");
            }
            setWindowAlpha(0.5f);
        } else if (view.getId() == R.id.column) {
            // Opens the share menu anchored to the more-menu icon.
            sharePopup.showPopup(column);
        } else if (view.getId() == R.id.jindian) {
            // Goes to the main page and then posts event 17 on the default EventBus.
            AccountManager.toMainPage();
            EventBus.getDefault().post(new EventMessage(17));
        } else if (view.getId() == R.id.business_score || view.getId() == R.id.business_command_num) {
            listener.switchTab(2);
        }
    }

    /**
     * A single-method callback that hands back one string value.
     */
    public interface ValueCallback {
        void onValue(String value);
    }
}
