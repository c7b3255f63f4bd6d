/*
 * Copies NewGroupNameFragment's eleven bound views out of the inflated root into its public
 * fields, and nulls each of them in unbind. The fragment's click handlers, avatar display and type
 * selection rely on these fields, so they are usable only between construction and unbind.
 */
package com.fenlatro.app.im.ui.fragment.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.my.view.CircularImage;

import app.ui.ids.ViewIds;

public class NewGroupNameFragment_ViewBinding implements Unbinder {

    public NewGroupNameFragment target;

    public NewGroupNameFragment_ViewBinding(NewGroupNameFragment target, View root) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout without one of these views fails at bind time instead of
        // later.
        target.mGroupNameTopBar = Utils.findRequiredViewAsType(root, ViewIds.group_name_top_bar, "field 'mGroupNameTopBar'", TopBackBar.class);
        target.mGroupNameEdName = Utils.findRequiredViewAsType(root, ViewIds.group_name_ed_name, "field 'mGroupNameEdName'", EditText.class);
        target.mGroupNameBtCreate = Utils.findRequiredViewAsType(root, ViewIds.group_name_bt_create, "field 'mGroupNameBtCreate'", Button.class);

        // These eight views serve the avatar picker, the three type rows with their check icons
        // and the owner name label.
        target.groupLogo = Utils.findRequiredViewAsType(root, ViewIds.group_logo, "field 'groupLogo'", CircularImage.class);
        target.createGroupOne = Utils.findRequiredViewAsType(root, ViewIds.create_group_one, "field 'createGroupOne'", ImageView.class);
        target.createGroupOneLin = Utils.findRequiredViewAsType(root, ViewIds.create_group_one_lin, "field 'createGroupOneLin'", LinearLayout.class);
        target.createGroupTwo = Utils.findRequiredViewAsType(root, ViewIds.create_group_two, "field 'createGroupTwo'", ImageView.class);
        target.createGroupTwoLin = Utils.findRequiredViewAsType(root, ViewIds.create_group_two_lin, "field 'createGroupTwoLin'", LinearLayout.class);
        target.createGroupThree = Utils.findRequiredViewAsType(root, ViewIds.create_group_three, "field 'createGroupThree'", ImageView.class);
        target.createGroupThreeLin = Utils.findRequiredViewAsType(root, ViewIds.create_group_three_lin, "field 'createGroupThreeLin'", LinearLayout.class);
        target.groupUserd = Utils.findRequiredViewAsType(root, ViewIds.group_userd, "field 'groupUserd'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGroupNameFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every field is null, nothing in the fragment may use these views, including
        // callbacks that finish after unbind.
        target.mGroupNameTopBar = null;
        target.mGroupNameEdName = null;
        target.mGroupNameBtCreate = null;
        target.groupLogo = null;
        target.createGroupOne = null;
        target.createGroupOneLin = null;
        target.createGroupTwo = null;
        target.createGroupTwoLin = null;
        target.createGroupThree = null;
        target.createGroupThreeLin = null;
        target.groupUserd = null;
    }
}
