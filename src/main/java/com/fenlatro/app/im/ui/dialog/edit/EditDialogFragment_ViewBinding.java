/*
 * Binds EditDialogFragment's four views: the constructor finds the text field, the OK and cancel
 * buttons and the title by id in the inflated view, and assigns each to the target with a type
 * check. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.fenlatro.app.im.ui.dialog.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class EditDialogFragment_ViewBinding implements Unbinder {
  public EditDialogFragment target;

  public EditDialogFragment_ViewBinding(EditDialogFragment target, View source) {
    this.target = target;

    target.mDialogEditContent = Utils.findRequiredViewAsType(source, ViewIds.dialog_edit_content, "field 'mDialogEditContent'", EditText.class);
    target.mDialogEditOk = Utils.findRequiredViewAsType(source, ViewIds.dialog_edit_ok, "field 'mDialogEditOk'", Button.class);
    target.mDialogEditCancel = Utils.findRequiredViewAsType(source, ViewIds.dialog_edit_cancel, "field 'mDialogEditCancel'", Button.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, ViewIds.edit_title, "field 'mEditTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDialogFragment target = this.target;
    // Unbinding works only once: this.target is cleared before the fields, so a second call throws
    // here instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogEditContent = null;
    target.mDialogEditOk = null;
    target.mDialogEditCancel = null;
    target.mEditTitle = null;
  }
}
