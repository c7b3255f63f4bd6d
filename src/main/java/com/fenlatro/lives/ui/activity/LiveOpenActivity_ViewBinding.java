/*
 * Binds LiveOpenActivity's six annotated view fields from a source view by id and clears them on
 * unbind, which may run only once.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class LiveOpenActivity_ViewBinding implements Unbinder {
    public LiveOpenActivity target;


    /**
     * Each lookup through Utils.findRequiredViewAsType throws, naming the field, when the id is
     * absent or the view is not the declared type, so all six views must exist in the layout.
     */
    public LiveOpenActivity_ViewBinding(LiveOpenActivity target, View source) {
        this.target = target;

        target.mLiveOpenTopbar = Utils.findRequiredViewAsType(source, ViewIds.live_open_topbar, "field 'mLiveOpenTopbar'", TopBackBar.class);
        target.mLiveOpenCertBt1 = Utils.findRequiredViewAsType(source, ViewIds.live_open_cert_bt1, "field 'mLiveOpenCertBt1'", TextView.class);
        target.mLiveOpenCertBt2 = Utils.findRequiredViewAsType(source, ViewIds.live_open_cert_bt2, "field 'mLiveOpenCertBt2'", TextView.class);
        target.mLiveOpenPayBt1 = Utils.findRequiredViewAsType(source, ViewIds.live_open_pay_bt1, "field 'mLiveOpenPayBt1'", TextView.class);
        target.mLiveOpenPayBt2 = Utils.findRequiredViewAsType(source, ViewIds.live_open_pay_bt2, "field 'mLiveOpenPayBt2'", TextView.class);
        target.mPayNumTitleTv = Utils.findRequiredViewAsType(source, ViewIds.pay_num_title_tv, "field 'mPayNumTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveOpenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw the already-cleared error rather than
        // null out the fields again.
        this.target = null;

        target.mLiveOpenTopbar = null;
        target.mLiveOpenCertBt1 = null;
        target.mLiveOpenCertBt2 = null;
        target.mLiveOpenPayBt1 = null;
        target.mLiveOpenPayBt2 = null;
        target.mPayNumTitleTv = null;
    }
}
