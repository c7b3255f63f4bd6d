/*
 * Binds an email address to the signed-in account, or confirms ownership before unbinding it, as
 * one screen with three modes. initView picks the mode from the stored account: mode 1 when an
 * email exists, mode 3 when only an account number exists, and mode 2 for entering a new email;
 * with no account at all, the screen closes. The code button, the bind button and the next button
 * each send different presenter requests depending on mMode. A single observer handles the
 * results: a successful verification switches the screen to mode 2, and a successful bind saves
 * the email, posts event 6 and closes. A shared 60-second countdown locks the code button between
 * sends.
 */
package com.fenlatro.app.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import lib.common.base.module.EventMessage;
import lib.common.base.module.viewmodel.mine.EmailBindPresenter;
import lib.common.base.store.account.local.impl.AccountStore;
import lib.common.base.store.account.local.impl.AccountStoreImpl;
import lib.common.base.support.response.entity.ApiResponse;
import lib.common.base.support.widget.VerifyCodeDialog;

import java.util.HashMap;
import java.util.regex.Pattern;

public class BindEmail extends BaseActivity<EmailBindPresenter> {
    public Account mAccount;
    public AccountStore mAccountStore = new AccountStoreImpl();
    /**
     * Copied from the account number in initView and sent as "mobile" with the unbind verification
     * request in mode 1.
     */
    public String mMobile;
    /**
     * 1, 2 or 3, set only through setBindMode; it decides which requests the buttons send and
     * which fields are shown.
     */
    public int mMode;
    public Unbinder mUnbinder;
    @BindView(R.id.bind_btn)
    public Button mBindBtn;
    @BindView(R.id.bind_next)
    public Button mBindNext;
    @BindView(R.id.code)
    public EditText mCode;
    @BindView(R.id.get_code)
    public Button mGetCode;
    @BindView(R.id.phone)
    public EditText mPhone;
    @BindView(R.id.phone_layout)
    public LinearLayout mPhoneLayout;
    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    public String mVerifyCode;

    /**
     * An inner class, so each tick can write to the activity's code button.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            BindEmail.this.mGetCode.setEnabled(true);
            BindEmail.this.mGetCode.setText(R.string.register_sms);
        }

        @Override // android.os.CountDownTimer
        public void onTick(long m) {
            // For example, with 59400 ms left, integer division gives 59, which is shown before
            // the R.string.time_text suffix.
            BindEmail.this.mGetCode.setText((m / 1000) + BindEmail.this.getString(R.string.time_text));
        }
    }

    /**
     * One timer shared by every mode, so starting it in one mode and cancelling it in another acts
     * on the same countdown.
     */
    public CountDownTimer mCountDown = new MyCountDownTimer(60000, 1000);

    public BindEmail() {
        Pattern.compile("^1[0-9]{10}$");
    }


    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_bind_email;
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getResult().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse item) {
                if (item.status == 1) {
                    // -1 stays for unknown actions, which then fall into the first branch's
                    // else-if chain and do nothing.
                    int index = -1;
                    switch (item.action) {
                        case "getUnBindVerify":
                            index = 0;
                            break;
                        case "getRegistSmsVerify":
                            index = 1;
                            break;
                        case "bindMobile":
                            index = 2;
                            break;
                        case "checkUnBindVerify":
                            index = 3;
                            break;
                        default:
                            break;
                    }
                    // Indexes 0 and 1 mean a code was sent; 2 and 3 are bind and check results.
                    if (index != 0 && index != 1) {
                        if (index == 2) {
                            // The email comes from the input field at the moment the result
                            // arrives, not from the request that was sent.
                            mAccount.setEmail(mPhone.getText().toString().trim());
                            mAccountStore.saveAccount(mAccount);
                            EventBus.getDefault().post(new EventMessage(6));
                            showMsg(getString(R.string.bind_mobile_success));
                            finish();
                        } else if (index == 3) {
                            setBindMode(2, "");
                            mVerifyCode = mCode.getText().toString().trim();
                        }
                    } else {
                        showMsg(getString(R.string.login_send_code_succeed));
                    }
                } else {
                    if (!TextUtils.isEmpty(item.message)) {
                        showMsg(item.message);
                    } else {
                        showMsg(getString(R.string.error_unknow));
                    }
                    // extra 1 on a failure unlocks the code button at once: the countdown is
                    // cancelled and onFinish is called directly to restore its label.
                    if (item.extra == 1) {
                        mCountDown.cancel();
                        mCountDown.onFinish();
                    }
                }
            }
        });
        mGetCode.setOnClickListener(view -> {
            // In modes 1 and 3 the field is hidden but holds the email or account text set by
            // setBindMode, so this check passes there.
            if (isPhoneValid()) {
                if (mMode == 1) {
                    getViewModel().sendVerifyCode("", 0, true);
                    mCountDown.start();
                    mGetCode.setEnabled(false);
                }
                // This is a separate if, not an else-if, but with mode 1 neither of its branches
                // matches, so only one request goes out per tap.
                if (mMode == 3) {
                    getViewModel().sendUnbindVerifyCode("", 0, true);
                    mCountDown.start();
                    mGetCode.setEnabled(false);
                } else if (mMode == 2) {
                    String obj = mPhone.getText().toString();
                    // Mode 2 confirms the typed address in a dialog first, and the code is only
                    // sent, and the countdown only started, after confirmation.
                    VerifyCodeDialog codeDialog = new VerifyCodeDialog(this, "我们将发送验证码至", obj);
                    codeDialog.setOnConfirmListener(() -> {
                        codeDialog.dismiss();
                        getViewModel().sendVerifyCode(obj, 1, true);
                        mCountDown.start();
                        mGetCode.setEnabled(false);
                    });
                    codeDialog.show();
                }
            }
        });
        mBindBtn.setOnClickListener(view -> {
            // This button is visible only in mode 2, where it sends the typed email and code as
            // "email" and "verify".
            if (isPhoneValid() && isCodeValid()) {
                String trim = mCode.getText().toString().trim();
                String trim2 = mPhone.getText().toString().trim();
                HashMap<String, String> params = new HashMap<>();
                params.put("email", trim2);
                params.put("verify", trim);
                getViewModel().bindEmail(params, true);
            }
        });
        mBindNext.setOnClickListener(view -> {
            // Mode 3 checks the code against the account number; any other mode (this button shows
            // only in modes 1 and 3) requires a non-empty field and checks the code against
            // mMobile.
            if (mMode == 3) {
                if (!isCodeValid()) {
                    return;
                }
                String trim = mCode.getText().toString().trim();
                HashMap<String, String> params = new HashMap<>();
                params.put("verify", trim);
                params.put("mobile", mAccount.account);
                getViewModel().checkMobileVerify(params, true);
            } else if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                showMsg(getString(R.string.phone_bind_code_err));
            } else if (isCodeValid()) {
                String trim2 = mCode.getText().toString().trim();
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("verify", trim2);
                params2.put("mobile", mMobile);
                getViewModel().checkUnbindVerify(params2, true);
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * Modes 1 and 3 hide the input and show the next button; any other value shows the input and
     * the bind button, clears the code and resets the countdown.
     */
    public final void setBindMode(int mode, String str) {
        mMode = mode;
        // Called before the mode branches so the field always holds the given text, empty for mode
        // 2.
        mPhone.setText(str);
        int i = mMode;
        if (i == 1) {
            mTitleBar.setText("解除绑定");
            mBindBtn.setText(getString(R.string.un_bind_btn_text));
            mPhone.setEnabled(false);
            mPhone.setVisibility(View.GONE);
            mBindNext.setVisibility(View.VISIBLE);
            mBindBtn.setVisibility(View.GONE);
        } else if (i == 3) {
            mTitleBar.setText("手机验证");
            mBindBtn.setText(getString(R.string.un_bind_btn_text));
            mPhone.setEnabled(false);
            mPhone.setVisibility(View.GONE);
            mBindNext.setVisibility(View.VISIBLE);
            mBindBtn.setVisibility(View.GONE);
        } else {
            mPhone.setEnabled(true);
            mPhone.setVisibility(View.VISIBLE);
            mTitleBar.setText("绑定邮箱");
            mBindBtn.setText(getString(R.string.bind_btn_text));
            mBindNext.setVisibility(View.GONE);
            mBindBtn.setVisibility(View.VISIBLE);
            mCode.setText("");
            // cancel alone would leave the button disabled with a count on it, so onFinish is also
            // called to re-enable it and restore its label.
            mCountDown.cancel();
            mCountDown.onFinish();
        }
    }

    /**
     * For example, "123" fails with the pattern message and "1234" passes; the check uses the raw
     * text, while callers send the trimmed text.
     */
    public final boolean isCodeValid() {
        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showMsg(getString(R.string.code_bind_code_err));
            return false;
        } else if (code.length() < 4) {
            showMsg(getString(R.string.code_bind_code_patt_err));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must run before any of the annotated views are used, since it fills them from the
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // The mode chosen here and mMobile both come from this account object, which the bind
        // result later updates and saves.
        mAccount = AccountManager.getInstance().getAccount();
        if (mAccount != null) {
            String email = this.mAccount.email;
            if (!TextUtils.isEmpty(email)) {
                mPhone.setText(email);
                setBindMode(1, email);
            } else if (!TextUtils.isEmpty(mAccount.account)) {
                setBindMode(3, mAccount.account);
            } else {
                setBindMode(2, "");
            }
            mMobile = mAccount.account;
            mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
                @Override
                public void onRightClick() {
                }

                @Override
                public void onLeftClick() {
                    finish();
                }
            });
            return;
        }
        // Reached only when no account is stored, so the screen closes without choosing a mode.
        finish();
    }

    public final boolean isPhoneValid() {
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            showMsg(getString(R.string.app_string_390));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Cancelling stops further ticks and the onFinish call that would write to mGetCode after
        // the views are released.
        CountDownTimer countDownTimer = mCountDown;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
