/*
 * Checks the two fields, then posts them as one login request. On success it takes three steps in
 * order: it stores the returned account as the current one, logs in to chat with the account's
 * innerAccount and a password that PasswordHasher derives from it, and closes the host activity. A
 * failure only shows the server's message and leaves the fields as typed. The forgotten-password
 * link opens RetrievePwdFragment without arguments, so it resets the login password.
 */
package com.fenlatro.app.lg4e.ui.fragment.login;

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
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.obsatro.app.R;

import java.util.Map;
import java.util.TreeMap;

import app.ads.crypto.PasswordHasher;
import app.core.base.AccountManager;
import app.core.base.widget.toast.ToastUtils;
import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;
import core.shop.app.im.ImLoginHelper;

/**
 * Log in with mobile number and password (user/login/Login). The account the server answers is
 * kept as the current one, the chat login follows as MainActivity does it, and the screen closes.
 */
public class LoginFragment extends Fragment {
    /**
     * Bound in onCreateView; login reads them when the button is clicked.
     */
    public EditText mobileEdit;
    public EditText passwordEdit;

    public static Intent getIntent(Context context) {
        return ActivityRouter.getEmptyContentIntent(context, LoginFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        ((TopBackBar) root.findViewById(R.id.login_title_bar))
                .setTitle(getString(R.string.lg4e_login_title), android.R.color.black);
        mobileEdit = root.findViewById(R.id.et_login);
        passwordEdit = root.findViewById(R.id.et_password);
        root.findViewById(R.id.btn_login).setOnClickListener(v -> login());
        root.findViewById(R.id.find_pwd).setOnClickListener(
                v -> startActivity(RetrievePwdFragment.getIntent(getActivity())));
        return root;
    }

    private void login() {
        String mobile = mobileEdit.getText().toString().trim();
        // Not trimmed, unlike the mobile, so spaces around the password are sent as part of it.
        String password = passwordEdit.getText().toString();
        // The mobile is checked before the password, and only the first empty field is reported.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getString(R.string.lg4e_mobile_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.lg4e_password_empty));
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        UserApi.getInstance().login(params, new ApiCallback<Account>(this) {
            @Override
            public void onSuccess(Account account) {
                // The account becomes the current one before the chat login starts.
                AccountManager.getInstance().login(account);
                // The chat password is not the typed one: it is PasswordHasher's result over
                // innerAccount turned into a string, so it depends only on the account.
                ImLoginHelper.getInstance().login(getActivity(), account.innerAccount,
                        PasswordHasher.hash("" + account.innerAccount));
                ToastUtils.show(getString(R.string.lg4e_login_success));
                // Closes the host activity, returning to the screen that opened the login.
                getActivity().finish();
            }

            @Override
            public void onFailure(String message, Account result, Throwable tr) {
                ToastUtils.show(message);
            }
        });
    }
}
