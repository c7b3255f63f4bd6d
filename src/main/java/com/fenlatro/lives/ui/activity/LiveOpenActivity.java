/*
 * Shows the user's verification and live-opening status and lets them pay the opening fee.
 * initData registers observers on the view model's user-info and order results, then
 * loadAccountInfo requests the user info. That result drives updateCertStatus, which chooses which
 * certification and payment buttons show and sets the fee text. Tapping the first pay button
 * requests an order, and openPaymentPage sends it to a payment screen under request code 100; on
 * success onActivityResult posts a bus event and closes. An EventMessage of type 4 reloads the
 * user info.
 */
package com.fenlatro.lives.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.model.OpenLiveOrderBean;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;

import app.core.base.widget.toast.ToastUtils;
import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.util.LogUtils;
import lib.common.base.module.EventMessage;
import app.core.base.common.statusbar.StatusBarUtil;
import app.live.viewmodel.LiveViewModel;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.modules.lives.R2;
import app.ui.ids.StringRes;

public class LiveOpenActivity extends BaseActivity<LiveViewModel> {

    @BindView(R2.id.live_open_topbar)
    public TopBackBar mLiveOpenTopbar;
    @BindView(R2.id.live_open_cert_bt1)
    public TextView mLiveOpenCertBt1;
    @BindView(R2.id.live_open_cert_bt2)
    public TextView mLiveOpenCertBt2;
    @BindView(R2.id.live_open_pay_bt1)
    public TextView mLiveOpenPayBt1;
    @BindView(R2.id.live_open_pay_bt2)
    public TextView mLiveOpenPayBt2;

    @BindView(R2.id.pay_num_title_tv)
    public TextView mPayNumTitleTv;

    /**
     * Holds the second certification button's text as first inflated. It is captured once so that,
     * after the in-review text replaces it, a later approved status can put the original text
     * back.
     */
    private CharSequence mCertBt2LayoutText;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_open;
    }

    @Override
    public void initData() {
        getViewModel().observe(getViewModel().userInfoResult, new Observer<UserInfoVdBean>() {
            @Override
            public void onChanged(UserInfoVdBean result) {
                updateCertStatus(result);
            }
        });
        getViewModel().observe(getViewModel().orderResult, new Observer<OpenLiveOrderBean>() {
            @Override
            public void onChanged(OpenLiveOrderBean result) {
            openPaymentPage(result);
            }
        });
        loadAccountInfo();
    }

    @Override
    public void onEvent(Object eventData) {
        // Only EventMessage objects with type 4 trigger a refresh; every other event is ignored
        // here.
        if(eventData instanceof EventMessage){
          EventMessage eventMessage = (EventMessage) eventData;
          if(eventMessage.type == 4){
              loadAccountInfo();
          }
        }
    }

    public final void loadAccountInfo() {
        Account account = AccountManager.getInstance().getAccount();
        // A missing account or an empty innerAccount shows an error toast and fetches nothing, so
        // the buttons keep their layout defaults.
        if (account != null && !TextUtils.isEmpty(account.innerAccount)) {
            String senderId = account.innerAccount;
            getViewModel().fetchUserInfo(senderId, true);
        } else {
            ToastUtils.show("账号信息错误");
        }
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setColor(this, getResources().getColor(ColorResources.douyin_bg), 0);
        mLiveOpenTopbar.getRighter().setTextSize(15);
        mLiveOpenTopbar.setBarBackground(ColorResources.transparent);
        mLiveOpenTopbar.setTitle(StringRes.live_open_title, ColorResources.white);
        mLiveOpenTopbar.setOnBackClickListener(view1 -> finish());
        // Only the first pay button has a listener; it starts the order request, whose result
        // reaches openPaymentPage through the orderResult observer.
        mLiveOpenPayBt1.setOnClickListener(view1 -> getViewModel().loadOpenLiveOrder());

        mLiveOpenCertBt1.setOnClickListener(view1 -> ActivityRouter.startActivity(LiveOpenActivity.this, "com.fenlatro.app.my.authentication.AuthenticationMVVM"));
    }

    public final void openPaymentPage(OpenLiveOrderBean orderBean) {
        Intent payIntent = ActivityRouter.getIntent(LiveOpenActivity.this, "com.fenlatro.app.mall.PaymentOptions");
        // The order id and name go out as extras, and request code 100 must match the check in
        // onActivityResult or a finished payment will not be recognised.
        payIntent.putExtra("id", orderBean.order_id);
        payIntent.putExtra("orderType", orderBean.order_name);
        payIntent.putExtra("fromPage", "live");
        startActivityForResult(payIntent, 100);
    }

    public final void updateCertStatus(UserInfoVdBean result) {
        // A null result leaves every button as it was.
        if (result == null) {
            return;
        }
        LogUtils.debug("logN", "实名认证状态"+ result.approve_user);
        if (mCertBt2LayoutText == null) {
            mCertBt2LayoutText = mLiveOpenCertBt2.getText();
        }
        // approve_user 1 shows the second button with its layout text, and 0 shows it with "审核中".
        // Any other value shows the first button, whose tap opens the authentication screen.
        if (result.approve_user == 1) {
            mLiveOpenCertBt2.setText(mCertBt2LayoutText);
            mLiveOpenCertBt2.setVisibility(View.VISIBLE);
            mLiveOpenCertBt1.setVisibility(View.GONE);
        } else if (result.approve_user == 0){
            mLiveOpenCertBt2.setText("审核中");
            mLiveOpenCertBt2.setVisibility(View.VISIBLE);
            mLiveOpenCertBt1.setVisibility(View.GONE);
        } else {
            mLiveOpenCertBt2.setVisibility(View.GONE);
            mLiveOpenCertBt1.setVisibility(View.VISIBLE);
        }

        // An is_open_live of 1 shows the second pay button and hides the first; any other value
        // shows the first, which is the only one wired to start an order.
        if (result.is_open_live == 1) {
            mLiveOpenPayBt2.setVisibility(View.VISIBLE);
            mLiveOpenPayBt1.setVisibility(View.GONE);
        } else {
            mLiveOpenPayBt2.setVisibility(View.GONE);
            mLiveOpenPayBt1.setVisibility(View.VISIBLE);
        }
        // The fee is concatenated between the two literal parts, so a fee_open_live of 99 shows as
        // 认证金99元.
        mPayNumTitleTv.setText("认证金"+result.fee_open_live+"元");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled payment or any other request code is ignored and the screen stays open; on
        // success, BusEvent 16 is posted before finish so that EventBus subscribers receive it.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            showMsg("开通成功");
            EventBus.getDefault().post(new BusEvent(16));
            finish();
        }
    }


}
