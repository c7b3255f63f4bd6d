/*
 * Fills BindEmail's annotated view fields from a root view and clears them again, for use through
 * ButterKnife. The constructor looks up each id and casts it to the field's type, and ButterKnife
 * reports a missing view using the quoted field name. unbind works once: it nulls target and every
 * field, and a second call throws.
 */
package com.fenlatro.app.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

public class BindEmail_ViewBinding implements Unbinder {
    public BindEmail target;

    public BindEmail_ViewBinding(BindEmail target, View source) {
        this.target = target;
        target.mTitleBar = (TitleBarView) Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mPhone = (EditText) Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mCode = (EditText) Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
        target.mGetCode = (Button) Utils.findRequiredViewAsType(source, R.id.get_code, "field 'mGetCode'", Button.class);
        target.mBindBtn = (Button) Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'mBindBtn'", Button.class);
        target.mPhoneLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", LinearLayout.class);
        target.mBindNext = (Button) Utils.findRequiredViewAsType(source, R.id.bind_next, "field 'mBindNext'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BindEmail target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws instead of nulling the fields a
        // second time.
        this.target = null;
        target.mTitleBar = null;
        target.mPhone = null;
        target.mCode = null;
        target.mGetCode = null;
        target.mBindBtn = null;
        target.mPhoneLayout = null;
        target.mBindNext = null;
    }
}
