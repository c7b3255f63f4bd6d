/*
 * Works as a PagedListFragment. initViews derives the kind from the tab title before the base
 * setup runs. load then asks WalletApi for one page, turns each record into a Row, and hands the
 * rows and the server's total to showPage.
 */
package shop.core.app.ui.fragment.me.wallet.item.finance.list;

import android.os.Bundle;

import com.fenlatro.app.pojo.WalletHistory;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.base.mvp.PagedListFragment;
import app.remote.api.WalletApi;

/**
 * One tab of the records of the wallet its screen was opened for (extra "wallet_type"): the tab's
 * place among the record tab titles is the kind it lists (0 all, 1 income, 2 expense).
 */
public class FinanceItemFragment extends PagedListFragment {
    public int kind;

    public static FinanceItemFragment createFragment(String title) {
        FinanceItemFragment fragment = new FinanceItemFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // indexOf gives -1 when the title is not one of the array's titles, and that -1 is then
        // sent as the kind.
        kind = Arrays.asList(getResources().getStringArray(R.array.me_wallet_record_financial)).indexOf(getArguments().getString("title"));
        super.initViews();
    }

    @Override
    public void load(int page) {
        // A TreeMap keeps the request parameters sorted by key.
        Map<String, Object> params = new TreeMap<>();
        // The wallet type comes from the hosting activity's intent, so every tab of one screen
        // asks for the same wallet.
        params.put("wallet_type", getActivity().getIntent().getStringExtra("wallet_type"));
        params.put("kind", String.valueOf(kind));
        params.put("page", String.valueOf(page));
        WalletApi.getInstance().getWalletDetailList(params, result -> {
            // The reply can arrive after the fragment has left its activity; it is then dropped
            // without touching the views.
            if (!isAdded()) {
                return;
            }
            if (!result.isSuccess()) {
                showError(result.getInfo());
                return;
            }
            List<Row> rows = new ArrayList<>();
            for (WalletHistory.Record record : result.getData().data) {
                rows.add(new Row(record.id, record.title, record.money + "  " + record.time));
            }
            // showPage receives the server's overall total along with this page's rows.
            showPage(rows, result.getData().total);
        });
    }
}
