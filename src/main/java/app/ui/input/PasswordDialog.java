/*
 * Bottom-sheet dialog that collects a payment password either by completing the digits in a
 * PayPsdInputView or by typing into an EditText and pressing submit. Either way the input is
 * hashed with PasswordHasher.hash, the hash goes to a PasswordListener, and the dialog dismisses.
 * The forgot link opens a password-recovery screen only when the current account has a non-empty
 * account value; otherwise it offers a dialog that routes to a bind screen. Like DonateDialog, it
 * watches the activity window's visible bottom edge and dismisses once that edge grows past the
 * edge recorded while the keyboard was open.
 */
package app.ui.input;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.video.app.mainui.ui.PayPsdInputView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ads.crypto.PasswordHasher;
import app.mall.spec.popup.ConfirmDialog;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.core.base.AccountManager;

/**
 * 支付密码输入Dialog
 */
public class PasswordDialog extends BottomSheetDialogFragment {
    private PayPsdInputView passwordInput;
    private EditText payEdit;
    private TextView submitButton;
    private ImageView closeImage;
    private TextView forgetView;
    private PasswordListener listener;
    /**
     * These fields use the same keyboard tracking as DonateDialog: Integer.MIN_VALUE means no
     * baseline has been measured yet, and Integer.MAX_VALUE means no keyboard has been seen yet.
     */
    private int initialBottom = Integer.MIN_VALUE;
    private int maxBottom = Integer.MAX_VALUE;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new FullScreenDialog(getContext(), StyleIds.BottomSheetEdit);
        // initListener only builds the layout listener here; onActivityCreated registers it.
        initListener();
        return dialog;
    }

    /**
     * 显示绑定手机对话框
     */
    private void showBindMobileDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(requireContext(),getString(StringRes.transfer_bind_mobile));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }
            @Override
            public void Yes() {
                // ActivityRouter resolves the target from the class-name string; the confirm
                // dialog is closed after the activity is started.
                final Intent intent = ActivityRouter.getIntent(requireContext(), "com.fenlatro.app.my.BindMobile");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setConfirmText(getString(StringRes.to_bind));
        dialog.show();
    }



    /**
     * 获取绑定的手机号
     */
    private String getAccount() {
        // Returns null after showing the bind dialog when there is no account or its account field
        // is empty. Callers test the result with TextUtils.isEmpty, so null stops the flow.
        String mobile = "";
        final Account account = AccountManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.account)) {
            mobile = account.account;
        } else {
            showBindMobileDialog();
            return null;
        }
        return mobile;
    }
    private void initListener() {
        prepare();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                requireActivity().getWindow().getDecorView().getGlobalVisibleRect(r);
                // The first pass records the baseline; a later smaller bottom records the
                // keyboard-open edge; a bottom above that edge dismisses the dialog.
                if (initialBottom == Integer.MIN_VALUE){
                    initialBottom = r.bottom;
                    return;
                }
                //如果之后的bottom高度比初始bottom高度小,记录下这个值。
                if (r.bottom < initialBottom){
                    maxBottom = r.bottom;
                }
                if(r.bottom > maxBottom) {
                    dismiss();
                }
            }
        };
    }

    private void prepare() {

    }
    private void initViews(View root) {
        closeImage = (ImageView)root.findViewById(ViewIds.closeImgss);
        passwordInput = (PayPsdInputView)root.findViewById(ViewIds.line_pass);
        payEdit = (EditText) root.findViewById(ViewIds.etPay);
        submitButton = (TextView) root.findViewById(ViewIds.submintBtn);
        forgetView = (TextView) root.findViewById(ViewIds.tv_forget);
        // Only onPasswordSet acts, firing when the digit view reports a finished password; the two
        // compare callbacks are empty.
        passwordInput.setComparePassword(new PayPsdInputView.CompareListener() {
            @Override
            public void onCompareSuccess(String data) {}
            @Override
            public void onPasswordSet(String psd) {
                Log.e("zgzl", "inputFinished");
                // Only the hash leaves this dialog; the listener never receives the typed digits.
                String password  = PasswordHasher.hash(psd);
                // With no listener set the hash is dropped, but the dialog still dismisses.
                if(listener!=null){
                    listener.onPasswordInput(password);
                }
                dismiss();
            }
            @Override
            public void onCompareFailed(String msg, String msg1) {
            }
        });

        submitButton.setOnClickListener(v->{
            // Hashes the EditText's text as it stands, empty text included, then reports and
            // dismisses the same way onPasswordSet does.
            String password = PasswordHasher.hash(payEdit.getText().toString());
            if(listener!=null){
                listener.onPasswordInput(password);
            }
            dismiss();
        });

        forgetView.setOnClickListener(v->{
            // getAccount has already shown the bind dialog when it returns null, so this handler
            // only needs to stop.
            if(TextUtils.isEmpty(getAccount())){
                return;
            }
            Intent intent = ActivityRouter.getStrContentActivity(requireContext(),"com.fenlatro.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment","2");
            startActivity(intent);
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The layout listener is attached to the dialog's decor view and removed in onDestroy.
        super.onActivityCreated(savedInstanceState);
        // 获取Window的DecorView
        final View decorView = getDialog().getWindow().getDecorView();
        // 设置监听OnGlobalLayoutListener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        closeImage.setOnClickListener(v->dismiss());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.fragment_passw_dialog, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each guard returns early instead of throwing when the API level is too old or any link
        // in the dialog, window, decor view or observer chain is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        if(getDialog()==null){
            return;
        }
        if(getDialog().getWindow()==null){
            return;
        }
        if(getDialog().getWindow().getDecorView()==null){
            return;
        }
        if(getDialog().getWindow().getDecorView().getViewTreeObserver()==null){
            return;
        }
        getDialog().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * Must be set before a password is entered for the hash to reach anyone; DonateDialog passes
     * itself here.
     */
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the hashed password, not the typed text.
     */
    public interface PasswordListener{
        /**
         * 密码输入
         */
        void onPasswordInput(String password);
    }
}
