/*
 * Assigns FinanceRecordFragment's top bar, tab spacer, tab strip and pager by id from an inflated
 * view. unbind releases them together with the fragment reference.
 */
package com.fenlatro.app.base.fragment.me.wallet.item.finance;

import android.view.View;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

public class FinanceRecordFragment_ViewBinding implements Unbinder {
    public FinanceRecordFragment target;

    public FinanceRecordFragment_ViewBinding(FinanceRecordFragment target, View source) {
        this.target = target;
        // A missing id or a view of another type makes the lookup throw, so binding never leaves
        // one of these fields null.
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
        FinanceRecordFragment target = this.target;
        // target is cleared before the fields, so calling unbind again hits the null check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are null after unbind, so the fragment must not touch them until it is
        // bound again.
        target.mCommonTopBar = null;
        target.mCommonTabSpacer = null;
        target.mCommonTab = null;
        target.mCommonVp = null;
    }
}
