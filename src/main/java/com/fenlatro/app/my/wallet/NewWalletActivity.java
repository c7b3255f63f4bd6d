/*
 * Shows the user's wallets, handles wallet actions, and sends users to real-name verification when
 * an action needs it. The view model's walletInfo result fills the shared wallets list. The first
 * wallet's balance, name and field drive the animated header and the remittance screen. Remittance
 * first checks approveState; when it is not yet 1, approval info is fetched and approveCallback
 * either opens the target screen or shows a verification dialog. Event messages of type 5 reload
 * the wallets, and type 4 refreshes the stored approval state without opening any screen.
 */
package com.fenlatro.app.my.wallet;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.my.BindBank;
import com.fenlatro.app.my.Recharge;
import com.fenlatro.app.my.TransferAccounts;
import com.fenlatro.app.my.Web;
import com.fenlatro.app.my.Withdrawals;
import com.fenlatro.app.my.adapter.WalletAdapterNew;
import com.fenlatro.app.my.adapter.WalletThreeAdapter;
import com.fenlatro.app.my.reset_paw.ResetPayPwdActivity;
import com.fenlatro.app.my.wallet.walletdetail.WalletDetailActivity;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.XsyConfigBean;
import com.fenlatro.app.ui.view.CountView;
import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableScrollView;
import com.obsatro.app.R;

import app.network.ApiClientProvider;
import app.core.base.common.statusbar.StatusBarUtil;
import lib.common.base.module.EventMessage;
import app.mall.spec.popup.ConfirmDialog;
import core.common.base.module.viewmodel.WalletViewModel;
import app.ads.AppConfig;

import java.util.ArrayList;
import java.util.TreeMap;

//新版钱包
public class NewWalletActivity extends BaseActivity<WalletViewModel> {
    /**
     * Reused by every navigation method here; it holds whichever Intent was started last.
     */
    public Intent intent;
    @BindView(R.id.title_bar)
    public RelativeLayout titleBar;
    @BindView(R.id.iv_back)
    public ImageView back;
    @BindView(R.id.tv_title)
    public TextView title;

    @BindView(R.id.scroll_view)
    public PullableScrollView scrollView;
    // 下拉刷新布局
    @BindView(R.id.refresh_views)
    public PullToRefreshLayout refreshViews;
    @BindView(R.id.yue)
    public CountView yue;
    @BindView(R.id.yue_name)
    public TextView yueName;
    /**
     * Balance string of the first wallet as the server sent it, shown verbatim once the count
     * animation ends.
     */
    public String balance;
    @BindView(R.id.wallet_conf)
    public NoScrollGridView mGridView;
    @BindView(R.id.dianzitihuoquan)
    public RelativeLayout dianzitihuoquan;
    @BindView(R.id.wallet_num_4_walletlogo1)
    public ImageView walletNum4Walletlogo1;
    @BindView(R.id.wallet_num_4_walletname1)
    public TextView walletNum4Walletname1;
    @BindView(R.id.wallet_num_4_yue1)
    public TextView walletNum4Yue1;
    @BindView(R.id.wallet_num_4_yue_xiaoshu1)
    public TextView walletNum4YueXiaoshu1;
    @BindView(R.id.wallet_num_4_wallet_lin)
    public LinearLayout walletNum4WalletLin;
    @BindView(R.id.wallet_num_4_walletlogo2)
    public ImageView walletNum4Walletlogo2;
    @BindView(R.id.wallet_num_4_walletname2)
    public TextView walletNum4Walletname2;
    @BindView(R.id.wallet_num_4_yue2)
    public TextView walletNum4Yue2;
    @BindView(R.id.wallet_num_4_yue_xiaoshu2)
    public TextView walletNum4YueXiaoshu2;
    @BindView(R.id.wallet_num_4_wallet_lin2)
    public LinearLayout walletNum4WalletLin2;
    @BindView(R.id.wallet_num_4_walletlogo3)
    public ImageView walletNum4Walletlogo3;
    @BindView(R.id.wallet_num_4_walletname3)
    public TextView walletNum4Walletname3;
    @BindView(R.id.wallet_num_4_yue3)
    public TextView walletNum4Yue3;
    @BindView(R.id.wallet_num_4_yue_xiaoshu3)
    public TextView walletNum4YueXiaoshu3;
    @BindView(R.id.wallet_num_4_wallet_lin3)
    public LinearLayout walletNum4WalletLin3;
    @BindView(R.id.wallet_num_4)
    public LinearLayout walletNum4;
    //3个钱包显示步骤：wallet_item_one、wallet_item_one_title、wallet_num_3
    @BindView(R.id.wallet_item_one)
    public CountView walletItemOne;
    @BindView(R.id.wallet_item_one_title)
    public TextView walletItemOneTitle;
    @BindView(R.id.wallet_num_3)
    public NoScrollGridView walletNum3;
    // 维护用户实名认证状态
    public int approveState = -1;
    /**
     * Last walletInfo result; it stays null until the first load, and the header click handler
     * checks for that.
     */
    public WalletInfo walletInfo;
    /**
     * Both grid adapters are built on this same list instance, so it must be cleared and refilled
     * in place, never reassigned, or the adapters stop seeing updates.
     */
    public ArrayList<WalletInfo.Wallet> wallets = new ArrayList<>();
    public WalletAdapterNew walletAdapterNew;
    public WalletThreeAdapter walletThreeAdapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wallet_new;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // 状态栏设置，Android 5.1 (API 22) 除外
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        walletAdapterNew = new WalletAdapterNew(this, wallets);
        walletThreeAdapter = new WalletThreeAdapter(this, wallets);
        walletNum3.setAdapter(walletThreeAdapter);
        mGridView.setAdapter(walletAdapterNew);

        // 数字跳动结束后显示完整余额
        yue.setOnEnd(new CountView.OnEndListener() {
            @Override
            public void onEnd() {
                // Replaces the animated float with the exact string, so "12.50" keeps its trailing
                // zero, which Float.valueOf("12.50") = 12.5 would drop.
                yue.setText(balance);
            }
        });
        // 刷新界面
        refreshViews.autoRefresh();
        refreshViews.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadWallets();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) { }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The walletInfo observer is registered in initWalletData before loadWallets asks for
        // data.
        addSubscription(createEventSubscription());
        initWalletData();
        loadWallets();
    }

    /**
     * EventMessage 接收信息
     */
    @Override
    public void onEvent(Object obj) {
        if (obj instanceof EventMessage) {
            EventMessage msg = (EventMessage) obj;
            // Type 5 reloads the wallet data; type 4 only refreshes approveState through
            // checkApproveStatus, so no screen opens.
            if (msg.type == 5) {
                loadWallets();
            }
            if (msg.type == 4) {
                checkApproveStatus();
            }
        }
    }
    /**
     * Field and name of the first wallet, set on each wallet load; they stay null until then and
     * are passed to the withdrawal screen.
     */
    public String walletField = null;
    public String walletTitle = null;

    @OnClick({R.id.zhanghuchongzhi, R.id.zhanghuzhuanzhang, R.id.huikuanguanli
            , R.id.bangdingyinhangka, R.id.chongzhimima, R.id.dianzitihuoquan
            , R.id.gerenshoukuan})
    public void onClick(View v) {
        if (v.getId() == R.id.zhanghuchongzhi) {
            intent = new Intent(this, Recharge.class);
            startActivity(intent);
        } else if (v.getId() == R.id.zhanghuzhuanzhang) {
            intent = new Intent(this, TransferAccounts.class);
            startActivity(intent);
        } else if (v.getId() == R.id.huikuanguanli) {
            // Remittance needs verification: walletType 2 tells checkApproveAndJump and
            // approveCallback to open the withdrawal screen once the user is approved.
            walletType = 2;
            checkApproveAndJump();
        } else if (v.getId() == R.id.bangdingyinhangka) {
            intent = new Intent(this, BindBank.class);
            startActivity(intent);
        } else if (v.getId() == R.id.chongzhimima) {
            intent = new Intent(this, ResetPayPwdActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.dianzitihuoquan) {
            // The voucher page is a web route appended to the API base URL.
            String url = ApiClientProvider.baseUrl + "/wap/#/ticket";
            Web.open(NewWalletActivity.this, url,
                    getString(R.string.dianzitihuoquan), null);
        } else if (v.getId() == R.id.gerenshoukuan) {
            ActivityRouter.startActivity(this, "com.fenlatro.app.mall.ReceiptCodeActivity");
        }
    }


    /**
     * 跳转指定钱包详情页面
     *
     * @param wallet 要查看的钱包
     */
    public final void openWalletDetail(WalletInfo.Wallet wallet) {
        // The detail screen receives the wallet's field as "wallet_type", its name as
        // "wallet_title", and its type under "type".
        intent = new Intent(this, WalletDetailActivity.class);
        intent.putExtra("wallet_type", wallet.getField());
        intent.putExtra("wallet_title", wallet.getName());
        intent.putExtra("type", wallet.getType());
        startActivity(intent);
    }

    /**
     * 根据实名认证状态显示提示
     *
     * @param state 实名认证状态
     */
    public final void showApproveDialog(final int state) {
        String title = null;
        String conTitle = null;

        // State -1 (not verified) and 2 get a message plus a confirm label that leads to
        // verification. State 0 only shows a message with the dialog's default confirm text. Other
        // states leave the title null.
        switch (state) {
            case -1:
                title = getString(R.string.user_approve_suggest_no_all);
                conTitle = getString(R.string.user_approve_suggest_yes);
                break;
            case 0:
                title = getString(R.string.user_approve_suggest_ing_all);
                break;
            case 2:
                title = getString(R.string.user_approve_suggest_obj_all);
                conTitle = getString(R.string.user_approve_suggest_yes);
                break;
            default:
                break;
        }
        ConfirmDialog dialog = new ConfirmDialog(NewWalletActivity.this, title);
        if (!TextUtils.isEmpty(conTitle)) {
            dialog.setConfirmText(conTitle);
        }
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                // Only states -1 and 2 open the verification screen; for state 0 the confirm
                // button just closes the dialog.
                if (state == -1 || state == 2) {
                    ActivityRouter.startActivity(NewWalletActivity.this, "com.fenlatro.app.my.authentication.AuthenticationMVVM");
                }
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        Log.i("DEV+++", getString(R.string.app_3_7_string_26));
        dialog.show();
    }

    public final void refreshWalletViews() {
        // Runs only for a non-empty list. The three-wallet grid is shown, the single-wallet views
        // become INVISIBLE and so keep their layout space, and the four-wallet block and mGridView
        // become GONE.
        if (wallets != null && wallets.size()!= 0) {
            walletItemOne.setVisibility(View.INVISIBLE);
            walletItemOneTitle.setVisibility(View.INVISIBLE);
            walletNum3.setVisibility(View.VISIBLE);
            // Only this adapter is notified, because after a load walletNum3 is the one visible
            // grid.
            walletThreeAdapter.notifyDataSetChanged();
            walletNum4.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
        }
    }

    /**
     * 用户实名认证状态
     */
    public Observer<UserInfo> approveCallback = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo result) {
            // The approval value is stored first, so later checks skip the network call once it is
            // 1.
            approveState = result.getApprove_user();
            if (approveState == 1) {
                if (walletType == 1) {
                    intent = new Intent(NewWalletActivity.this, TransferAccounts.class);
                    startActivity(intent);
                } else if (walletType == 2) {
                    intent = new Intent(NewWalletActivity.this, Withdrawals.class);
                    intent.putExtra("wallet_type", walletField);
                    intent.putExtra("wallet_title", walletTitle);
                    startActivity(intent);
                }
            } else {
                // Any state other than 1, including 0 (under review), shows the dialog instead of
                // opening a screen.
                showApproveDialog(approveState);
            }
        }
    };
    //钱包类型 1转账 2汇款
    public int walletType = 0;

    public final void checkApproveStatus() {
        // Once approveState is 1 it is never fetched again here; otherwise approveStatus is
        // observed with walletCallback, which only records the state.
        if (approveState==1){
            return;
        }
        ((WalletViewModel) getViewModel()).observe(((WalletViewModel) getViewModel()).approveStatus, walletCallback);
        ((WalletViewModel) getViewModel()).refreshApproveStatus();
    }

    public final void checkApproveAndJump() {
        // A cached approval of 1 opens the screen at once; otherwise the request goes through
        // approveInfo and approveCallback, which repeats the same branching once the state
        // arrives.
        if (approveState==1){
            if (walletType == 1) {
                intent = new Intent(this, TransferAccounts.class);
                startActivity(intent);
            } else if (walletType == 2) {
                intent = new Intent(this, Withdrawals.class);
                intent.putExtra("wallet_type", walletField);
                intent.putExtra("wallet_title", walletTitle);
                startActivity(intent);
            }
            return;
        }
        ((WalletViewModel) getViewModel()).observe(((WalletViewModel) getViewModel()).approveInfo, approveCallback);
        ((WalletViewModel) getViewModel()).fetchApproveInfo();
    }

    public final void loadWallets() {
        ((WalletViewModel) getViewModel()).fetchWalletInfo(new TreeMap<>());
    }

    public Observer<UserInfo> walletCallback = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo result) {
            // Unlike approveCallback, this only updates approveState and never opens a screen or
            // shows a dialog.
            approveState = result.getApprove_user();
        }
    };

    /**
     * 根据配置显示电子提货券，并监听钱包数据
     */
    public final void initWalletData() {
        // The voucher entry is shown only when the cached config parses and elect_voucher equals
        // 1; if the cached config is null, Gson returns null and the entry is hidden.
        String cacheConfig = AppConfig.getXsyConfig();
        XsyConfigBean xsyConfigBean = ApiClientProvider.getInstance().getGson().fromJson(cacheConfig, XsyConfigBean.class);
        if (null != xsyConfigBean && xsyConfigBean.getElect_voucher() == 1) {
            dianzitihuoquan.setVisibility(View.VISIBLE);
        } else {
            dianzitihuoquan.setVisibility(View.GONE);
        }
        ((WalletViewModel) getViewModel()).observe(((WalletViewModel) getViewModel()).walletInfo, new Observer<WalletInfo>() {
            @Override
            public void onChanged(WalletInfo result) {
                // The pull-to-refresh spinner is closed as soon as a result arrives, before the
                // views are filled.
                refreshViews.finishRefresh(0);
                walletInfo = result;
                // The list is refilled in place so both adapters share the new data. The code
                // expects at least one wallet, and the first one becomes the main balance and the
                // remittance target.
                wallets.clear();
                wallets.addAll(walletInfo.getWallets());
                balance = wallets.get(0).getBalance();
                walletField = wallets.get(0).getField();
                walletTitle = wallets.get(0).getName();

                // The header counts up to the parsed float. Its onEnd listener then swaps in the
                // original string, so the balance must be numeric text for Float.valueOf to accept
                // it.
                yue.setNumber(Float.valueOf(balance));
                yue.start();
                yueName.setText(wallets.get(0).getName());

                refreshWalletViews();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index straight into wallets, which matches the adapters because
                // both are built on that list.
                openWalletDetail(wallets.get(position));
            }
        });
        walletNum3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openWalletDetail(wallets.get(position));
            }
        });
        // The header opens the first wallet from walletInfo, so it does nothing until a load has
        // finished.
        yue.setOnClickListener(v -> { if (walletInfo != null) openWalletDetail((WalletInfo.Wallet) walletInfo.getWallets().get(0)); });
        // These rows use fixed indexes 0 to 2 and open only a wallet that is loaded.
        walletNum4WalletLin.setOnClickListener(v -> { if (wallets.size() > 0) openWalletDetail(wallets.get(0)); });
        walletNum4WalletLin2.setOnClickListener(v -> { if (wallets.size() > 1) openWalletDetail(wallets.get(1)); });
        walletNum4WalletLin3.setOnClickListener(v -> { if (wallets.size() > 2) openWalletDetail(wallets.get(2)); });
        walletItemOne.setOnClickListener(v -> { if (wallets.size() > 0) openWalletDetail(wallets.get(0)); });
        // Back simply finishes the activity; nothing is passed back to the previous screen.
        back.setOnClickListener(view -> finish());
    }
}
