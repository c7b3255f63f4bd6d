/*
 * Runs check-out as a chain of requests that all answer on one EventObservable. The default
 * address comes first, then an order preview for that address, which in turn requests the coupon
 * list and, when an address exists, the delivery ways. onApiEvent dispatches each answer by its
 * tag and stops at any answer whose status is not 1. The chosen delivery and coupon feed total,
 * which showTotal recomputes after every change. Submitting sends the same nums and ext ids along
 * with the choices, and the created order goes to the payment screen, closing this one.
 */
package com.fenlatro.app.mall.confirmorder;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.app.mall.bean.ConfirmOrderBean;
import com.fenlatro.app.mall.bean.QuanBean;
import com.fenlatro.app.mall.bean.SinceBean;
import com.fenlatro.app.my.beans.AddressBean;
import com.fenlatro.app.my.TitleBars;
import com.obsatro.app.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.core.common.net.http.ApiEvent;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;

/**
 * Check-out of the cart's chosen lines (or of "buy now"): extras "nums" and the ext ids under the
 * key the cart sends them, and "buy_type" (2 from the cart, whose bought lines the order then takes
 * out of the cart). Shows the default address (changed through the address list), the lines, the
 * delivery way, an optional coupon and the total; submitting creates the order and opens the
 * cashier with it.
 */
public class ConfirmOrderNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the address list; onActivityResult acts only on this code.
     */
    public static final int REQUEST_ADDRESS = 1;

    public TextView addressName, addressDetail, supplyName, deliveryName, couponName, totalText;
    public LinearLayout productList;
    public EditText remarkEdit;

    /**
     * Read from the intent once and passed unchanged to the preview, coupon, delivery and submit
     * requests.
     */
    public String nums, extIds;
    public int buyType;
    public AddressBean address;
    public ConfirmOrderBean preview;
    public List<SinceBean> deliveries = new ArrayList<>();
    public SinceBean delivery;
    public List<QuanBean> coupons = new ArrayList<>();
    public QuanBean coupon;
    /**
     * One observable carries every API answer for this screen, and onApiEvent tells them apart by
     * tag.
     */
    public EventObservable<ApiEvent> event = new EventObservable<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nums = getIntent().getStringExtra("nums");
        extIds = getIntent().getStringExtra("");
        // Falls back to 0 when the caller sets no buy_type.
        buyType = getIntent().getIntExtra("buy_type", 0);
        setContentLayout(R.layout.activity_confirm_order);
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBars.backOnly(this, getString(R.string.title_confirm_order));
        addressName = findViewById(R.id.confirm_address_name);
        addressDetail = findViewById(R.id.confirm_address_detail);
        supplyName = findViewById(R.id.confirm_supply_name);
        productList = findViewById(R.id.confirm_products);
        deliveryName = findViewById(R.id.confirm_delivery_name);
        couponName = findViewById(R.id.confirm_coupon_name);
        remarkEdit = findViewById(R.id.confirm_remark);
        totalText = findViewById(R.id.confirm_total);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        findViewById(R.id.confirm_address).setOnClickListener(this);
        findViewById(R.id.confirm_delivery).setOnClickListener(this);
        findViewById(R.id.confirm_coupon).setOnClickListener(this);
        findViewById(R.id.confirm_submit).setOnClickListener(this);
        // Observation is set up before the first request, the default address, whose answer starts
        // the chain in onApiEvent.
        event.observe(this, this::onApiEvent);
        MallApi.getInstance().getDefaultAddress(event);
    }

    public void onApiEvent(ApiEvent result) {
        // A failed answer only shows its message, so the chain stops at that step and earlier
        // values stay on screen.
        if (result.status != 1) {
            showMsg(result.message);
            return;
        }
        switch (result.tag) {
            // The default address and any address picked later both land here. The address is
            // shown, and the preview is fetched again for its id, which may be empty.
            case "get_defaultaddr":
            case "get_addrdata":
                showAddress((AddressBean) result.data);
                MallApi.getInstance().previewOrder(buyType, null, null, addressId(), nums, extIds, event);
                break;
            case "create_order":
                showPreview((ConfirmOrderBean) result.data);
                break;
            case "ziti_info":
                // The first delivery way is chosen by default. An empty list leaves none, so total
                // adds no fee.
                deliveries = (List<SinceBean>) result.data;
                delivery = deliveries.isEmpty() ? null : deliveries.get(0);
                showTotal();
                break;
            case "get_quanlist":
                coupons = (List<QuanBean>) result.data;
                // A fresh coupon list clears any earlier choice, so total never subtracts a coupon
                // that may be missing from the new list.
                coupon = null;
                showTotal();
                break;
            case "submit_order":
                // The submit answer is read as a map holding id, tname and money.
                openCashier((Map) result.data);
                break;
        }
    }

    public String addressId() {
        // Returns an empty string, never null, when there is no address or the address has no id;
        // callers test it with TextUtils.isEmpty.
        return address == null || address.id == null ? "" : address.id;
    }

    public void showAddress(AddressBean bean) {
        address = bean;
        if (TextUtils.isEmpty(addressId())) {
            addressName.setText(getString(R.string.confirm_order_no_address));
            addressDetail.setText("");
            return;
        }
        addressName.setText(bean.name + "  " + bean.mobile);
        // The address parts are joined with no separator, from province down to the detail line.
        addressDetail.setText(bean.province + bean.city + bean.county + bean.town + bean.detail);
    }

    public void showPreview(ConfirmOrderBean bean) {
        preview = bean;
        supplyName.setText(bean.supply_name);
        productList.removeAllViews();
        if (bean.products != null) {
            for (ConfirmOrderBean.Product product : bean.products) {
                // Inflated against productList to get its layout params but not attached; it is
                // added once its fields are filled.
                View item = LayoutInflater.from(this).inflate(R.layout.order_product_item, productList, false);
                ((TextView) item.findViewById(R.id.product_name)).setText(product.product_name);
                ((TextView) item.findViewById(R.id.product_attri)).setText(product.spec_name);
                ((TextView) item.findViewById(R.id.product_price)).setText(getString(R.string.order_product_price, product.sell_price));
                ((TextView) item.findViewById(R.id.product_num)).setText(getString(R.string.order_product_num_info, String.valueOf(product.num)));
                // Hides the evaluate button of the shared order row, which has no use at
                // check-out.
                item.findViewById(R.id.evluate_btn).setVisibility(View.GONE);
                ImageLoader.load(this, product.image, (ImageView) item.findViewById(R.id.product_img));
                productList.addView(item);
            }
        }
        showTotal();
        // Coupons are requested for the goods total alone, before any delivery fee or coupon is
        // counted.
        MallApi.getInstance().getCouponList(bean.sell_price_total, extIds, event);
        // Delivery ways need an address id. With none, the request is skipped, and deliveries and
        // delivery keep their earlier values.
        if (!TextUtils.isEmpty(addressId())) {
            MallApi.getInstance().getPickupList(addressId(), extIds, nums, bean.supply_id, "", event);
        }
    }

    /** The goods, plus the delivery fee, less the coupon. */
    public BigDecimal total() {
        // Worked example: goods "100.00", fee "8" and coupon "10" give 100.00 + 8 − 10 = 98.00.
        // With no preview yet the base is 0.
        BigDecimal total = new BigDecimal(preview == null ? "0" : preview.sell_price_total);
        if (delivery != null) {
            total = total.add(new BigDecimal(delivery.fee));
        }
        if (coupon != null) {
            total = total.subtract(new BigDecimal(coupon.money));
        }
        return total;
    }

    public void showTotal() {
        deliveryName.setText(delivery == null ? "" : delivery.name + "  " + getString(R.string.order_product_price, delivery.fee));
        // Shows the chosen coupon's name; with no choice, it says there are no coupons when the
        // list is empty, or that none is used.
        couponName.setText(coupon != null ? coupon.name : getString(coupons.isEmpty() ? R.string.confirm_order_no_coupon : R.string.confirm_order_coupon_unused));
        totalText.setText(getString(R.string.confirm_order_total, DensityUtils.formatMoney(total().toPlainString())));
    }

    public void chooseDelivery() {
        // Each entry reads name and fee, kept in the same order as deliveries, so which indexes
        // the list directly.
        String[] names = new String[deliveries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = deliveries.get(i).name + "  " + getString(R.string.order_product_price, deliveries.get(i).fee);
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            delivery = deliveries.get(which);
            showTotal();
        }).show();
    }

    /** The first item uses no coupon. */
    public void chooseCoupon() {
        // One slot longer than coupons because entry 0 means no coupon; picking entry 2 selects
        // coupons.get(1).
        String[] names = new String[coupons.size() + 1];
        names[0] = getString(R.string.confirm_order_coupon_unused);
        for (int i = 0; i < coupons.size(); i++) {
            names[i + 1] = coupons.get(i).name;
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            coupon = which == 0 ? null : coupons.get(which - 1);
            showTotal();
        }).show();
    }

    public void submit() {
        // Without an address the order is not sent, and the user sees the no-address message.
        if (TextUtils.isEmpty(addressId())) {
            showMsg(getString(R.string.confirm_order_no_address));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ext_ids", extIds);
        params.put("nums", nums);
        params.put("address_id", addressId());
        // A missing delivery way or coupon is sent as an empty id.
        params.put("delivery_id", delivery == null ? "" : delivery.id);
        params.put("coupon_id", coupon == null ? "" : coupon.id);
        params.put("remark", remarkEdit.getText().toString().trim());
        // buy_type is sent as text, so every value in params is a string.
        params.put("buy_type", String.valueOf(buyType));
        MallApi.getInstance().submitOrder(params, event);
    }

    /** The created order goes to the cashier, which opens the order list once it is paid or left. */
    public void openCashier(Map created) {
        Intent intent = ActivityRouter.getIntent(this, "com.fenlatro.app.mall.PaymentOptions");
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        intent.putExtra(PaymentOptions.EXTRA_ID, String.valueOf(created.get("id")));
        intent.putExtra(PaymentOptions.EXTRA_ORDER_TYPE, String.valueOf(created.get("tname")));
        intent.putExtra(PaymentOptions.EXTRA_MONEY, String.valueOf(created.get("money")));
        startActivity(intent);
        // Finishing takes check-out off the back stack, so leaving the payment screen does not
        // return to a form for an order already created.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_address) {
            Intent intent = ActivityRouter.getIntent(this, "com.fenlatro.app.my.Address");
            // The current address id is passed as selectAddressID; it is empty when no address is
            // set.
            intent.putExtra("selectAddressID", addressId());
            startActivityForResult(intent, REQUEST_ADDRESS);
        } else if (id == R.id.confirm_delivery) {
            chooseDelivery();
        } else if (id == R.id.confirm_coupon) {
            chooseCoupon();
        } else if (id == R.id.confirm_submit) {
            submit();
        }
    }

    /** The address list hands back the chosen address's id under the key OrderDetailActivity reads. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, changes nothing.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            // Fetches the picked address in full; the answer returns through event to onApiEvent.
            MallApi.getInstance().getAddress(data.getStringExtra("address_id"), event);
        }
    }
}
