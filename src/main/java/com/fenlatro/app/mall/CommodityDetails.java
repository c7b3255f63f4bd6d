package com.fenlatro.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.mall.bean.AttributeBean;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.fenlatro.app.mall.fragment.CommodityDetailsFragment;
import com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment;
import com.google.gson.Gson;
import com.obsatro.app.R;

import java.util.Map;
import java.util.TreeMap;

import app.ads.ImageLoader;
import app.core.base.widget.toast.ToastUtils;
import app.data.cart.CartRequest;
import app.data.observer.ApiObserver;
import app.live.base.net.http.api.callback.ApiCallback;
import core.common.app.view.CommentAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A product's page (extra "productId"): loads the product and hands it to CommodityDetailsFragment;
 * its bottom bar opens the cart, or the spec popup to add to the cart or to buy now. The spec popup
 * ends here: the chosen variant is added to the cart, or bought at once through check-out.
 */
public class CommodityDetails extends BaseActivity implements CommentAdapter {

    /** The fragment's answer to the bar's buttons: opens its spec popup for "addcar" or "buy". */
    public interface SpecCallback {
        void onSpecRequested(String selected);
    }

    public CommodityDetailsFragment fragment;
    public ProductDetailBean detail;
    /** The quantity and spec ids chosen when the spec popup last closed. */
    public String chosenNum = "1";
    public String chosenSpecs = "";
    private SpecCallback specCallback;
    private final CartRequest cartRequest = new CartRequest();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_details);
        fragment = new CommodityDetailsFragment();
        fragment.setListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        findViewById(R.id.detail_cart).setOnClickListener(v -> startActivity(ShoppingCartFragment.getIntent(this)));
        findViewById(R.id.detail_add_cart).setOnClickListener(v -> requestSpec("addcar"));
        findViewById(R.id.detail_buy).setOnClickListener(v -> requestSpec("buy"));
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", getIntent().getStringExtra("productId"));
        fragment.getViewModel().getProductDetail(params, new ApiCallback<ProductDetailBean>(this) {
            @Override
            public void onSuccess(ProductDetailBean result) {
                detail = result;
                fragment.loadHtmlDetail(result.getProductInfo().getContent());
                fragment.bindProductDetail(result);
            }

            @Override
            public void onFailure(String message, ProductDetailBean result, Throwable tr) {
                ToastUtils.show(message);
            }
        });
    }

    private void requestSpec(String selected) {
        if (specCallback != null) {
            specCallback.onSpecRequested(selected);
        }
    }

    public void setSpecCallback(SpecCallback specCallback) {
        this.specCallback = specCallback;
    }

    public void updateSpecSelection(String num, String specs) {
        chosenNum = num;
        chosenSpecs = specs;
    }

    /** Shares the product's link through the apps that take text. */
    public void shareProduct() {
        if (detail == null) {
            return;
        }
        ProductDetailBean.ProductInfoBean info = detail.getProductInfo();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.getProduct_name())
                .putExtra(Intent.EXTRA_TEXT, info.getProduct_name() + " " + ImageLoader.resolveUrl(info.getProduct_url()));
        startActivity(Intent.createChooser(send, info.getProduct_name()));
    }

    /** Finds the variant of productId for specs, then adds it to the cart ("shopcar") or buys it ("nowbuy"). */
    public void submitWithSpec(String productId, String num, String specs, String mode) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", productId);
        params.put("spec", specs);
        cartRequest.getProductAttribute(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void onSuccess(BaseEntity body) {
                        if (body.getStatus() != 1) {
                            ToastUtils.show(body.getInfo());
                            return;
                        }
                        Gson gson = new Gson();
                        String extId = gson.fromJson(body.getData(), AttributeBean.class).getProduct_ext_id();
                        if ("nowbuy".equals(mode)) {
                            buyNow(num, extId);
                        } else {
                            addToCart(productId, num, extId);
                        }
                    }
                });
    }

    public void addToCart(String productId, String num, String productExtId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("product_ext_id", productExtId);
        params.put("num", num);
        cartRequest.addCart(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void onSuccess(BaseEntity body) {
                        if (body.getStatus() == 1) {
                            ToastUtils.show(R.string.product_added_to_cart);
                            fragment.dismissSpecDialog();
                        } else {
                            ToastUtils.show(body.getInfo());
                        }
                    }
                });
    }

    /** Check-out of num of one variant, with the extras the cart sends to it (buy_type 0: not from the cart). */
    public void buyNow(String num, String productExtId) {
        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        intent.putExtra("nums", num);
        intent.putExtra("", productExtId);
        intent.putExtra("buy_type", 0);
        startActivity(intent);
    }

    /** Section 2 is the reviews: the page scrolls to them. */
    @Override
    public void switchTab(int index) {
        View section = index == 2 ? fragment.line_baobeipingjia : fragment.line_baobeimiaoshu;
        fragment.scrollview.scrollTo(0, (int) section.getY());
        fragment.selectTab(index);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
