/*
 * Sends the typed amount as a RechargeWay to PayApi, then passes the trade number from the reply
 * and the same amount to the cashier. The history list is fetched again on each resume, and each
 * entry is formatted into a string in history, which backs an ArrayAdapter. The screen does not
 * wait for the cashier's result: the next resume shows it.
 */
package com.fenlatro.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.pojo.RechargeWay;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.remote.api.PayApi;
import app.remote.api.WalletApi;

/**
 * Tops up the balance: the amount becomes a recharge order (pay/recharge/Create) that the cashier
 * (PaymentOptions) pays; the user's recharges are listed below.
 */
public class Recharge extends BaseActivity {
    public EditText moneyEdit;
    /**
     * Backing list of historyAdapter; it is changed in place, so the adapter sees the new rows
     * after notifyDataSetChanged.
     */
    public final List<String> history = new ArrayList<>();
    public ArrayAdapter<String> historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
    }

    @Override
    public void initViews() {
        TitleBars.backOnly(this, getString(R.string.action_recharge));
        moneyEdit = findViewById(R.id.recharge_money);
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history);
        ((ListView) findViewById(R.id.recharge_history)).setAdapter(historyAdapter);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a payment made in the cashier appears on return; a failed
        // request keeps the old rows.
        WalletApi.getInstance().getRechargeHistory("app", result -> {
            if (result.isSuccess()) {
                history.clear();
                for (RechargeWay.RechargeHistory.Item item : result.getData().data) {
                    // Each row combines the order id, the amount and a paid or unpaid label.
                    history.add(getString(R.string.recharge_row, item.order_id, item.money,
                            getString(item.paid ? R.string.recharge_paid : R.string.recharge_unpaid)));
                }
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    public void submit() {
        String money = moneyEdit.getText().toString().trim();
        // Only an empty entry is refused here; the amount's format is left to the server.
        if (TextUtils.isEmpty(money)) {
            showMsg(getString(R.string.me_money_null));
            return;
        }
        RechargeWay recharge = new RechargeWay();
        recharge.money = money;
        PayApi.getInstance().getPayParams(recharge, result -> {
            if (result.isSuccess()) {
                Intent intent = ActivityRouter.getIntent(this, "com.fenlatro.app.mall.PaymentOptions");
                // The cashier gets the server's out_trade_no as its id, with type and page
                // "recharge" and the typed amount.
                intent.putExtra("id", result.getData().out_trade_no);
                intent.putExtra("orderType", "recharge");
                intent.putExtra("fromPage", "recharge");
                intent.putExtra("money", money);
                startActivity(intent);
            } else {
                showMsg(result.getInfo());
            }
        });
    }
}
