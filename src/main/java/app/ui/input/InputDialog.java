/*
 * Wraps a plain Dialog with a title, one text field limited to 10 characters, and yes and no
 * buttons. Callers build it with a context and an optional title, attach click listeners, show it
 * and read the trimmed text; button clicks do nothing beyond what those listeners do.
 */
package app.ui.input;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

/**
 * 带输入框的对话框
 */
public class InputDialog {
    private Dialog dialog;
    private TextView nameView;
    private EditText messageEdit;
    private Button yesButton;
    private Button noButton;
    private View yesView;

    public InputDialog(Context context,String showName) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.settingdialog_layout, null);
        dialog = new Dialog(context, StyleIds.dialogDim);
        dialog.setContentView(view);
        // Touching outside cancels the dialog, so callers cannot rely on either button being
        // pressed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(StyleIds.dialogAnim);// 添加动画
        nameView = (TextView) view.findViewById(ViewIds.nameTextView);
        messageEdit = (EditText) view.findViewById(ViewIds.msg);
        yesView = view.findViewById(ViewIds.yes_view);
        yesButton = (Button) view.findViewById(ViewIds.yes);
        noButton = (Button) view.findViewById(ViewIds.no);
        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(showName)) {
            nameView.setText(showName);
        }
        // LengthFilter caps the field at 10 characters for both typed and pasted text.
        InputFilter[] filters=new InputFilter[]{new InputFilter.LengthFilter(10)};
        messageEdit.setFilters(filters);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public EditText getEditText() {
        return messageEdit;
    }

    /**
     * The text is trimmed, so " ab " returns "ab" and input of only spaces returns an empty
     * string.
     */
    public String getText() {
        return messageEdit.getText().toString().trim();
    }

    /**
     * yesView is hidden and shown together with the positive button; the negative button is left
     * as it is.
     */
    public void hideButtons() {
        yesButton.setVisibility(View.GONE);
        yesView.setVisibility(View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public void showButtons() {
        yesButton.setVisibility(View.VISIBLE);
        yesView.setVisibility(View.VISIBLE);
    }

    public void clear() {
        messageEdit.setText("");
    }

    public void disableInput() {
        messageEdit.setEnabled(false);
    }

    /**
     * Replaces the whole input type, so any type set by the layout is overwritten.
     */
    public void setPasswordMode() {
        messageEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setNegativeListener(View.OnClickListener listener){
        noButton.setOnClickListener(listener);
    }

    public void setPositiveListnner(View.OnClickListener listener){
        yesButton.setOnClickListener(listener);
    }

}
