/*
 * Looks up CouponFragment's top bar, tab spacer, tab strip and pager by id in an inflated view and
 * assigns them to its fields. unbind clears all four along with the link to the fragment.
 */
package com.fenlatro.app.base.fragment.me.wallet.item.coupon;

import android.view.View;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

public class CouponFragment_ViewBinding implements Unbinder {
    public CouponFragment target;

    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type, so construction
        // fails before the fragment can use a null field.
        target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar,
                "field 'mCommonTopBar'", TopBackBar.class);
        target.mCommonTabSpacer = Utils.findRequiredViewAsType(source, R.id.common_tab_spacer,
                "field 'mCommonTabSpacer'", Space.class);
        target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'",
                TabLayout.class);
        target.mCommonVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'mCommonVp'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        CouponFragment target = this.target;
        // Clearing target first makes a second unbind throw, so the bindings are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTopBar = null;
        target.mCommonTabSpacer = null;
        target.mCommonTab = null;
        target.mCommonVp = null;
    }
}
