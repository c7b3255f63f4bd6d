/*
 * Builds a dialog anchored to the bottom of the screen with up to three operation buttons and a
 * cancel button. A constructor stores the labels and the setters store the click listeners, and
 * showDialog applies both when it first inflates the layout. Later calls reuse the same Dialog and
 * content view. A null or empty label hides its button, and a missing third label also hides the
 * view found as operation2_lin. The listener setters work before or after the first show: they
 * store the listener and also attach it to the button once the button exists.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;

public class BottomOperationDialog {
    public Context context;
    public String operation1Text;
    public String operation2Text;
    public String operation3Text;
    public Dialog dialog;
    public View contentView;
    public Button operation1Button;
    public Button operation2Button;
    public Button operation3Button;
    public View operation2Layout;
    public View.OnClickListener operation1ClickListener;
    public View.OnClickListener operation2ClickListener;
    public View.OnClickListener operation3ClickListener;

    public BottomOperationDialog(Context context, Window window, String operation1,String operation2, String operation3) {
        this.context = context;
        this.operation1Text = operation1;
        this.operation2Text = operation2;
        this.operation3Text = operation3;
    }
    /**
     * Leaves operation3Text null, so showDialog hides the third button and the operation2_lin
     * view.
     */
    public BottomOperationDialog(Context context, Window window, String operation1,String operation2) {
        this.context = context;
        this.operation1Text = operation1;
        this.operation2Text = operation2;
    }

    public void setBackgroundAlpha(float bgAlpha) {
    }

    /**
     * Precondition: showDialog must have run first, because dialog is assigned only there and is
     * used here without a null check.
     */
    public void dismiss() {
        dialog.dismiss();
    }


    public void show() {
        showDialog();
    }

    /**
     * The first call inflates and wires the content view, then builds and configures the Dialog.
     * Later calls only show the existing Dialog again, so labels changed after the first show are
     * not reapplied.
     */
    public final void showDialog() {
        if (dialog == null) {
            if (contentView == null) {
                contentView = LayoutInflater.from(context).inflate(LayoutRes.bottom_operation_dialog, null);
                operation1Button = (Button) contentView.findViewById(ViewIds.operation1);
                // The listener is attached before the label check, so it stays on the button even
                // when the button is hidden.
                operation1Button.setOnClickListener(operation1ClickListener);
                if (!TextUtils.isEmpty(operation1Text)) {
                    operation1Button.setText(operation1Text);
                } else {
                    // GONE rather than INVISIBLE removes the button and its companion view
                    // operation1_view from the layout, so the remaining rows close up.
                    operation1Button.setVisibility(View.GONE);
                    contentView.findViewById(ViewIds.operation1_view).setVisibility(View.GONE);
                }
                operation2Button = (Button) contentView.findViewById(ViewIds.operation2);
                operation2Layout = (View) contentView.findViewById(ViewIds.operation2_lin);
                operation2Button.setOnClickListener(operation2ClickListener);
                if (!TextUtils.isEmpty(operation2Text)) {
                    operation2Button.setText(operation2Text);
                } else {
                    operation2Button.setVisibility(View.GONE);
                }

                operation3Button = (Button) contentView.findViewById(ViewIds.operation3);
                operation3Button.setOnClickListener(operation3ClickListener);
                if (!TextUtils.isEmpty(operation3Text)) {
                    operation3Button.setText(operation3Text);
                } else {
                    operation3Button.setVisibility(View.GONE);
                    // This is the only place operation2_lin is hidden: a missing third label hides
                    // it, while a missing second label hides only the second button.
                    operation2Layout.setVisibility(View.GONE);
                }
                // The lambda reads the dialog field when the button is clicked, and the field is
                // assigned just below, before the view can be shown.
                contentView.findViewById(ViewIds.cancel).setOnClickListener(view -> dialog.dismiss());
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The view fills the width and wraps its height, matching the window settings applied
            // below.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(contentView, layoutParams);
            Window window = dialog.getWindow();
            // With the decor padding and background cleared (color 0 is fully transparent), the
            // content layout draws edge to edge with no default frame.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(0);
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度为屏幕的宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度随内容自适应
            // Bottom gravity plus the dialogAnim window animation make the sheet appear from the
            // screen's bottom edge.
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = StyleIds.dialogAnim;
            window.setAttributes(lp);
            dialog.show();
        } else {
            // Reshow path: the Dialog and its buttons already exist, so only show is needed.
            setBackgroundAlpha(0.5f);
            dialog.show();
        }
    }

    /**
     * Stores the listener for the first show and, if the button already exists, attaches it right
     * away; the other two setters follow the same pattern.
     */
    public void setOperation1ClickListerner(View.OnClickListener task) {
        this.operation1ClickListener = task;
        if (operation1Button != null) {
            operation1Button.setOnClickListener(operation1ClickListener);
        }
    }
    public void setOperation2ClickListerner(View.OnClickListener task) {
        this.operation2ClickListener = task;
        if (operation2Button != null) {
            operation2Button.setOnClickListener(operation2ClickListener);
        }
    }
    public void setOperation3ClickListerner(View.OnClickListener task) {
        this.operation3ClickListener = task;
        if (operation3Button != null) {
            operation3Button.setOnClickListener(operation3ClickListener);
        }
    }
}
