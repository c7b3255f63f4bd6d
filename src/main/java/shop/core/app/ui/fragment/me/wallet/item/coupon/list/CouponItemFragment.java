package shop.core.app.ui.fragment.me.wallet.item.coupon.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.mvp.BaseFragment;

/** One tab page of its host's pager, made for one tab title (the title arrives as argument "title"). */
public class CouponItemFragment extends BaseFragment {

    public static CouponItemFragment createFragment(String title) {
        CouponItemFragment fragment = new CouponItemFragment();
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
