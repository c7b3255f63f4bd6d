/*
 * Lets the user pay for one order by choosing among wallets grouped under server-sent rules plus
 * third-party channels. After the screen's events are set up, loadPayRules fetches the order's pay
 * rule and turns each rule and the third-party methods into OrderPayRule.Conf groups in confList;
 * renderWalletList then inflates one checkbox row per wallet and fills walletsByRule. Checkbox
 * changes go through onWalletChecked, which resets the row's group to its defaults and keeps the
 * chosen row checked. Tapping pay runs checkPaymentRules, which fills selectedWallets and the
 * third-party fields that submitPay turns into request parameters; the reply either hands the
 * order to a channel handler, whose callback queries the result, or ends in onPaySuccess.
 */
package com.fenlatro.app.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.my.Web;
import com.fenlatro.app.pojo.OrderPayRule;
import com.fenlatro.app.pojo.PayParams;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.ui.view.TitleBarView;

import app.ads.ImageLoader;
import app.ads.crypto.PasswordHasher;
import app.mall.spec.popup.ConfirmDialog;
import shared.lib.core.pay.channel.PayCallback;
import shared.lib.core.pay.channel.alipay.AlipayHandler;
import shared.lib.core.pay.channel.link.PayLinkHandler;
import shared.lib.core.pay.channel.tianfubao.TianfubaoHandler;
import shared.lib.core.pay.channel.unionpay.UnionPayHandler;
import shared.lib.core.pay.channel.weixin.WeixinHandler;
import app.network.ApiClientProvider;
import app.core.base.common.pay.PayVerifyDialog;
import app.remote.api.PayApi;
import app.ui.ids.DrawableIds;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.dialog.PayPasswordDialog;
import app.ui.dialog.ProgressDialogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class PaymentOptions extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in onCreate. EXTRA_ID is required; the others may be absent.
     */
    public static String EXTRA_ID = "id";
    public static String EXTRA_ORDER_TYPE = "orderType";
    public static String EXTRA_MONEY = "money";
    public static String EXTRA_FROM_PAGE = "fromPage";

    /**
     * Values compared with fromPage in showExitConfirm and onPaySuccess to choose where the user
     * goes after cancelling or paying.
     */
    public static String PAGE_LIVE = "live";
    public static String PAGE_ORDERS = "ordersPage";
    public static String PAGE_RED = "red";

    public static String PAGE_QUICK = "quickPage";
    public static String PAGE_OFFLINE = "offlinePage";
    public static String PAGE_USER_QUICK = "userQuickPage";
    public static String PAGE_ZHONGCHOU = "zhongchouPage";
    public static String PAGE_SAOMAGOU = "saomagouPage";
    public TitleBarView titleBar;
    public TextView descView;
    public Button payButton;
    public LinearLayout walletContainer;
    /**
     * Groups shown on screen, in order: the rule groups from conf_all, followed by at most one
     * synthetic group for third-party methods.
     */
    public List<OrderPayRule.Conf> confList = new ArrayList<>();
    /**
     * Rebuilt from the checked rows on each checkPaymentRules call. submitPay reads it afterwards,
     * so it reflects the selection at the last check.
     */
    public List<WalletItem> selectedWallets = new ArrayList<>();
    /**
     * Rows keyed by rule id. Groups sharing a rule id end up in one list, and groups without
     * wallets are absent.
     */
    public Map<String, List<WalletItem>> walletsByRule = new HashMap<>();

    public ProgressDialogHelper loadingDialog;
    public OrderPayRule payRule;
    /**
     * Replaced in onCreate by the extra, falling back to "orders" when that is empty. It is sent
     * as payname and compared with the rule's tname.
     */
    public String orderType = "orders";
    public String orderId;
    /**
     * Starts as the extra, then is overwritten with the rule total in renderWalletList and with
     * the remaining amount in updateMoneyLeft; it labels the pay button.
     */
    public String money;
    public InputMethodManager inputMethodManager;
    public String fromPage;
    /**
     * Set from online_only only when the rule lists pay methods. When true, checking any row
     * resets every group, not just the row's own.
     */
    public boolean onlineOnly = false;
    /**
     * Wallet types are compared against lists built from these arrays in onCreate. As initialised
     * here both arrays are empty, so the conflict checks in onWalletChecked do not run.
     */
    public String[] mutexTypesArray = {};
    public String[] conflictTypesArray = {};
    public List<String> mutexTypes;
    public List<String> conflictTypes;
    public Intent pendingIntent;
    /**
     * Set by checkPaymentRules. It is true only when a third-party method is chosen with no
     * ordinary wallet, which lets onPayClicked and verifyPayPassword skip the verify dialog and
     * the password.
     */
    public Boolean noPasswordNeeded = false;
    public boolean noSendProduct = false;
    /**
     * Passed as wallet_type to the consumption screen after a successful user quick payment.
     */
    public String walletType = "money";

    /**
     * Reply of the pay request. Its out_trade_no is what the result queries look up, so those
     * queries need a completed pay request.
     */
    public PayParams payParams;
    public PayApi payService = PayApi.getInstance();
    /**
     * Channel type and name of the chosen third-party method. checkPaymentRules sets them and
     * clears them when none is chosen; submitPay dispatches on the type.
     */
    public String thirdPayType, thirdPayName;

    public ScheduledExecutorService pollExecutor;
    /**
     * Guard and counter for the constructor's handler. polling is false while a query is pending,
     * so at most one query is in flight at a time.
     */
    public boolean polling = true;
    public int pollCount = 0;

    public PaymentOptions() {
        // Polls the recharge result on each message; the handler is not kept, so nothing posts to it
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                // After more than eight queries the handler shows the no-payment message and
                // closes the screen.
                if (pollCount > 8) {
                    dismissLoading();
                    showMsg(getString(StringRes.nopay));
                    finish();
                }
                if (polling) {
                    pollCount++;
                    polling = false;
                    // polling is set back to true in the callback whatever the result, so the next
                    // message can start the next query.
                    payService.getRechargeInfo(payParams.out_trade_no, result -> {
                        polling = true;
                        if (result != null && result.isSuccess()) {
                            stopPollingTask();
                            onPaySuccess();
                        }
                    });
                }
            }
        };
    }

    /**
     * Asks the user to confirm abandoning payment. On Yes the target depends on fromPage and
     * orderType; on No the dialog just closes.
     */
    public final void showExitConfirm() {
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(StringRes.surefangqipay));
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                dialog.dismiss();
                //支付取消返回订单列表
                if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_ORDERS)) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_RED)) {
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_LIVE)) {
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_ZHONGCHOU)) { //众筹
                    Web.open(PaymentOptions.this, ApiClientProvider.baseUrl + "wap/#/crowdfund/order/detail/" + orderId,
                            getString(StringRes.app_string_168), null);
                } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_QUICK)) { //快速下单支付
                    pendingIntent = ActivityRouter.getIntent(PaymentOptions.this, "com.fenlatro.app.my.quickpayrecord.QuikPayRecordActivity");
                    startActivity(pendingIntent);
                }

                // Plain orders open the order list with pd 1 before the screen closes.
                if (orderType.equals("orders")) {
                    pendingIntent = ActivityRouter.getIntent(PaymentOptions.this, "com.fenlatro.app.my.Orders");
                    pendingIntent.putExtra("pd",  1);
                    startActivity(pendingIntent);
                }
                finish();
            }
        });
    }




    @Override
    public void initEvents() {
        super.initEvents();
        // The left title button goes through the same confirmation as the back key; the right one
        // does nothing.
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                showExitConfirm();
            }
        });
        // Rules are fetched once events are wired, so the wallet list appears only after this
        // request returns.
        loadPayRules();
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        descView = (TextView) findViewById(ViewIds.descTextView);
        // payButton is assigned in onCreate only after the layout is set, so the label is written
        // here only if the button already exists; renderWalletList sets it again from the rule
        // total.
        if (!TextUtils.isEmpty(money) && payButton != null) {
            payButton.setText(getString(StringRes.app_string_697) + " ¥" + money);
        }
        loadingDialog = new ProgressDialogHelper(this, getResources().getString(StringRes.hold_on));
    }

    /**
     * Avoids stacking a second dialog when requests overlap, as with loadPayRules and
     * pollPayResult.
     */
    public final void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
    }

    public final void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down hides the soft keyboard when a focused view still has a window, so amount
        // fields lose the keyboard when the user taps elsewhere.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Validates the selection before paying and returns false after showing a message or dialog.
     * It gathers checked rows into selectedWallets and sorts them into third-party, voucher or
     * ordinary wallet. When no third-party method is chosen, it compares the order total against
     * what the wallets can cover.
     */
    public final boolean checkPaymentRules() {
        if (payRule == null) {
            showMsg(getString(StringRes.pay_check_rule_error));
            return false;
        }
        // Cleared on every call that passes the rule check, so an earlier selection never lingers.
        selectedWallets.clear();
        if (walletsByRule == null || walletsByRule.size() == 0) {
            showMsg(getString(StringRes.pay_check_rule_error));
            return false;
        }
        for (Map.Entry<String, List<WalletItem>> entry : walletsByRule.entrySet()) {
            List<WalletItem> list = entry.getValue();
            if (list == null || list.size() == 0) {
                continue;
            }

            for (WalletItem item : list) {
                if (item.checkBox.isChecked()) {
                    selectedWallets.add(item);
                }
            }
        }

        if (selectedWallets == null || selectedWallets.size() == 0) {
            showMsg(getString(StringRes.pay_check_no));
            return false;
        }

        if (TextUtils.isEmpty(payRule.number_all)) {
            showMsg(getString(StringRes.pay_check_money_error));
            return false;
        }
        // Thousands separators are stripped first, so "1,200.50" becomes 1200.50. A value that is
        // still not numeric makes the BigDecimal constructor throw.
        BigDecimal money = new BigDecimal(payRule.number_all.replace(",", ""));
        BigDecimal elevoucher = new BigDecimal(0);
        BigDecimal actual = new BigDecimal(0);
        BigDecimal actualLimit = new BigDecimal(0);
        // If several third-party rows or vouchers are checked, the last one in map iteration order
        // sets thirdPayType and the voucher amount.
        boolean hasElevoucher = false, hasNonVoucher = false, hasThird = false;
        for (WalletItem item : selectedWallets) {
            if (item.wallet.isThird) {
                hasThird = true;
                thirdPayType = item.wallet.type;
                thirdPayName = item.wallet.name;
            } else if (item.wallet.isElectVoucher) {
                hasElevoucher = true;
                // number was copied from the group's conf.number in renderWalletList, so this is
                // the group amount, not the wallet balance.
                elevoucher = new BigDecimal(item.wallet.number);
            } else {
                hasNonVoucher = true;
            }
        }
        // Choosing a third-party method skips all balance checks below.
        if (!hasThird) {
            for (WalletItem item : selectedWallets) {
                BigDecimal balance = new BigDecimal(item.wallet.balance);
                BigDecimal ratio = new BigDecimal(item.wallet.ratio);
                // divide with rounding mode 1 (ROUND_DOWN) keeps the balance's scale: 100.00 at
                // ratio 3 gives 33.33, and 100 at ratio 3 gives 33. actualLimit sums these full
                // balances, which is the most the wallets could cover.
                actualLimit = actualLimit.add(balance.divide(ratio, 1));

                // An empty maximum counts as zero, which sets no cap.
                BigDecimal maxPayNum = new BigDecimal(TextUtils.isEmpty(item.wallet.maxPayNum) ? "0" : item.wallet.maxPayNum);
                if (item.wallet.isEdit == 1) {
                    BigDecimal minPayNum = new BigDecimal(TextUtils.isEmpty(item.wallet.minPayNum) ? "0" : item.wallet.minPayNum);
                    if (!TextUtils.isEmpty(item.wallet.input)) {
                        BigDecimal input = new BigDecimal(item.wallet.input);
                        // When both limits are zero or negative, any entered amount is taken as
                        // is. Otherwise it must reach the minimum and, when the maximum is
                        // positive, not exceed it: a zero maximum sets no cap.
                        if (minPayNum.compareTo(new BigDecimal(0)) <= 0 && maxPayNum.compareTo(new BigDecimal(0)) <= 0) {
                            balance = input;
                        } else {
                            if (input.compareTo(minPayNum) < 0 || (maxPayNum.compareTo(new BigDecimal(0)) > 0 && input.compareTo(maxPayNum) > 0)) {
                                showMsg(String.format(getString(StringRes.wallet_limit_sug), minPayNum.toString(), maxPayNum.toString()));
                                return false;
                            } else {
                                balance = input;
                            }
                        }
                    } else {
                        // When no amount is typed, a balance that reaches a non-zero minimum
                        // forces the user to type one. With a zero minimum the row contributes
                        // nothing, and a balance below the minimum keeps the full balance.
                        if (balance.compareTo(minPayNum) >= 0) {
                            if (minPayNum.compareTo(new BigDecimal(0)) != 0) {
                                showMsg(getString(StringRes.pay_check_uninput));
                                return false;
                            }
                            balance = new BigDecimal(0);
                        }
                    }
                } else {
                    // A fixed wallet with a positive maximum contributes that maximum instead of
                    // its balance; for example, balance 80 with max 30 adds 30.
                    if (maxPayNum.compareTo(new BigDecimal(0)) > 0) {
                        balance = maxPayNum;
                    }
                }
                // Worked case with a total of 50. One fixed wallet with balance 80, ratio 1 and no
                // max gives actualLimit 80 and actual 80, so both checks pass. An editable wallet
                // with balance 80 and 20 typed gives actualLimit 80 but actual 20, so the second
                // dialog appears.
                actual = actual.add(balance.divide(ratio, 1));
            }
        }
        if (!hasThird) {
            thirdPayType = null;
            thirdPayName = null;
            // When only vouchers are chosen, the amount compared becomes the voucher's group
            // amount instead of the order total.
            boolean finalHandsel = hasElevoucher && !hasNonVoucher;
            if (finalHandsel) {
                money = elevoucher;
            }
            // A total beyond every selected balance offers a recharge; for a voucher-only choice,
            // Yes just closes the dialog.
            if (money.compareTo(actualLimit) > 0) {
                final ConfirmDialog dialog = new ConfirmDialog(this, getString(StringRes.pay_check_balance));
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        if (finalHandsel) {
                            dialog.dismiss();
                            return;
                        }
                        ActivityRouter.startActivity(PaymentOptions.this, "com.fenlatro.app.my.Recharge");
                        dialog.dismiss();
                    }

                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
                dialog.create();
                dialog.show();
                return false;
            }
            // A total within the balances but beyond the amounts actually put toward it; this
            // dialog only informs the user.
            if (money.compareTo(actual) > 0) {
                final ConfirmDialog dialog = new ConfirmDialog(this, getString(StringRes.pay_check_realbalance));
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void No() {
                        dialog.dismiss();
                    }

                    @Override
                    public void Yes() {
                        dialog.dismiss();
                    }
                });
                dialog.create();
                dialog.show();
                return false;
            }
        }

        // A password is needed whenever an ordinary wallet is selected. Vouchers together with a
        // third-party method do not require one.
        if (!hasNonVoucher && hasThird) {
            noPasswordNeeded = true;
        } else {
            noPasswordNeeded = false;
        }
        return true;
    }

    /**
     * When no password is needed, calls the listener at once with an empty password; otherwise the
     * dialog collects the password and calls the same listener.
     */
    public final void verifyPayPassword(PayPasswordDialog.OnPasswordInputListener listener) {
        if (noPasswordNeeded) {
            listener.onPasswordInput("");
        } else {
            PayPasswordDialog.create(this).showPayPasswordDialog(listener);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result over to the UnionPay handler
        UnionPayHandler.handleResult(data);
    }

    /**
     * Shared by every channel handler in submitPay. Failure ends any poll and closes the loading
     * dialog; success starts the server-side result query.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onFail(String errorMsg) {
            stopPollingTask();
            showMsg(getString(StringRes.recharge_fail));
            dismissLoading();
        }

        // The errorMsg argument is not used.
        @Override
        public void onSuccess(String errorMsg) {
            stopPollingTask();
            pollPayResult(true);
        }
    };

    /**
     * Shuts down pollExecutor when one is set. Calling shutdown again on an executor that is
     * already shut down has no effect.
     */
    public final void stopPollingTask() {
        if (null != pollExecutor) {
            pollExecutor.shutdown();
        }
    }

    /**
     * Asks the server whether out_trade_no was paid. With bool true, an unpaid reply leads to one
     * retry after 2000 ms with bool false; a second unpaid reply shows the server's info and
     * closes the screen, so at most two queries are made.
     */
    public final void pollPayResult(boolean bool) {
        showLoading();
        payService.getRechargeInfo(payParams.out_trade_no, result -> {
            if (result != null && result.isSuccess()) {
                onPaySuccess();
            } else if (bool) {

                // Bound to the looper of the thread that runs this callback, so the retry is
                // posted there.
                Handler pollHandler = new Handler();
                pollHandler.postDelayed(new Runnable() {
                    public void run() {
                        pollPayResult(false);
                    }
                }, 2000);
            } else {
                dismissLoading();
                if (result != null) {
                    showMsg(result.getInfo());
                }
                finish();
            }
        });
    }

    /**
     * The back key goes through the same abandon confirmation as the title bar.
     */
    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    @Override
    public void onClick(View view) {
        // The button submits only when the selection passes checkPaymentRules, which also sets
        // noPasswordNeeded for onPayClicked.
        if (view.getId() == ViewIds.pay && checkPaymentRules()) {
            onPayClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ID);
        money = getIntent().getStringExtra(EXTRA_MONEY);
        orderType = getIntent().getStringExtra(EXTRA_ORDER_TYPE);
        fromPage = getIntent().getStringExtra(EXTRA_FROM_PAGE);

        // Without an order id nothing can be loaded, so the screen closes before the layout is
        // set.
        if (TextUtils.isEmpty(orderId)) {
            showMsg(getString(StringRes.pay_order_null));
            finish();
            return;
        }
        // Defaults to false and decides the pd value passed to the order list in onPaySuccess.
        noSendProduct = getIntent().getBooleanExtra("noSendProduct", false);
        if (TextUtils.isEmpty(orderType)) {
            orderType = "orders";
        }
        setContentLayout(LayoutRes.activity_paymentoptions);
        payButton = findViewById(ViewIds.pay);
        payButton.setOnClickListener(this);
        walletContainer = findViewById(ViewIds.ll_wallet);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Arrays.asList gives fixed-size lists backed by the arrays: later writes to array
        // elements show through, while add or remove would throw.
        mutexTypes = Arrays.asList(mutexTypesArray);
        conflictTypes = Arrays.asList(conflictTypesArray);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops polling when the screen is torn down.
        stopPollingTask();
    }

    /**
     * Collects the password or skips it, builds the pay request from selectedWallets and the rule,
     * then routes the reply to a channel handler or to onPaySuccess. It relies on
     * checkPaymentRules having run just before.
     */
    public final void submitPay() {

        //1. 验证支付密码
        verifyPayPassword(new PayPasswordDialog.OnPasswordInputListener() {
            @Override
            public void onPasswordInput(String password) {
                // The password is hashed before it goes into pay_pwd_set.
                String enpass = PasswordHasher.hash(password);
                Map<String, String> params = new HashMap<>();
                params.put("payname", orderType);
                params.put("payids", payRule.ids);
                params.put("pay_pwd_set", enpass);

                StringBuffer elevoucherBuffer = new StringBuffer();
                for (WalletItem item : selectedWallets) {
                    if (item.wallet.isThird) {
                        params.put("pay_check", item.wallet.type);
                    } else {
                        // The key shape depends on status. For type "money" and rule "3", status 1
                        // gives "wallet_check_3" and any other status gives
                        // "wallet_money_check_3"; the value is the type.
                        String key = item.wallet.status == 1 ? "wallet_check_" + item.wallet.ruleId : "wallet_" + item.wallet.type + "_check_" + item.wallet.ruleId;
                        params.put(key, item.wallet.type);

                        if (item.wallet.isEdit == 1) {
                            // Editable wallets also send their typed amount, or "0" when none was
                            // typed, under a key such as "wallet_money_luru_3".
                            String key_input = "wallet_" + item.wallet.type + "_luru_" + item.wallet.ruleId;
                            String input_num = "0";
                            if (!TextUtils.isEmpty(item.wallet.input)) {
                                input_num = item.wallet.input;
                            }

                            params.put(key_input, input_num);
                        }
                        if (item.wallet.isElectVoucher) {
                            // Voucher types are collected with a trailing comma, as in "a,b,",
                            // which is dropped below.
                            elevoucherBuffer.append(item.wallet.type+",");
                        }
                    }
                }

                if (!TextUtils.isEmpty(elevoucherBuffer)) {
                    // For example, "a,b," becomes "a,b".
                    String pay_use_assets = elevoucherBuffer.substring(0,elevoucherBuffer.length()-1);
                    params.put("pay_use_assets", pay_use_assets);
                }
                showLoading();

                // The loading dialog is closed on any reply; a channel handler or onPaySuccess
                // takes over from here.
                payService.pay(params, result -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (result != null && result.isSuccess()) {
                        payParams = result.getData();
                        // Third-party dispatch needs both a chosen channel and a trade number.
                        // Otherwise, a successful reply finishes the order at once through
                        // onPaySuccess.
                        if (!TextUtils.isEmpty(thirdPayType) && payParams != null && !TextUtils.isEmpty(payParams.out_trade_no)) {
                            payParams.payWayName = thirdPayName;
                            if (thirdPayType.equals("ZhiFuBaoApp")) {
                                AlipayHandler.create(PaymentOptions.this, payCallback).pay(payParams);
                            } else if (thirdPayType.equals("WeiXinApp")) {
                                WeixinHandler.getInstance(PaymentOptions.this).pay(payParams, payCallback);
                            } else if (thirdPayType.equals("UnionPayApp")) {
                                UnionPayHandler.getInstance(PaymentOptions.this).pay(payParams, payCallback);
                            } else if (thirdPayType.equals("Tianfubao")) {
                                TianfubaoHandler.getInstance(PaymentOptions.this).pay(payParams, payCallback);
                            } else if (!TextUtils.isEmpty(payParams.pay_link)) {
                                PayLinkHandler.getInstance(PaymentOptions.this).pay(payParams, payCallback);
                            } else {
                                showMsg(getString(StringRes.recharge_pay_way_error));
                                dismissLoading();
                            }
                        } else {
                            onPaySuccess();
                        }
                    } else {
                        dismissLoading();
                        handleError(result);
                    }
                });

            }
        });
    }



    @SuppressLint("StringFormatInvalid")
    public final void loadPayRules() {
        showLoading();
        payService.getOrderPayRule(orderType, orderId, result -> {
            dismissLoading();
            if (result == null || !result.isSuccess()) {
                handleError(result);
                return;
            }
            payRule = result.getData();
            // A successful reply with no data leaves the screen without wallets.
            if (payRule == null) {
                return;
            }
            descView.setText(String.format(getString(StringRes.order_pay_suggest), payRule.auto_recive_day));
            // A rule returned for a different order type closes the screen.
            if (!TextUtils.isEmpty(orderType) && !TextUtils.isEmpty(payRule.tname) && !orderType.equals(payRule.tname)) {
                showMsg(getString(StringRes.pay_order_tbname_error));
                finish();
                return;
            }
            List<RechargeWay.PayWal> rechargeWalList = payRule.pay_method;
            if (rechargeWalList != null && rechargeWalList.size() > 0) {
                // Any non-zero online_only turns onlineOnly on, but only when pay methods are
                // present; otherwise the previous value stays.
                if (payRule.online_only == 0) {
                    onlineOnly = false;
                } else {
                    onlineOnly = true;
                }
            }
            confList.clear();
            List<OrderPayRule.Conf> conflist = payRule.conf_all;
            if (conflist != null && conflist.size() > 0) {
                for (OrderPayRule.Conf conf : conflist) {
                    List<OrderPayRule.PayWallet> walletList = new ArrayList<>();
                    List<OrderPayRule.ConfDetail> detaiList = conf.conf_detail;
                    if (detaiList != null && detaiList.size() > 0) {
                        for (OrderPayRule.ConfDetail detail : detaiList) {
                            OrderPayRule.PayWallet wallet = new OrderPayRule.PayWallet();
                            wallet.ruleId = conf.rule_id;
                            wallet.isElectVoucher = conf.is_elect_voucher == 1;//是否是电子券
                            wallet.type = detail.wallet_en;
                            wallet.name = detail.wallet_cn;
                            wallet.logo = detail.logo;
                            wallet.memo = String.format(getString(StringRes.wallet_balance), detail.balance, detail.ratio, detail.wallet_cn);
                            String min = "";
                            try {
                                // Limits that do not parse are left out of the hint text only.
                                // They still go into minPayNum and maxPayNum below, where
                                // checkPaymentRules parses them again.
                                if (!TextUtils.isEmpty(detail.limit_min)) {
                                    BigDecimal minnum = new BigDecimal(detail.limit_min);
                                    if (minnum.compareTo(new BigDecimal(0)) > 0) {
                                        min = String.format(getString(StringRes.wallet_to_min_use), detail.limit_min);
                                    }
                                }
                            } catch (NumberFormatException e) {

                            }

                            String max = "";
                            try {
                                if (!TextUtils.isEmpty(detail.limit_max)) {
                                    BigDecimal maxnum = new BigDecimal(detail.limit_max);
                                    if (maxnum.compareTo(new BigDecimal(0)) > 0) {
                                        max = String.format(getString(StringRes.wallet_to_max_use), detail.limit_max);
                                    }
                                }
                            } catch (NumberFormatException e) {

                            }
                            // This is the hint for the amount field: the maximum text first, then
                            // the minimum, each included only when positive. Limits "0" and "50"
                            // give only the maximum part.
                            String editMemo = max + min;
                            wallet.editMemo = editMemo;
                            wallet.balance = detail.balance;
                            wallet.ratio = detail.ratio;
                            wallet.minPayNum = detail.limit_min;
                            wallet.maxPayNum = detail.limit_max;
                            wallet.isEdit = detail.is_edit;
                            wallet.status = detail.status;
                            wallet.isThird = false;
                            walletList.add(wallet);
                        }
                    }
                    // Groups with no details keep whatever wallets the reply gave them.
                    if (walletList.size() > 0) {
                        conf.wallets = walletList;
                    }
                }
            }



            if (conflist != null && conflist.size() > 0) {
                confList.addAll(conflist);
            }
            List<OrderPayRule.PayWallet> thirdwalletList = new ArrayList<>();
            List<RechargeWay.PayWal> walList = payRule.pay_method;
            if (walList != null && walList.size() > 0) {
                for (int i = 0; i < walList.size(); i++) {
                    RechargeWay.PayWal wal = walList.get(i);
                    OrderPayRule.PayWallet wallet = new OrderPayRule.PayWallet();
                    // All third-party rows share one rule id, so checking one resets the others in
                    // onWalletChecked. Status 1 makes them optional.
                    wallet.ruleId = "thirdPayRule";
                    wallet.type = wal.type;
                    wallet.name = wal.name;
                    wallet.memo = wal.memo;
                    wallet.logo = wal.logo;
                    wallet.status = 1;
                    wallet.isThird = true;
                    thirdwalletList.add(wallet);
                }
                if (thirdwalletList.size() > 0) {
                    OrderPayRule.Conf conf = new OrderPayRule.Conf();
                    conf.rule_id = "thirdPayRule";
                    conf.title = getString(StringRes.third_pay_wallet);
                    conf.wallets = thirdwalletList;
                    confList.add(conf);
                }
            }
            renderWalletList();
        });
    }

    /**
     * One rendered row: the wallet it stands for, with its checkbox and amount field.
     */
    public class WalletItem {
        public OrderPayRule.PayWallet wallet;
        public CheckBox checkBox;
        public EditText input;
    }

    /**
     * Builds the visible list from confList: one group view per conf that has wallets and one row
     * per wallet. It also fills walletsByRule with the matching WalletItems.
     */
    public final void renderWalletList() {
        if (payRule != null) {
            // The rule total overrides the money passed in, so the button shows the server's
            // amount.
            if (!TextUtils.isEmpty(payRule.number_all) && !TextUtils.isEmpty(payRule.number_all)) {
                money = payRule.number_all;
                payButton.setText(getString(StringRes.app_string_697) + " ¥" + money);
            }
        }
        walletsByRule.clear();
        OrderPayRule.Conf conf = null;
        String zhuangTai = "";
        for (int i = 0; i < confList.size(); i++) {
            conf = confList.get(i);
            View itemroot = LayoutInflater.from(this).inflate(LayoutRes.pay_wallet_list, null);
            TextView rule_name = itemroot.findViewById(ViewIds.rule_name);
            TextView rule_num = itemroot.findViewById(ViewIds.rule_num);
            rule_name.setText(conf.title);
            if (!TextUtils.isEmpty(conf.number)) {
                // Deducting groups show their own amount; other groups show the order money.
                if (conf.is_deduct == 1) {
                    rule_num.setText(getString(StringRes.dikou) + conf.number);
                } else {
                    rule_num.setText(money + "");
                }
            }
            LinearLayout llWalletList = itemroot.findViewById(ViewIds.ll_wallet_list);
            List<WalletItem> _walletItems = new ArrayList<>();
            if (conf.wallets != null && conf.wallets.size() != 0) {
                for (int j = 0; j < conf.wallets.size(); j++) {
                    OrderPayRule.PayWallet wallet = conf.wallets.get(j);
                    // Copies the group amount onto each wallet; voucher totals and "quan"
                    // deductions read it from there.
                    wallet.number = conf.number;
                    View view = LayoutInflater.from(this).inflate(LayoutRes.pay_wallet_item, null);
                    TextView name = view.findViewById(ViewIds.name);
                    ImageView img = view.findViewById(ViewIds.img);
                    TextView account = view.findViewById(ViewIds.guanxi);
                    TextView use_limit = view.findViewById(ViewIds.use_limit);
                    CheckBox checkBox = view.findViewById(ViewIds.select);
                    EditText input = view.findViewById(ViewIds.input);
                    LinearLayout ll_input = view.findViewById(ViewIds.ll_input);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckBox cb = view.findViewById(ViewIds.select);
                            cb.setChecked(!cb.isChecked());
                            OrderPayRule.PayWallet wallet = (OrderPayRule.PayWallet) cb.getTag();
                            onWalletChecked(cb, wallet, cb.isChecked());
                        }
                    });
                    WalletItem item = new WalletItem();
                    item.checkBox = checkBox;
                    item.input = input;
                    item.wallet = wallet;
                    name.setText(wallet.name);
                    account.setText(wallet.memo);
                    // use_limit is hidden in both branches; only the input hint carries the
                    // limits.
                    if (!TextUtils.isEmpty(wallet.editMemo)) {
                        use_limit.setVisibility(View.GONE);
                        BigDecimal maxPayNum = new BigDecimal(TextUtils.isEmpty(wallet.maxPayNum) ? "0" : wallet.maxPayNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                        use_limit.setText(getString(StringRes.wallet_to_max_use, maxPayNum.toPlainString()));
                        input.setHint(wallet.editMemo);
                    } else {
                        use_limit.setVisibility(View.GONE);
                    }
                    if (wallet.isEdit == 1) {
                        use_limit.setVisibility(View.GONE);
                        ll_input.setVisibility(View.VISIBLE);
                    } else {
                        ll_input.setVisibility(View.GONE);
                    }
                    // Status 0 marks a row that starts checked, and onWalletChecked re-checks it
                    // if the user unchecks it.
                    if (wallet.status == 0) {
                        checkBox.setChecked(true);
                    }
                    String logo = wallet.logo;
                    if (!TextUtils.isEmpty(logo)) {
                        ImageLoader.load(this, logo, img);
                    } else {
                        String type = wallet.type;
                        // Without a logo, the icon is chosen by type prefix, with a default icon
                        // for any other type.
                        if (type.startsWith("WeiXin")) {
                            ImageLoader.loadRes(this, DrawableIds.weixin, img);
                        } else if (type.startsWith("ZhiFuBao")) {
                            ImageLoader.loadRes(this, DrawableIds.alipay, img);
                        } else if (type.startsWith("UnionPay")) {
                            ImageLoader.loadRes(this, DrawableIds.unionpay, img);
                        } else {
                            ImageLoader.loadRes(this, DrawableIds.bangdingyinhangka, img);
                        }
                    }
                    // Both the row click and the checkbox click read the wallet back from this
                    // tag.
                    checkBox.setTag(wallet);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view instanceof CheckBox) {
                                CheckBox cb = (CheckBox) view;
                                OrderPayRule.PayWallet wallet = (OrderPayRule.PayWallet) view.getTag();
                                onWalletChecked(cb, wallet, cb.isChecked());
                            }
                        }
                    });
                    input.addTextChangedListener(new WalletInputWatcher(wallet, input));
                    llWalletList.addView(view);
                    // zhuangTai ends up as the group's last wallet type and becomes the group
                    // view's tag, which updateMoneyLeft searches for "money". It is not reset
                    // between groups.
                    zhuangTai = wallet.type;
                    _walletItems.add(item);
                }

                // Confs with the same rule id share one list, so onWalletChecked treats them as
                // one group.
                if (walletsByRule.containsKey(conf.rule_id)) {
                    walletsByRule.get(conf.rule_id).addAll(_walletItems);
                } else {
                    walletsByRule.put(conf.rule_id, _walletItems);
                }
                // A 20-pixel spacer is added before each group.
                View spaceView = new View(this);
                ViewGroup.LayoutParams spaceParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 20);
                spaceView.setLayoutParams(spaceParams);
                walletContainer.addView(spaceView);
                Log.e("zgzl", "init: " + zhuangTai);
                itemroot.setTag(zhuangTai);
                walletContainer.addView(itemroot);
            }
        }
    }

    /**
     * Returns every row in all groups to its default: status 0 checked, status 1 unchecked, other
     * statuses left as they are.
     */
    public final void uncheckAllWallets() {
        if (walletsByRule == null || walletsByRule.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<WalletItem>> entry : walletsByRule.entrySet()) {
            List<WalletItem> list = entry.getValue();
            if (null == list || list.size() <= 0) {
                continue;
            }
            for (WalletItem item : list) {
                switch (item.wallet.status) {
                    case 0:
                        item.checkBox.setChecked(true);
                        break;
                    case 1:
                        item.checkBox.setChecked(false);
                        break;
                }
            }
        }
    }

    /**
     * Counts checked rows across all groups. Once more than one row is checked and a checked row's
     * type is in conflictTypes, every row is reset to its default. The break leaves only the
     * current group's loop.
     */
    public final void resolveWalletConflict() {
        if (mutexTypes.size() > 0 || conflictTypes.size() > 0) {
            boolean handsel = false;
            if (walletsByRule != null && !walletsByRule.isEmpty()) {
                int rawCount = 0;
                for (Map.Entry<String, List<WalletItem>> entry : walletsByRule.entrySet()) {
                    List<WalletItem> list = entry.getValue();
                    if (null == list || list.size() <= 0) {
                        continue;
                    }
                    for (WalletItem item : list) {
                        if (item.checkBox.isChecked()) {
                            ++rawCount;
                            if (rawCount > 1 && mutexTypes.size() > 0 && mutexTypes.contains(item.wallet.type)) {
                            }
                            if (rawCount > 1 && conflictTypes.size() > 0 && conflictTypes.contains(item.wallet.type)) {
                                handsel = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (handsel) {
                uncheckAllWallets();
            }
        }
    }

    /**
     * Shows the order total minus moneyt on the button and in the group tagged "money". Total
     * "100" and moneyt "30" give "70.0", because the result comes from a double. A parse error is
     * caught and skips the rest of the update.
     */
    public final void updateMoneyLeft(String moneyt) {
        try {
            if (payRule != null) {
                if (!TextUtils.isEmpty(payRule.number_all) && !TextUtils.isEmpty(payRule.number_all)) {

                    money = String.valueOf(Double.valueOf(Double.parseDouble(payRule.number_all) - Double.parseDouble(moneyt)));
                    if (!TextUtils.isEmpty(money)) {
                        payButton.setText(getString(StringRes.app_string_697) + " ¥" + money);
                    }
                }
            }

            int childCount = walletContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = walletContainer.getChildAt(i);
                // Group views carry their last wallet type as tag, so this finds the first group
                // whose last row is of type "money".
                if (child.getTag() != null && child.getTag().equals("money")) {
                    TextView tvMoney = child.findViewById(ViewIds.rule_num);
                    tvMoney.setText(money);
                    break;
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Applies a checkbox change. Checking resets the row's own group, or all groups when
     * onlineOnly is set, to defaults and keeps this row checked, so one optional row per group
     * stays selected. WeChat is refused when its app is not installed, and unchecking a status-0
     * row re-checks it.
     */
    public final void onWalletChecked(CheckBox cb, OrderPayRule.PayWallet wallet, boolean isChecked) {
        if (isChecked) {
            if (onlineOnly) {
                uncheckAllWallets();
            } else {
                List<WalletItem> walletList = walletsByRule.get(wallet.ruleId);
                if (walletList != null && walletList.size() > 0) {
                    for (WalletItem item : walletList) {
                        switch (item.wallet.status) {
                            case 0:
                                item.checkBox.setChecked(true);
                                break;
                            case 1:
                                item.checkBox.setChecked(false);
                                break;
                        }

                    }
                }

                cb.setChecked(true);

                // Parsed as (mutex list non-empty and type not in it) or (conflict list
                // non-empty).
                if (mutexTypes.size() > 0 && !mutexTypes.contains(wallet.type) || conflictTypes.size() > 0) {
                    resolveWalletConflict();
                }
            }
            // The install check runs after the reset, so a refused WeChat row leaves its group
            // with only the default rows checked.
            if (wallet.isThird && wallet.type.equals("WeiXinApp")) {
                if (!WeixinHandler.getInstance(this).getInstallState().installed) {
                    cb.setChecked(false);
                    showMsg(getString(StringRes.pay_wx_fail));
                    return;
                }
            }
            // Needed in the onlineOnly path, where the reset has just unchecked this row if its
            // status is 1.
            cb.setChecked(true);

            // A "quan" row lowers the shown amount by its group amount; unchecking it restores the
            // full total.
            if (wallet.type.equals("quan")) {
                updateMoneyLeft(wallet.number);
            }
        } else {
            if (wallet.type.equals("quan")) {
                updateMoneyLeft("0");
            }
            if (wallet.status == 0) {
                cb.setChecked(true);
                showMsg(getString(StringRes.wallet_type_sug));
            }
            if (mutexTypes.size() > 0 && mutexTypes.contains(wallet.type)) {
                resolveWalletConflict();
            }
        }
    }

    /**
     * Skips the verify dialog when no password is needed; otherwise submitPay runs only after the
     * user confirms.
     */
    public final void onPayClicked() {
        if (noPasswordNeeded) {
            submitPay();
            return;
        }
        new PayVerifyDialog(this).verify(new PayVerifyDialog.PayVerifyListener() {
            @Override
            public void onResult(boolean isConfirmed) {
                if (isConfirmed) {
                    submitPay();
                }
            }
        }, true);
    }


    /**
     * Closes the screen after telling the source page the outcome. Live, orders and red sources
     * get RESULT_OK, other sources open their follow-up screen, and plain orders open the order
     * list.
     */
    public final void onPaySuccess() {
        dismissLoading();
        showMsg(getString(StringRes.pay_success));
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_LIVE)) {
            setResult(RESULT_OK);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_ORDERS)) {
            setResult(RESULT_OK);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_RED)) {
            setResult(RESULT_OK);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_QUICK)) {
            pendingIntent = ActivityRouter.getIntent(PaymentOptions.this, "com.fenlatro.app.my.quickpayrecord.QuikPayRecordActivity");
            startActivity(pendingIntent);
        } else if(!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_USER_QUICK)) {
            pendingIntent = ActivityRouter.getIntent(PaymentOptions.this, "com.fenlatro.app.my.Consumption");
            pendingIntent.putExtra("wallet_type",walletType);
            pendingIntent.putExtra("wallet_title",getString(StringRes.app_string_169));
            startActivity(pendingIntent);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_OFFLINE)) {
            // Offline quick orders go to the quick pay records; other offline orders open the
            // coupons page.
            if ("quick_order".equals(orderType)) {
                pendingIntent = ActivityRouter.getIntent(PaymentOptions.this, "com.fenlatro.app.my.quickpayrecord.QuikPayRecordActivity");
            } else {
                pendingIntent = Web.createIntent(PaymentOptions.this, ApiClientProvider.baseUrl + "/wap/#/offline/coupons?orderStatus=1", getString(StringRes.app_string_170), null);
            }

            startActivity(pendingIntent);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_ZHONGCHOU)) { //众筹
            Web.open(PaymentOptions.this, ApiClientProvider.baseUrl + "/wap/#/crowdfund/order/list", getString(StringRes.common_string_72), null);
        } else if (!TextUtils.isEmpty(fromPage) && fromPage.equals(PAGE_SAOMAGOU)) { //扫码购
            Web.open(PaymentOptions.this, ApiClientProvider.baseUrl + "/wap/#/offline/takeout/order/list", getString(StringRes.offline_order), null);
        } else if (orderType.equals("orders")) {
            pendingIntent = ActivityRouter.getIntent(PaymentOptions.this, "com.fenlatro.app.my.Orders");
            // pd is 4 when no product is shipped and 2 otherwise.
            if (noSendProduct) {
                pendingIntent.putExtra("pd",  4);
            } else {
                pendingIntent.putExtra("pd",  2);
            }

            startActivity(pendingIntent);
        }
        finish();
    }



    /**
     * Keeps wallet.input in step with a row's amount field, rejecting amounts above the balance or
     * the positive maximum. checkPaymentRules and submitPay read wallet.input, not the field.
     */
    public class WalletInputWatcher implements TextWatcher {
        public EditText input;
        public OrderPayRule.PayWallet wallet;

        public WalletInputWatcher(OrderPayRule.PayWallet wallet, EditText input) {
            this.wallet = wallet;
            this.input = input;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                BigDecimal min=new BigDecimal("0");
                BigDecimal maxnum = new BigDecimal(TextUtils.isEmpty(wallet.number) ? "0" : wallet.number);
                BigDecimal walletNum = new BigDecimal(wallet.balance);
                BigDecimal maxPayNum = new BigDecimal(TextUtils.isEmpty(wallet.maxPayNum) ? "0" : wallet.maxPayNum);
                // Empty or partial text such as "." throws here and is handled by the catch below.
                BigDecimal _input = new BigDecimal(s.toString());
                int mPay1 = maxPayNum.compareTo(maxnum);
                int m1 = _input.compareTo(walletNum);
                // An amount above the balance resets the field to "0", which fires this watcher
                // again with "0".
                if (m1 > 0) {
                    showMsg(getString(StringRes.noenoughmoney));
                    input.setText("0");
                } else {
                    // A maximum of zero or less means no cap, so the text is accepted as typed.
                    if (maxPayNum.compareTo(new BigDecimal(0)) > 0) {
                        int mPay = _input.compareTo(maxPayNum);

                        // Over the maximum, the text reverts to what came before the edit
                        // position. With max 50 and text "5", typing "6" gives s "56" and start 1,
                        // which reverts to "5".
                        if (mPay > 0) {

                            showMsg(String.format(getString(StringRes.wallet_limit_sug), wallet.minPayNum, wallet.maxPayNum));
                            input.setText(s.subSequence(0, start));
                            input.setSelection(start);
                            wallet.input = s.subSequence(0, start).toString();
                        } else {
                            wallet.input = s.toString();
                        }
                    } else {
                        wallet.input = s.toString();
                    }

                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Keeps only the text before the edit. Clearing the field leaves an empty input,
                // which checkPaymentRules treats as no amount typed.
                wallet.input = s.subSequence(0, start).toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
