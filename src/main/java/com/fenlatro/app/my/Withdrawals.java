/*
 * Reads the wallet type and starts two requests with it: one for the balance text and one for the
 * user's cards. banks and the spinner names are filled in the same order, so the spinner position
 * indexes banks in submit. submit checks for a card, an amount and a password, then sends the
 * chosen card's id, the wallet type and the hashed password. The screen closes only on success.
 */
package com.fenlatro.app.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.WithdrawalsInfo;
import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.ads.crypto.PasswordHasher;
import app.remote.api.WalletApi;
import lib.common.base.module.EventMessage;

/**
 * A withdrawal from the wallet named by the extras wallet_type and wallet_title to one of the user's
 * bank cards, with the pay password; the server refuses a wrong password or more than the balance.
 */
public class Withdrawals extends BaseActivity {
    public String walletType;
    /**
     * Parallel to the spinner names: spinner item i is banks.get(i).
     */
    public final List<Bank> banks = new ArrayList<>();
    public TextView balanceText;
    public Spinner bankChoice;
    public EditText moneyEdit;
    public EditText payPwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
    }

    @Override
    public void initViews() {
        // wallet_type selects the wallet for both requests and for the withdrawal itself.
        walletType = getIntent().getStringExtra("wallet_type");
        TitleBars.backOnly(this, getString(R.string.withdraw));
        balanceText = findViewById(R.id.withdraw_balance);
        bankChoice = findViewById(R.id.withdraw_bank);
        moneyEdit = findViewById(R.id.withdraw_money);
        payPwdEdit = findViewById(R.id.pay_pwd);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        WalletApi.getInstance().getWithdrawalsInfo(walletType, result -> {
            if (result.isSuccess()) {
                balanceText.setText(getString(R.string.withdraw_balance, result.getData().name, result.getData().balance));
            } else {
                showMsg(result.getInfo());
            }
        });
        WalletApi.getInstance().getWithdrawList(walletType, result -> {
            // On failure names stays empty and the spinner still gets an adapter, so it shows
            // nothing and submit reports that there is no card.
            List<String> names = new ArrayList<>();
            if (result.isSuccess() && result.getData() != null) {
                banks.addAll(result.getData());
                for (Bank bank : banks) {
                    // Shows the bank name and the last four characters of the card, so
                    // "6222001234" ends in "1234"; Math.max shows a shorter card number whole.
                    names.add(bank.bank_name + " " + bank.bank_card.substring(Math.max(0, bank.bank_card.length() - 4)));
                }
            }
            bankChoice.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        });
    }

    public void submit() {
        // Also true while the card list is still loading.
        if (banks.isEmpty()) {
            showMsg(getString(R.string.withdraw_no_card));
        } else if (TextUtils.isEmpty(moneyEdit.getText().toString().trim())) {
            showMsg(getString(R.string.me_money_null));
        } else if (TextUtils.isEmpty(payPwdEdit.getText().toString())) {
            showMsg(getString(R.string.me_pay_pwd_hint));
        } else {
            WithdrawalsInfo.Info info = new WithdrawalsInfo.Info();
            info.wallet_type = walletType;
            info.money = moneyEdit.getText().toString().trim();
            // Depends on the spinner entries matching banks one to one.
            info.bank_id = banks.get(bankChoice.getSelectedItemPosition()).id;
            // Only the PasswordHasher hash is sent, not the typed text.
            info.pay_password = PasswordHasher.hash(payPwdEdit.getText().toString());
            WalletApi.getInstance().withdraw(info, result -> {
                if (result.isSuccess()) {
                    showMsg(getString(R.string.withdraw_success));
                    // Posts EventMessage(5), as a transfer does, then closes; on failure the
                    // server's message is shown and the input is kept.
                    EventBus.getDefault().post(new EventMessage(5));
                    finish();
                } else {
                    showMsg(result.getInfo());
                }
            });
        }
    }
}
