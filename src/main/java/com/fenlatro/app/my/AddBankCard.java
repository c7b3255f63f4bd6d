/*
 * Loads the bank list on open, fills the spinner with bank names and, when editing, pre-selects
 * the card's bank and number. Submit sends the selected bank's id with the trimmed number (plus
 * the card id when editing) to addBank; on success it posts the refresh event and closes, on
 * failure it shows the server's message.
 */
package com.fenlatro.app.my;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.BankCard;
import com.obsatro.app.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;
import lib.common.base.module.EventMessage;

/**
 * Adds a bank card, or edits the one handed in as extra "card": a bank from user/bank/GetBankConf and
 * the card number; BindBank reloads its list on EventMessage 1.
 */
public class AddBankCard extends BaseActivity {
    /**
     * Null when adding a card; when editing, its id is added to the save parameters.
     */
    public BankCard.Card card;
    /**
     * Parallel to the spinner's entries: spinner position i is banks.get(i), which is how save
     * turns the selection into a bank id.
     */
    public final List<Bank> banks = new ArrayList<>();
    public Spinner bankChoice;
    public EditText cardEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
    }

    @Override
    public void initViews() {
        card = getIntent().getParcelableExtra("card");
        TitleBars.backOnly(this, getString(card == null ? R.string.add_bank : R.string.bank_card_edit_title));
        bankChoice = findViewById(R.id.bank_choice);
        cardEdit = findViewById(R.id.bank_card_no);
        if (card != null) {
            cardEdit.setText(card.bank_card);
        }
        findViewById(R.id.submit).setOnClickListener(v -> save());
        UserApi.getInstance().getBankConf(new TreeMap<>(), new ApiCallback<List<Bank>>(this) {
            @Override
            public void onSuccess(List<Bank> result) {
                List<String> names = new ArrayList<>();
                int chosen = 0;
                for (Bank bank : result) {
                    // Records the index the matching bank will have once added; with banks A, B, C
                    // and a card at B, chosen ends at 1. With no match, or when adding, it stays
                    // 0; if two banks share the name, the later one wins.
                    chosen = card != null && bank.bank_name.equals(card.bank_name) ? banks.size() : chosen;
                    banks.add(bank);
                    names.add(bank.bank_name);
                }
                bankChoice.setAdapter(new ArrayAdapter<>(AddBankCard.this, android.R.layout.simple_spinner_dropdown_item, names));
                bankChoice.setSelection(chosen);
            }
        });
    }

    public void save() {
        // Nothing to save until the bank list has loaded with at least one entry, since the
        // selected position indexes banks.
        if (banks.isEmpty()) {
            return;
        }
        Map<String, Object> params = new TreeMap<>();
        params.put("bank_id", banks.get(bankChoice.getSelectedItemPosition()).id);
        params.put("bank_card", cardEdit.getText().toString().trim());
        if (card != null) {
            params.put("id", card.id);
        }
        UserApi.getInstance().addBank(params, new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                showMsg(getString(R.string.bank_card_saved));
                EventBus.getDefault().post(new EventMessage(1));
                finish();
            }

            @Override
            public void onFailure(String message, Object result, Throwable tr) {
                showMsg(message);
            }
        });
    }
}
