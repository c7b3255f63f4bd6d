/*
 * Dialog that asks for a line of text under a title and hint, and passes the trimmed text to an
 * EditConfirmListener when OK is pressed. The factory methods store the title, the hint and an
 * optional limit flag as arguments. onCreateView loads them before inflating and binding.
 * initViews applies the title, the hint and the input filter, and initEvents wires OK and cancel.
 * setListener must be called before OK is tapped, because the OK handler calls the listener
 * directly. onStart sets the window width and background.
 */
package com.fenlatro.app.im.ui.dialog.edit;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import base.app.common.view.dialog.BaseDialog;

public class EditDialogFragment extends BaseDialog {
  @BindView(4094)
  public EditText mDialogEditContent;
  @BindView(4095)
  public Button mDialogEditOk;
  @BindView(4093)
  public Button mDialogEditCancel;
  @BindView(4123)
  public TextView mEditTitle;
  public EditConfirmListener listener;
  public boolean hasLimit;
  public String title;
  public String hint;

  /**
   * No limit flag is stored here, so hasLimit reads as false.
   */
  public static EditDialogFragment newInstance(String title, String hint) {
    EditDialogFragment editDialogFragment = new EditDialogFragment();
    Bundle args = new Bundle();
    args.putString("PARAM_TITLE", title);
    args.putString("PARAM_HINT", hint);
    editDialogFragment.setArguments(args);
    return editDialogFragment;
  }

  public static EditDialogFragment newInstanceWithLimit(String title, String hint, boolean limit) {
    EditDialogFragment editDialogFragment = new EditDialogFragment();
    Bundle args = new Bundle();
    args.putString("PARAM_TITLE", title);
    args.putString("PARAM_HINT", hint);
    args.putBoolean("PARAM_HAS_LIMIT", limit);
    editDialogFragment.setArguments(args);
    return editDialogFragment;
  }

  public final void loadArguments() {
    Bundle arguments = getArguments();
    // Without arguments, the host activity is finished instead of showing an empty dialog.
    if (arguments == null) {
      activity.finish();
      return;
    }
    hasLimit = arguments.getBoolean("PARAM_HAS_LIMIT", false);
    title = arguments.getString("PARAM_TITLE");
    // A missing title or hint becomes an empty string, so setText and setHint never receive null.
    title = title == null ? "" : title;
    hint = arguments.getString("PARAM_HINT");
    hint = hint == null ? "" : hint;
  }

  public void setListener(EditConfirmListener confirmListener) {
    listener = confirmListener;
  }

  @Override
  public void initEvents() {
    mDialogEditOk.setOnClickListener(v -> {
      String content = mDialogEditContent.getText().toString().trim();
      // The filter lets up to 16 characters be typed, but confirming requires at most 10 after
      // trimming. A 12-character entry shows the message and keeps the dialog open, while "  abc
      // " trims to 3 and is accepted.
      if (hasLimit && content.length() > 10) {
        showMsg(StringRes.input_content_too_long);
        return;
      }
      // The listener gets the text before the dialog is dismissed.
      listener.onConfirm(v, content);
      dismissDialog();
    });
    mDialogEditCancel.setOnClickListener(v -> dismissDialog());
  }

  @Override
  public void initViews() {
    if (hasLimit) {
      mDialogEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }
    mEditTitle.setText(title);
    mDialogEditContent.setHint(hint);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    loadArguments();
    View view = inflater.inflate(LayoutRes.dialog_edit, container, false);
    unbinder = ButterKnife.bind(this, view);
    super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getCurrentDialog();
    if (null != dialog) {
      DisplayMetrics dm = new DisplayMetrics();
      getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      // On a 1080-pixel-wide screen the width is (int)(1080 * 0.85) = 918 pixels.
      dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
      // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
      getCurrentDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
  }

  public interface EditConfirmListener {
    void onConfirm(View views, String editContent);
  }
}
