/*
 * Finds the RuleFragment's top bar and WebView in an inflated view by id, stores them in its
 * fields, and clears those fields again in unbind.
 */
package com.fenlatro.app.im.ui.fragment.rules;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class RuleFragment_ViewBinding implements Unbinder {
    public RuleFragment target;

    public RuleFragment_ViewBinding(RuleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.mRulesTopbar = Utils.findRequiredViewAsType(source, ViewIds.rules_topbar, "field 'mRulesTopbar'", TopBackBar.class);
        target.mRulesContainer = Utils.findRequiredViewAsType(source, ViewIds.rules_container, "field 'mRulesContainer'", WebView.class);
    }

    @Override
    public void unbind() {
        RuleFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRulesTopbar = null;
        target.mRulesContainer = null;
    }
}
