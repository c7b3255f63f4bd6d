/*
 * ButterKnife binding for ProbeActivity, found by ButterKnife from the _ViewBinding suffix. The
 * constructor looks up the container by id and assigns it to the target; unbind clears that field
 * and then the target.
 */
package com.fenlatro.app.mvvm.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatro.app.R;

/** The binding of ProbeActivity, in the form of the project's _ViewBinding classes. */
public class ProbeActivity_ViewBinding implements Unbinder {
    public ProbeActivity target;

    public ProbeActivity_ViewBinding(ProbeActivity target, View source) {
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        target.container = null;
        target = null;
    }
}
