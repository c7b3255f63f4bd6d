/*
 * Binds the activity's pager and tab layout from the root view by id, and nulls them on unbind.
 * Unbind works once; a second call throws because target is already cleared.
 */
package com.fenlatro.newlivevideo.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.NoScrollViewPager;

import app.ui.ids.ViewIds;

public class LiveVideoMainActivity_ViewBinding implements Unbinder {
    
    public LiveVideoMainActivity target;
    
    public LiveVideoMainActivity_ViewBinding(LiveVideoMainActivity target, View source) {
        this.target = target;
        // Throws, naming the field in the message, when the id is missing or the view has another
        // type.
        target.vpMain = Utils.findRequiredViewAsType(source, ViewIds.vp_main, "field 'vpMain'", NoScrollViewPager.class);
        target.tlMain = Utils.findRequiredViewAsType(source, ViewIds.tl_main, "field 'tlMain'", TabLayout.class);
    }
    
    @Override
    public void unbind() {
        LiveVideoMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeat call fails the check above before touching the
        // fields.
        this.target = null;
        target.vpMain = null;
        target.tlMain = null;
    }
}
