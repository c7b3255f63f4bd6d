/*
 * Shows the user's live-related wallet: a top balance, a list of further wallets, three bonus
 * balances and a dividend button. It also drives the recharge and payment flow. initData registers
 * observers on walletInfo, rechargeInfo and productOrder, wires the buttons, then calls
 * refreshWallet, and each loaded wallet passes through bindWalletBean. For a recharge, a list
 * item's button requests recharge info, the observer stores it in rewardBean and opens
 * RechargeDialog, the amount entered goes to loadOrderGift, and the returned order opens the
 * payment screen with request code 200. The dividend screen opens with request code 100, and a
 * RESULT_OK from either request reloads the wallet.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.my.Web;
import com.fenlatro.app.ui.view.NoScrollListView;
import com.fenlatro.lives.model.CreatOrderGiftBean;
import com.fenlatro.lives.model.LiveChongZhiBean;
import com.fenlatro.lives.ui.adapter.LiveWalletAdapter;
import com.fenlatro.video.app.mainui.bean.LiveWalletBean;

import app.core.base.common.statusbar.StatusBarUtil;
import app.live.dialog2.RechargeDialog;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.live.viewmodel.LiveRoomViewModel;

import java.util.ArrayList;
import java.util.List;

public class LiveWalletActivity extends BaseActivity<LiveRoomViewModel> {

    @BindView(7542)
    public TextView mLiveWalletBalanceGoods;
    @BindView(7545)
    public TextView mLiveWalletBalanceLive;
    @BindView(7551)
    public TextView mLiveWalletBalancePlayTips1;
    @BindView(7552)
    public TextView mLiveWalletBalancePlayTips2;
    @BindView(7549)
    public TextView mLiveWalletBalancePlayBt;
    @BindView(7548)
    public TextView mLiveWalletBalancePlay;
    @BindView(7543)
    public RelativeLayout live_wallet_balance_goods_lin;
    @BindView(7546)
    public RelativeLayout live_wallet_balance_live_lin;
    @BindView(7574)
    public TextView mLiveWalletTopBalance;
    @BindView(7575)
    public TextView mLiveWalletTopBalanceBt;
    @BindView(7514)
    public NoScrollListView mListView;
    @BindView(7579)
    public LinearLayout mLivingLayout;
    @BindView(7576)
    public TopBackBar mLiveWalletTopbar;
    /**
     * This list is shared with walletAdapter and holds every wallet except the first one, which
     * bindWalletBean removes.
     */
    public List<LiveWalletBean.WalletInfo> walletList;
    public LiveWalletAdapter walletAdapter;
    public LiveWalletBean walletBean;
    /**
     * The first wallet taken from the last response. It feeds the top balance and decides whether
     * the withdraw button may proceed.
     */
    public LiveWalletBean.WalletInfo walletInfo;
    /**
     * The last recharge info received. showRewardDialog does nothing while this is null.
     */
    public LiveChongZhiBean rewardBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_wallet;
    }

    @Override
    public void initData() {
        getViewModel().observe(getViewModel().walletInfo, new Observer<LiveWalletBean>() {
            @Override
            public void onChanged(LiveWalletBean data) {
                bindWalletBean(data);
            }
        });

        getViewModel().observe(getViewModel().rechargeInfo, new Observer<LiveChongZhiBean>() {
            @Override
            public void onChanged(LiveChongZhiBean data) {
                rewardBean = data;
                showRewardDialog();
            }
        });

        getViewModel().observe(getViewModel().productOrder, new Observer<CreatOrderGiftBean>() {
            @Override
            public void onChanged(CreatOrderGiftBean data) {
                // A null order is ignored, so no payment screen opens.
                if (data == null) {
                    return;
                }
                Intent intent = ActivityRouter.getIntent(LiveWalletActivity.this, "com.fenlatro.app.mall.PaymentOptions");
                intent.putExtra("id", data.getOrder_id());
                intent.putExtra("orderType", data.getOrder_name());
                intent.putExtra("fromPage", "live");
                // Request code 200 is one of the two codes onActivityResult answers by reloading
                // the wallet.
                startActivityForResult(intent, 200);
            }
        });

        mLiveWalletTopBalanceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any wallet has loaded, walletInfo is null and the tap does nothing. A
                // takecash of 1 opens the withdrawal screen with the wallet's field as the type;
                // any other value only shows a message.
                if (walletInfo != null) {
                    if (walletInfo.takecash == 1) {
                        Intent intent = ActivityRouter.getIntent(LiveWalletActivity.this, "com.fenlatro.app.my.Withdrawals");
                        intent.putExtra("wallet_type", walletInfo.field);
                        startActivity(intent);
                    } else {
                        showMsg(StringRes.live_nosupport_withdraws);
                    }
                }
            }
        });

        mLiveWalletBalancePlayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (walletBean != null) {
                    String bonus_pct_new_id = walletBean.bonus_pct_new_id + "";
                    // An id of 0 is passed on as an empty string, while any other id becomes its
                    // decimal text. For example, 7 becomes "7" and 0 becomes "".
                    if (walletBean.bonus_pct_new_id == 0) {
                        bonus_pct_new_id = "";
                    }
                    Intent intent = LiveWalletDividendActivity.newIntent(LiveWalletActivity.this, bonus_pct_new_id, walletBean.bonus_pct_sum, walletBean.bonus_pct_sum_str);
                    // Request code 100 marks a return from the dividend screen in
                    // onActivityResult.
                    startActivityForResult(intent, 100);

                }
            }
        });

        // Both balance rows and the right-hand action on the top bar open fixed web pages, each
        // titled by its own string resource.
        live_wallet_balance_live_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Web.open(LiveWalletActivity.this, "https://shop.example/wap/#/video/redpacket", getString(StringRes.live_wallet_balance_live_tips), null);
            }
        });

        live_wallet_balance_goods_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Web.open(LiveWalletActivity.this, "https://shop.example/wap/#/video/liveproduct", getString(StringRes.live_wallet_balance_goods_tips), null);
            }
        });

        // The first wallet load is issued only after every observer and listener above is in
        // place.
        refreshWallet();
    }

    /**
     * The amount entered in the recharge dialog becomes the order amount. The resulting order
     * comes back through the productOrder observer.
     */
    public final void requestReward(String money) {
        getViewModel().loadOrderGift(money);
    }

    public final void refreshWallet() {
        getViewModel().loadWallet();
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setColor(this, getResources().getColor(ColorResources.douyin_bg));
        mLiveWalletTopbar.setBarBackground(ColorResources.transparent);
        mLiveWalletTopbar.setTitle(StringRes.live_wallet_title, ColorResources.white);
        mLiveWalletTopbar.setRightText(StringRes.live_wallet_zhangdan, ColorResources.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Web.open(LiveWalletActivity.this, "https://shop.example/wap/#/video/income", getString(StringRes.live_wallet_zhangdan), null);
            }
        });
        mLiveWalletTopbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        walletList = new ArrayList<>();
        walletAdapter = new LiveWalletAdapter(this, walletList);
        mListView.setAdapter(walletAdapter);
        // Each list item's recharge button passes the item's field string along as the money
        // argument.
        walletAdapter.setOnRechageBtnClickListener(item -> requestRecharge(item.field));


    }

    /**
     * The answer arrives through the rechargeInfo observer, which stores it and opens the recharge
     * dialog.
     */
    public final void requestRecharge(String money) {
        getViewModel().loadRechargeInfo();
    }

    /**
     * Joins the three parts, colouring the first and third parts with color1 and the middle part
     * with color2. When data1 is empty the text is returned without colour. For example, with
     * parts "A", "12%" and "", color1 covers [0,1), color2 covers [1,4), and the third span covers
     * the empty range [4,4).
     */
    public SpannableString buildColorSpan(String data1, String data2, String data3, int color1, int color2) {
        SpannableString spannableString = new SpannableString(data1 + data2 + data3);
        if (TextUtils.isEmpty(data1)) {
            return spannableString;
        }
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(color1));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(color2));
        int startIndex1 = 0;
        int endIndex1 = (data1).length();
        int startIndex2 = 0;
        int endIndex2 = (data1 + data2).length();
        int startIndex3 = 0;
        int endIndex3 = (data1 + data2 + data3).length();
        spannableString.setSpan(colorSpan1, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // startIndex2 is 0, so the middle span begins right after data1.
        spannableString.setSpan(colorSpan2, startIndex2 + (data1).length(), endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color1)), startIndex3 + (data1 + data2).length(), endIndex3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only returns from the dividend screen (100) or the payment screen (200) with RESULT_OK
        // reload the wallet. Every other result leaves the wallet as it is.
        if (requestCode == 100 || requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                refreshWallet();
            }
        }
    }

    /**
     * Colours the whole text with balanceColor, then sizes the money part at big dp and the suffix
     * at small dp. For example, "12.50" with a one-character suffix gets 20 dp on [0,5) and 13 dp
     * on [5,6). If either part is empty, plain text is returned.
     */
    public final SpannableString buildBalanceSpan(String money, String zhongwen, int big, int small, int balanceColor) {
        SpannableString spannableString = new SpannableString(money + zhongwen);
        if (TextUtils.isEmpty(zhongwen) || TextUtils.isEmpty(money)) {
            return spannableString;
        }
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(balanceColor));
        spannableString.setSpan(color, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(big, true);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(small, true);
        spannableString.setSpan(bigSizeSpan, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSizeSpan, money.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the same spans as buildBalanceSpan. At its call site the currency sign is the money
     * part and the amount is the suffix, so the sign ends up smaller than the amount.
     */
    public final SpannableString buildBalanceSpanAlt(String money, String zhongwen, int big, int small, int balanceColor) {
        SpannableString spannableString = new SpannableString(money + zhongwen);
        if (TextUtils.isEmpty(zhongwen) || TextUtils.isEmpty(money)) {
            return spannableString;
        }
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(balanceColor));
        spannableString.setSpan(color, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(big, true);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(small, true);
        spannableString.setSpan(bigSizeSpan, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSizeSpan, money.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void showRewardDialog() {
        // Nothing is shown until the rechargeInfo observer has delivered a non-null bean.
        if (rewardBean == null) {
            return;
        }
        RechargeDialog dialog = RechargeDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "dashang");
        dialog.setBean(rewardBean);
        // A submitted amount goes to requestReward, which leads to the productOrder observer and
        // then the payment screen.
        dialog.setListener(new RechargeDialog.AmountListener() {
            @Override
            public void onAmountSubmitted(String money) {
                requestReward(money);
            }
        });
    }

    public final void bindWalletBean(LiveWalletBean liveWalletBean){
        // The bean is stored even when it is null; in that case every view keeps its previous
        // content.
        walletBean = liveWalletBean;
        if (walletBean == null) {
            return;
        }
        // The first wallet is shown as the top balance, the rest go into the list.
        if (walletBean.wallets != null && walletBean.wallets.size() > 0) {
            // remove(0) changes the received bean's own list. For example, three wallets give one
            // top balance and two list rows.
            walletInfo = walletBean.wallets.remove(0);
            if (walletInfo != null) {
                // The sign is drawn at 16 dp and the balance at 28 dp, both in white.
                SpannableString ssb = buildBalanceSpanAlt("¥", walletInfo.balance, 16, 28, ColorResources.white);
                mLiveWalletTopBalance.setText(ssb);
            }
            // The list is replaced only when wallets is non-empty; a null or empty list leaves the
            // previous top balance and rows showing.
            walletList.clear();
            walletList.addAll(walletBean.wallets);
            walletAdapter.notifyDataSetChanged();
        }

        // An is_live of 1 shows the live section; any other value hides it.
        if (walletBean.is_live == 1) {
            mLivingLayout.setVisibility(View.VISIBLE);
        } else {
            mLivingLayout.setVisibility(View.GONE);
        }

        mLiveWalletBalanceLive.setText(buildBalanceSpan(walletBean.bonus_candys, "元", 20, 13, ColorResources.live_wallet_balance_play));
        mLiveWalletBalanceGoods.setText(buildBalanceSpan(walletBean.bonus_liveproduct, "元", 20, 13, ColorResources.live_wallet_balance_play));
        mLiveWalletBalancePlay.setText(buildBalanceSpan(walletBean.bonus_gift, "元", 20, 13, ColorResources.live_wallet_balance_play));

        // The third part is empty, so only the label and bonus_pct receive visible colour.
        mLiveWalletBalancePlayTips1.setText(buildColorSpan("我的直播分润：", walletBean.bonus_pct, "", ColorResources.live_wallet_balance_play_tips, ColorResources.live_wallet_balance_play_tips_light));
        mLiveWalletBalancePlayTips2.setText("每笔收入在" + walletBean.bonus_day + "天后划转到零钱账户，请注意查收");

        int tips_int = StringRes.live_wallet_balance_play_bt_tips;
        int waitingID = StringRes.live_wallet_balance_play_bt_waiting_tips;

        // The button text is chosen in steps. It starts with the normal tips, switches to the
        // waiting tips when bonus_pct_new_id is above 0, and status 2 overrides both with a fixed
        // text. For example, id 3 with status 2 shows the fixed text.
        String waitingTips = getString(tips_int);
        if (walletBean.bonus_pct_new_id > 0) {
            waitingTips = getString(waitingID);
        }

        String tips = waitingTips;
        if (walletBean.bonus_pct_new_status == 2) {
            tips = "审核失败";
        }

        mLiveWalletBalancePlayBt.setText(tips);
    }

}
