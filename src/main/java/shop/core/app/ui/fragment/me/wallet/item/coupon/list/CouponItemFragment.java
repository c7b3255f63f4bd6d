package shop.core.app.ui.fragment.me.wallet.item.coupon.list;

import android.os.Bundle;

import com.fenlatro.app.mall.bean.QuanBean;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.mvp.PagedListFragment;
import app.core.common.net.http.ApiEvent;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;

/**
 * One tab of the coupons (argument "title"): the tab's place among the coupon tab titles is the
 * state it lists (0 unused, 1 used, 2 expired), out of all the user's coupons.
 */
public class CouponItemFragment extends PagedListFragment {
    public int status;
    public EventObservable<ApiEvent> events;

    public static CouponItemFragment createFragment(String title) {
        CouponItemFragment fragment = new CouponItemFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        status = Arrays.asList(getResources().getStringArray(R.array.me_wallet_coupon_financial)).indexOf(getArguments().getString("title"));
        events = new EventObservable<>();
        events.observe(getViewLifecycleOwner(), this::onEvent);
        super.initViews();
    }

    /** The coupon list has no pages: without an order amount it holds every coupon of the user. */
    @Override
    public void load(int page) {
        MallApi.getInstance().getCouponList("", "", events);
    }

    @SuppressWarnings("unchecked")
    public void onEvent(ApiEvent event) {
        if (event.status != 1) {
            showError(event.message);
            return;
        }
        List<Row> page = new ArrayList<>();
        if (event.data instanceof List) {
            for (QuanBean coupon : (List<QuanBean>) event.data) {
                if (coupon.status == status) {
                    page.add(new Row(coupon.id, coupon.name, getString(R.string.me_coupon_detail, coupon.money, coupon.end_time)));
                }
            }
        }
        showPage(page, page.size());
    }
}
