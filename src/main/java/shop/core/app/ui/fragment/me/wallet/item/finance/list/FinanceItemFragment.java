package shop.core.app.ui.fragment.me.wallet.item.finance.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.mvp.BaseFragment;

/** One tab page of its host's pager, made for one tab title (the title arrives as argument "title"). */
public class FinanceItemFragment extends BaseFragment {

    public static FinanceItemFragment createFragment(String title) {
        FinanceItemFragment fragment = new FinanceItemFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(getArguments().getString("title"));
        return view;
    }
}
