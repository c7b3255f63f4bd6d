/*
 * Copies GroupNameFragment's three views out of the inflated root into its public fields, and
 * nulls them again in unbind.
 */
package com.fenlatro.app.im.ui.fragment.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class GroupNameFragment_ViewBinding implements Unbinder {

    public GroupNameFragment target;

    public GroupNameFragment_ViewBinding(GroupNameFragment target, View root) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a bad layout fails at bind time.
        target.mGroupNameTopBar = Utils.findRequiredViewAsType(root, ViewIds.group_name_top_bar, "field 'mGroupNameTopBar'", TopBackBar.class);
        target.mGroupNameEdName = Utils.findRequiredViewAsType(root, ViewIds.group_name_ed_name, "field 'mGroupNameEdName'", EditText.class);
        target.mGroupNameBtCreate = Utils.findRequiredViewAsType(root, ViewIds.group_name_bt_create, "field 'mGroupNameBtCreate'", Button.class);
    }

    @Override
    public void unbind() {
        GroupNameFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the fragment's view fields are null and must not be used.
        target.mGroupNameTopBar = null;
        target.mGroupNameEdName = null;
        target.mGroupNameBtCreate = null;
    }
}
