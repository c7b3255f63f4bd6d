/*
 * Fetches the fee rate once when the views are set up. findReceiver turns the typed account into a
 * receiver, and submit sends that receiver's uid, the amount and the hashed pay password. The
 * receiver field links the two steps: it is cleared at the start of every lookup, so a pending or
 * failed lookup blocks submit. The screen closes only after the server accepts the transfer.
 */
package com.fenlatro.app.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.obsatro.app.R;

import org.greenrobot.eventbus.EventBus;

import app.ads.crypto.PasswordHasher;
import app.remote.api.WalletApi;
import lib.common.base.module.EventMessage;

/**
 * A transfer of balance to another user: the receiver is looked up by account, the fee rate shown;
 * the pay password goes with it and the server refuses a wrong one or more than the balance.
 */
public class TransferAccounts extends BaseActivity {
    /**
     * Set only by a successful lookup; submit refuses while it is null.
     */
    public TransferUserBean receiver;
    public EditText accountEdit;
    public TextView receiverText;
    public TextView feeText;
    public EditText moneyEdit;
    public EditText payPwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts);
    }

    @Override
    public void initViews() {
        TitleBars.backOnly(this, getString(R.string.action_transfer));
        accountEdit = findViewById(R.id.transfer_account);
        receiverText = findViewById(R.id.transfer_user);
        feeText = findViewById(R.id.transfer_fee);
        moneyEdit = findViewById(R.id.transfer_money);
        payPwdEdit = findViewById(R.id.pay_pwd);
        findViewById(R.id.transfer_find).setOnClickListener(v -> findReceiver());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        WalletApi.getInstance().getTransferFee(result -> {
            if (result.isSuccess()) {
                feeText.setText(getString(R.string.transfer_fee, result.getData().fee_rate));
            }
        });
    }

    public void findReceiver() {
        // Cleared before the request, so a failed new lookup leaves no receiver instead of the
        // previous one.
        receiver = null;
        receiverText.setText("");
        WalletApi.getInstance().getTransferUser(accountEdit.getText().toString().trim(), result -> {
            if (result.isSuccess()) {
                receiver = result.getData();
                receiverText.setText(getString(R.string.transfer_user, receiver.nickname, receiver.mobile));
            } else {
                showMsg(result.getInfo());
            }
        });
    }

    public void submit() {
        // Checks run in order (receiver, amount, password), and only the first one missing is
        // reported.
        if (receiver == null) {
            showMsg(getString(R.string.transfer_no_user));
        } else if (TextUtils.isEmpty(moneyEdit.getText().toString().trim())) {
            showMsg(getString(R.string.me_money_null));
        } else if (TextUtils.isEmpty(payPwdEdit.getText().toString())) {
            showMsg(getString(R.string.me_pay_pwd_hint));
        } else {
            TransferFeeBean.TransferInfo info = new TransferFeeBean.TransferInfo();
            info.to_uid = receiver.uid;
            info.money = moneyEdit.getText().toString().trim();
            // Only the PasswordHasher hash is sent, not the typed text.
            info.pay_password = PasswordHasher.hash(payPwdEdit.getText().toString());
            WalletApi.getInstance().transfer(info, result -> {
                if (result.isSuccess()) {
                    showMsg(getString(R.string.transfer_success));
                    // Posts EventMessage(5) and closes on success; a refused transfer keeps the
                    // input for another try.
                    EventBus.getDefault().post(new EventMessage(5));
                    finish();
                } else {
                    showMsg(result.getInfo());
                }
            });
        }
    }
}
