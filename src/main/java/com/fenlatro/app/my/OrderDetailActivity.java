/*
 * Shows one order's details, loaded by the id passed under EXTRA_ORDER_ID, and lets the user copy
 * the order number, contact the seller, open products and refund pages, and change the delivery
 * address. onCreate reads the id, or finishes if it is empty, then creates the loading dialog,
 * sets the layout and binds views with ButterKnife. After that, every onResume calls
 * loadOrderDetail, which fetches the order and hands it to bindOrderDetail to fill the screen and
 * rebuild the product list. Picking an address in ChoiceAddress returns through onActivityResult
 * into changeOrderAddress. supplyId and sellerTel are filled while binding and later read by the
 * contact-seller click.
 */
package com.fenlatro.app.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.mall.ChoiceAddress;
import com.fenlatro.app.mall.CommodityDetails;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.ui.view.TitleBarView;

import app.core.base.AccountManager;
import lib.mall.core.R;
import app.remote.api.OrderApi;
import app.network.ApiClientProvider;
import app.core.base.widget.toast.ToastUtils;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.ads.IntentHelper;
import app.ui.dialog.ProgressDialogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which callers must put the order id; without it onCreate closes the
     * activity.
     */
    public static String EXTRA_ORDER_ID = "orderId";
    public String orderId;
    /**
     * Both are empty until bindOrderDetail runs. onClick refuses to contact the seller while
     * supplyId is still empty.
     */
    public String supplyId, sellerTel;
    public ProgressDialogHelper loadingDialog;
    public TitleBarView titleBar;
    public Unbinder unbinder;
    public SimpleDateFormat dateFormat;
    public TextView changeAddressButton, autoConfirmText;
    public OrderApi orderApi;
    public Intent intent;
    /**
     * Filled from the ChoiceAddress result and then sent by changeOrderAddress.
     */
    public String selectedAddressId = "";
    public ImageView copyOrderNoButton;

    @BindView(4445)
    public TextView mOrderTime;
    @BindView(4443)
    public TextView mOrderRemark;
    @BindView(4441)
    public TextView mOrderNo;
    @BindView(4563)
    public TextView mProductNumInfo;
    @BindView(4566)
    public TextView mProductPriceInfo;
    @BindView(4543)
    public TextView mProductEmailInfo;
    @BindView(3702)
    public LinearLayout mContactSeller;
    @BindView(4223)
    public LinearLayout mLlProductList;
    @BindView(5020)
    public TextView mTransTime;
    @BindView(4477)
    public TextView mPayTime;
    @BindView(3433)
    public TextView mAppTime;
    @BindView(4672)
    public TextView mReturnTime;
    @BindView(4645)
    public TextView mRecName;
    @BindView(4644)
    public TextView mRecMobile;
    @BindView(4643)
    public TextView mRecAddr;
    @BindView(4444)
    public TextView mOrderStatus;
    @BindView(4799)
    public TextView mShopname;
    @BindView(5188)
    public TextView mWalletInfo;
    @BindView(5021)
    public LinearLayout mTransTimeLayout;
    @BindView(4478)
    public LinearLayout mPayTimeLayout;
    @BindView(3434)
    public LinearLayout mAppTimeLayout;
    @BindView(4673)
    public LinearLayout mReturnTimeLayout;
    @BindView(3431)
    public LinearLayout app_shouhuo_layout;
    @BindView(3432)
    public TextView app_shouhuotime;
    @BindView(4582)
    public TextView product_yhq;
    @BindView(4559)
    public TextView product_money;

    @BindView(4170)
    public LinearLayout lin_xinjin;
    @BindView(4168)
    public LinearLayout lin_jifen;

    /**
     * orderApi is assigned at construction, so it is usable before any lifecycle callback runs.
     */
    public OrderDetailActivity() {
        AccountManager.getInstance().getAccount();
        orderApi = OrderApi.getInstance();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        intent = getIntent();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                OrderDetailActivity.this.finish();
            }
        });
        // Copies the trimmed text currently shown in mOrderNo, which is the order number after
        // bindOrderDetail has run, onto the system clipboard.
        copyOrderNoButton.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("mOrderNo", mOrderNo.getText().toString().trim());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("");
        });

        // Uses request code 1, which onActivityResult matches to trigger changeOrderAddress.
        changeAddressButton.setOnClickListener(v->{
            intent = new Intent(OrderDetailActivity.this, ChoiceAddress.class);
            intent.putExtra("selectAddressID", "");
            startActivityForResult(intent, 1);
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        copyOrderNoButton = (ImageView) findViewById(R.id.order_no_copy);
        changeAddressButton = (TextView) findViewById(R.id.tv_xiugai);
        autoConfirmText = (TextView) findViewById(R.id.tv_haiyoushichang);
        findViewById(R.id.contact_seller).setOnClickListener(this);
        findViewById(R.id.contact_seller).setVisibility(View.VISIBLE);
        // Formats the timestamps in bindOrderDetail as year-month-day and 24-hour time to the
        // second.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Requires loadingDialog to exist, which onCreate guarantees before onResume can run. On
     * success with non-null data it binds the order. A null or unsuccessful result goes to
     * handleError, while a successful result with null data changes nothing.
     */
    public final void loadOrderDetail() {
        loadingDialog.showDialog();
        orderApi.getOrderDetail(orderId, "0", result -> {
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                Order.OrderDetail orderDetail = result.getData();
                if (orderDetail != null) {
                    bindOrderDetail(orderDetail);
                }
            } else {
                OrderDetailActivity.this.handleError(result);
            }

        });

    }
    /**
     * Fills every bound view from one OrderDetail. Because onResume reloads each time the screen
     * returns, this method can run many times on the same views. The order and supply parts must
     * be non-null, and the logistics part may be null.
     */
    public final void bindOrderDetail(Order.OrderDetail orderDetail) {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.logistics != null) {
            mRecName.setText(orderDetail.logistics.rec_name);
            mRecMobile.setText(orderDetail.logistics.rec_tel);
            mRecAddr.setText(orderDetail.logistics.rec_addr);
        }
        // Status 2 shows the auto-confirm text, and status 0 alone shows the change-address
        // button. Every other status hides both.
        if (orderDetail.order.status == 2) {
            autoConfirmText.setVisibility(View.VISIBLE);
            autoConfirmText.setText("" + orderDetail.order.auto_confirm + "");
        } else {
            autoConfirmText.setVisibility(View.GONE);
        }

        if (orderDetail.order.status == 0) {
            changeAddressButton.setVisibility(View.VISIBLE);
        }else{
            changeAddressButton.setVisibility(View.GONE);
        }

        mShopname.setText(orderDetail.supply.name);
        mShopname.setOnClickListener(view -> {
        });
        mOrderStatus.setText(orderDetail.orderStatus);
        // Clears the previous rows first; otherwise each reload from onResume would append a
        // duplicate copy of every product.
        mLlProductList.removeAllViews();
        for (Order.OrderProduct orderProduct : orderDetail.order_list) {
            View orderItem = LayoutInflater.from(this).inflate(R.layout.order_product_item, mLlProductList, false);
            TextView productName = orderItem.findViewById(R.id.product_name);
            TextView productAttri = orderItem.findViewById(R.id.product_attri);
            TextView productPrice = orderItem.findViewById(R.id.product_price);
            TextView productNum = orderItem.findViewById(R.id.product_num);
            TextView evluateBtn = orderItem.findViewById(R.id.evluate_btn);
            ImageView product_img = orderItem.findViewById(R.id.product_img);
            productName.setText(orderProduct.productName);
            productAttri.setText(orderProduct.specName);
            productNum.setText(String.format(getString(R.string.order_product_num_info), orderProduct.productNum));
            orderItem.setBackgroundColor(getResources().getColor(R.color.default_top_background_color));

            // scoreTotal and sellPriceTotal must be numeric strings, since Double.parseDouble
            // throws on null or non-numeric text. With score 50 and sellPrice 9.9, the label
            // becomes the score string plus "50+¥9.9", or just the score string plus "50" when
            // sellPriceTotal is 0.
            double scoreTotal = Double.parseDouble(orderProduct.scoreTotal);
            if (scoreTotal > 0) {
                productPrice.setText(getString(R.string.mall_sorce) + orderProduct.score);
                double sellPriceTotal = Double.parseDouble(orderProduct.sellPriceTotal);
                if (sellPriceTotal > 0) {
                    productPrice.setText(getString(R.string.mall_sorce) + orderProduct.score + "+¥" + orderProduct.sellPrice);
                }
            } else {
                productPrice.setText(String.format(getString(R.string.order_product_price), orderProduct.sellPrice));
            }
            ImageLoader.load(this, orderProduct.image, product_img);
            orderItem.setOnClickListener(v -> {
                // Products with an empty active value or "second" open the native CommodityDetails
                // screen. Any other active value opens the product's web page under
                // ApiClientProvider.baseUrl.
                if (TextUtils.isEmpty(orderProduct.active) || "second".equals(orderProduct.active)) {
                    Intent intent = new Intent(this, CommodityDetails.class);
                    intent.putExtra("productId", orderProduct.productId);
                    startActivity(intent);
                } else {
                   Web.open(this, ApiClientProvider.baseUrl + "wap/#/product/detail?id=" + orderProduct.productId, orderProduct.productName, null);
                }

            });


            // Hidden by default, then shown only for can_refund 1, which opens a refund request
            // page for the order and product extension ids, or for can_refund 0, which opens the
            // refund detail page for refund_id.
            evluateBtn.setVisibility(View.GONE);
            if (orderProduct.can_refund == 1) {
                evluateBtn.setVisibility(View.VISIBLE);
                evluateBtn.setText(orderProduct.refund_status_cn);
                evluateBtn.setBackgroundResource(R.drawable.thema_bg);
                evluateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = ApiClientProvider.baseUrl + "/wap/#/order/refund?oid=" + orderProduct.orderId + "" + orderProduct.productExtId;
                        Web.open(OrderDetailActivity.this, url, OrderDetailActivity.this.getString(R.string.order_refund_shouhoutuikuan), null);
                    }
                });
            } else if (orderProduct.can_refund == 0) {
                evluateBtn.setVisibility(View.VISIBLE);
                evluateBtn.setText(orderProduct.refund_status_cn);
                evluateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = ApiClientProvider.baseUrl + "/wap/#/order/refund/detail?id=" + orderProduct.refund_id;
                        Web.open(OrderDetailActivity.this, url, OrderDetailActivity.this.getString(R.string.order_refund_shouhoutuikuan), null);
                    }
                });
            } else {
                evluateBtn.setVisibility(View.GONE);
            }
            mLlProductList.addView(orderItem);
        }

        mProductNumInfo.setText(String.format(getString(R.string.order_product_num), orderDetail.order.numberTotal));

        mProductPriceInfo.setText(DensityUtils.formatMoney("" + orderDetail.order.sellPriceTotal));
        mProductEmailInfo.setText(DensityUtils.formatMoney("" + orderDetail.order.yunfei));

        Order.OrderInfo order = orderDetail.order;
        Map<String, Order.PayWalletInfo> pay_wallet = order.pay_wallet;
        product_yhq.setText(orderDetail.order.sellPriceTotal);
        // money_type "money" shows lin_xinjin and hides lin_jifen, and any other value does the
        // reverse. money_type must be non-null.
        if (orderDetail.order.money_type.equals("money")) {
            lin_jifen.setVisibility(View.GONE);
            lin_xinjin.setVisibility(View.VISIBLE);
        } else {
            lin_xinjin.setVisibility(View.GONE);
            lin_jifen.setVisibility(View.VISIBLE);
        }
        String m = orderDetail.order.sellPriceTotal + "";
        product_money.setText(DensityUtils.formatMoney(m));

        mOrderNo.setText(orderDetail.order.orderNo);

        // The server times are in seconds and Date expects milliseconds, so 60 seconds becomes
        // 60000.
        Date date = new Date(orderDetail.order.wTime * 1000L);
        String orderDate = dateFormat.format(date);
        mOrderTime.setText(orderDate);
        // These four time rows are only made visible here when their time is positive and are
        // never hidden again in this method, so a row stays shown across later reloads.
        if (orderDetail.order.payTime > 0){
            Date dateAppTime = new Date(orderDetail.order.payTime * 1000L);
            String payDate = dateFormat.format(dateAppTime);
            mPayTimeLayout.setVisibility(View.VISIBLE);
            mPayTime.setText(payDate);
        }
        if (orderDetail.order.transTime > 0){
            Date dateTransTime = new Date(orderDetail.order.transTime * 1000L);
            String transDate = dateFormat.format(dateTransTime);
            mTransTimeLayout.setVisibility(View.VISIBLE);
            mTransTime.setText(transDate);
        }
        if (orderDetail.order.appTime > 0){
            Date dateAppTime = new Date(orderDetail.order.appTime * 1000L);
            String appDate = dateFormat.format(dateAppTime);
            mAppTimeLayout.setVisibility(View.VISIBLE);
            mAppTime.setText(appDate);
        }
        if (orderDetail.order.returnTime > 0){
            Date dateReturnTime = new Date(orderDetail.order.returnTime * 1000L);
            String returnDate = dateFormat.format(dateReturnTime);
            mReturnTimeLayout.setVisibility(View.VISIBLE);
            mReturnTime.setText(returnDate);
        }
        if (!TextUtils.isEmpty(orderDetail.order.desc)) {
            mOrderRemark.setText(orderDetail.order.desc);
        } else {
            mOrderRemark.setText(getString(R.string.order_remark_null));
        }

        String sellerName = orderDetail.order.supplyUsername;
        supplyId = orderDetail.order.supplyId;
        sellerTel = orderDetail.supply.tel;
        String shopName = orderDetail.supply.name;

        // Unlike the rows above, the confirm-time row is explicitly hidden when confirm_time is 0
        // or less.
        if (orderDetail.order.confirm_time > 0) {
            app_shouhuo_layout.setVisibility(View.VISIBLE);
            app_shouhuotime.setText(DensityUtils.formatTime("" + orderDetail.order.confirm_time));
        } else {
            app_shouhuo_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends orderId together with the chosen selectedAddressId. Only failures are handled here,
     * through handleError. Android calls onActivityResult before onResume, so the reload in
     * onResume can start before this request finishes.
     */
    public final void changeOrderAddress() {
        loadingDialog.showDialog();
        orderApi.getRefundDetail(orderId, selectedAddressId, result -> {
            loadingDialog.dismiss();

            if (result == null || !result.isSuccess()) {
                OrderDetailActivity.this.handleError(result);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only a RESULT_OK return from ChoiceAddress triggers the change, and a cancelled
                // pick does nothing.
                if (RESULT_OK == resultCode) {
                    Bundle bundle = data.getExtras();
                    selectedAddressId = bundle.getString("");
                    this.changeOrderAddress();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Until an order has been bound, supplyId is empty and a message is shown instead of
        // opening customer service with sellerTel.
        if (v.getId() == R.id.contact_seller) {
            if (TextUtils.isEmpty(supplyId)) {
                showMsg(getString(R.string.seller_name_null));
                return;
            }
           IntentHelper.openCustomerService(OrderDetailActivity.this, sellerTel, null);


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty or missing id closes the activity before the layout or dialog is created.
        // Finishing from onCreate goes straight to onDestroy, so onResume never runs without an
        // id.
        this.orderId = this.getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(this.orderId)) {
            this.finish();
            return;
        }
        loadingDialog = new ProgressDialogHelper(this, this.getString(R.string.hold_on));
        setContentLayout(R.layout.activity_order_detail);
        // Binding must follow setContentLayout so the annotated ids resolve to views in the
        // inflated layout. The Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from ChoiceAddress, so the screen reflects
        // the latest server state.
        loadOrderDetail();
    }

}
