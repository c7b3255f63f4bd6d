/*
 * Keeps the addresses list as the single backing store of a ListView adapter: load replaces its
 * contents from the server and notifies the adapter, and each row action (set default, delete)
 * reloads through reload() after the server answers. The add button and each row's edit button
 * open NewAddress; the list refreshes afterwards through the bus event, not an activity result.
 * Row taps only act in chooser mode.
 */
package com.fenlatro.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.model.http.bean.Result;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.mall.spec.popup.ConfirmDialog;
import app.remote.api.WalletApi;
import io.reactivex.functions.Consumer;
import lib.common.base.module.EventMessage;

/**
 * The user's delivery addresses (user/address/Lists): set the default, edit (NewAddress with extra
 * "addr"), delete, add. Opened with the extra "selectAddressID" (the address chosen so far, may be
 * empty) it is the chooser: a tapped address goes back as RESULT_OK with "addr" (the Address) and
 * "address_id".
 */
public class Address extends BaseActivity {
    public final List<com.fenlatro.app.pojo.Address> addresses = new ArrayList<>();
    public boolean chooseMode;
    public ListView listView;
    public ArrayAdapter<com.fenlatro.app.pojo.Address> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
    }

    @Override
    public void initViews() {
        // Chooser mode depends only on whether the extra is present, so an empty value still turns
        // it on.
        chooseMode = getIntent().hasExtra("selectAddressID");
        String title = getString(chooseMode ? R.string.address_choose_title : R.string.setting_tv_address);
        TitleBars.withRight(this, title, () -> startActivity(new Intent(this, NewAddress.class)))
                .setRightText(getString(R.string.address_add));
        listView = findViewById(R.id.address_list);
        listView.setEmptyView(findViewById(R.id.address_empty));
        // The adapter's own getView writes the item's toString into address_name; bindRow then
        // overwrites that text and fills the rest of the row, on reused rows too.
        adapter = new ArrayAdapter<com.fenlatro.app.pojo.Address>(this, R.layout.item_address, R.id.address_name, addresses) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                bindRow(row, addresses.get(position));
                return row;
            }
        };
        listView.setAdapter(adapter);
        // Outside chooser mode a tap does nothing; the row's buttons carry the actions.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (chooseMode) {
                setResult(RESULT_OK, chosen(addresses.get(position)));
                finish();
            }
        });
        load();
    }

    /** What the chooser hands back for the tapped address. */
    protected Intent chosen(com.fenlatro.app.pojo.Address chosen) {
        return new Intent().putExtra("addr", chosen).putExtra("address_id", chosen.getId());
    }

    /**
     * The detail line joins the province, city, county and town names with no separator, then a
     * space and the street detail, so "P","C","X","T","No. 1" gives "PCXT No. 1". The set-default
     * button is disabled on the current default so it cannot be sent again.
     */
    public void bindRow(View row, com.fenlatro.app.pojo.Address address) {
        ((TextView) row.findViewById(R.id.address_name)).setText(address.getName() + "  " + address.getMobile());
        ((TextView) row.findViewById(R.id.address_detail)).setText(address.getProvince().getName() + address.getCity().getName()
                + address.getCounty().getName() + address.getTown().getName() + " " + address.getDetail());
        Button setDefault = row.findViewById(R.id.address_set_default);
        setDefault.setText(address.isDefault() ? R.string.address_default : R.string.address_set_default);
        setDefault.setEnabled(!address.isDefault());
        setDefault.setOnClickListener(v -> WalletApi.getInstance().getWithdrawCheck(address.getId(), reload()));
        row.findViewById(R.id.address_edit).setOnClickListener(v -> startActivity(new Intent(this, NewAddress.class).putExtra("addr", address)));
        // Deletion goes out only after the dialog's Yes; each of the two buttons dismisses the
        // dialog itself.
        row.findViewById(R.id.address_delete).setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.me_delete_confirm));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Yes() {
                    dialog.dismiss();
                    WalletApi.getInstance().cancelWithdrawal(address.getId(), reload());
                }

                @Override
                public void No() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }

    /** After a change: the server's answer shown, the list read again. */
    public Consumer<Result> reload() {
        // A failed change still triggers a reload; the toast then shows the server's info text
        // instead of the success string.
        return result -> {
            showMsg(result.isSuccess() ? getString(R.string.caozuo_success) : result.getInfo());
            load();
        };
    }

    public void load() {
        WalletApi.getInstance().getWalletSettings((Consumer<Result<List<com.fenlatro.app.pojo.Address>>>) result -> {
            if (result.isSuccess()) {
                // Cleared and refilled in place because the adapter holds this same list;
                // assigning a new list would leave the adapter on the old one.
                addresses.clear();
                addresses.addAll(result.getData());
                adapter.notifyDataSetChanged();
            } else {
                // On failure the list on screen is kept and the server's info is shown.
                showMsg(result.getInfo());
            }
        });
    }

    /** NewAddress posts EventMessage 2 once an address is added or edited. */
    @Override
    public void onEventMessage(Object event) {
        if (event instanceof EventMessage && ((EventMessage) event).type == 2) {
            load();
        }
    }
}
