/*
 * Collects a payment password through a password-mode input popup and passes a non-empty entry to
 * a listener. The popup is shown first and its EditText is fetched afterwards, then both button
 * listeners are attached. The negative button hides the soft keyboard and dismisses the popup. The
 * positive button either reports the password and dismisses, or shows a toast and keeps the popup
 * open when the field is empty. A one-shot timer raises the keyboard 300 ms after the popup
 * appears.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.ids.StringRes;
import app.ui.input.InputDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付密码
 */
public class PayPasswordDialog {

    public InputMethodManager inputMethodManager;

    public Context context;

    public PayPasswordDialog(Context context) {
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static PayPasswordDialog create(Context context) {
        return new PayPasswordDialog(context);
    }

    /**
     * 弹出支付密码输入框
     */
    public void showPayPasswordDialog(OnPasswordInputListener listener) {
        InputDialog popup = new InputDialog(context, context.getString(StringRes.input_pay_pwd));
        popup.setPasswordMode();
        popup.show();
        EditText input = popup.getEditText();
        popup.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a popup that returned no EditText; in that case only the
                // dismiss runs.
                if (input != null)
                    inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                popup.dismiss();
            }
        });
        popup.setPositiveListnner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = popup.getText();
                // A null or empty entry keeps the popup open so the user can retry.
                if (!TextUtils.isEmpty(password)) {
                    if (input != null)
                        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(password) && listener != null) {
                        listener.onPasswordInput(password);
                    }
                    popup.dismiss();
                } else {
                    Toast.makeText(context, context.getString(StringRes.pay_pwd_null), Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (input != null) {
            // Scheduled 300 ms after show so the keyboard request comes after the popup is already
            // up. The task cancels its timer after the single run, which ends the timer's
            // background thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(input, InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    timer.cancel();
                }
            }, 300);
        }
    }

    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }
}
