/*
 * Sets a new password in three server steps on one screen. The code button checks the mobile and
 * asks for an SMS code. Submit checks all three fields, then checks the code. Only when the code
 * passes does it send the reset, reusing the same parameter map with password and type added. The
 * type read from the arguments picks both the title and the type parameter sent, so both follow
 * the same "2" test. Success closes the host activity, and each failure shows the server's
 * message.
 */
package com.fenlatro.app.lg4e.ui.fragment.findPwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.pojo.ResetPwdResultBean;
import com.obsatro.app.R;

import java.util.Map;
import java.util.TreeMap;

import app.core.base.widget.toast.ToastUtils;
import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;

/**
 * Sets a new password after an SMS code: user/verify/GetMobileVerify sends the code,
 * CheckSmsVerifyValid checks it, user/password/editPwd sets the password. The argument "2" (from
 * the payment-password dialog) resets the payment password instead of the login password.
 */
public class RetrievePwdFragment extends Fragment {
    /**
     * Found in onCreateView. The click handlers read these fields, so they are only usable after
     * the view is created.
     */
    public EditText mobileEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    /**
     * The EXTRA_DATA argument, or null when there are no arguments. Only the exact string "2"
     * counts as the payment-password case; anything else, null included, means the login password.
     */
    public String type;

    /**
     * This intent carries no EXTRA_DATA, so a screen opened through it resets the login password.
     */
    public static Intent getIntent(Context context) {
        return ActivityRouter.getEmptyContentIntent(context, RetrievePwdFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_retrieve_pwd, container, false);
        type = getArguments() == null ? null : getArguments().getString(ActivityRouter.EXTRA_DATA);
        ((TopBackBar) root.findViewById(R.id.login_title_bar)).setTitle(getString("2".equals(type)
                ? R.string.lg4e_find_pay_pwd_title : R.string.lg4e_find_pwd_title), android.R.color.black);
        mobileEdit = root.findViewById(R.id.etMobile);
        codeEdit = root.findViewById(R.id.auth_code_et);
        passwordEdit = root.findViewById(R.id.etPwd);
        root.findViewById(R.id.get_code).setOnClickListener(v -> sendCode());
        root.findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        return root;
    }

    private void sendCode() {
        // Trimmed, so a mobile of only spaces counts as empty and no code is requested.
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getString(R.string.lg4e_mobile_empty));
            return;
        }
        // A TreeMap, so keys iterate in sorted order; here it holds only the mobile.
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        UserApi.getInstance().getMobileVerify(params, new ApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtils.show(getString(R.string.lg4e_code_sent));
            }

            @Override
            public void onFailure(String message, Boolean result, Throwable tr) {
                ToastUtils.show(message);
            }
        });
    }

    private void submit() {
        String mobile = mobileEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // Unlike the mobile and the code, the password is not trimmed, so spaces at either end are
        // sent as typed.
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getString(R.string.lg4e_mobile_empty));
            return;
        }
        // The fields are checked in order (mobile, code, password), and only the first empty one
        // is reported.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(R.string.lg4e_code_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.lg4e_password_empty));
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("verify", code);
        // The reset request is made only from this check's success callback, so a code the server
        // rejects never reaches the password change.
        UserApi.getInstance().checkSmsVerify(params, new ApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                // This adds to the same map that already holds mobile and verify, so the reset
                // carries four keys: mobile, password, type and verify.
                params.put("password", password);
                // Sends "2" for the payment password and "1" otherwise; for example, a null type
                // gives "1".
                params.put("type", "2".equals(type) ? "2" : "1");
                UserApi.getInstance().resetPassword(params, new ApiCallback<ResetPwdResultBean>(RetrievePwdFragment.this) {
                    @Override
                    public void onSuccess(ResetPwdResultBean result) {
                        ToastUtils.show(getString(R.string.lg4e_reset_success));
                        // Closes the host activity, which ends the whole flow.
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(String message, ResetPwdResultBean result, Throwable tr) {
                        ToastUtils.show(message);
                    }
                });
            }

            @Override
            public void onFailure(String message, Boolean result, Throwable tr) {
                ToastUtils.show(message);
            }
        });
    }
}
