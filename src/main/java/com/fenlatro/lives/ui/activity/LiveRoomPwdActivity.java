/*
 * Lets the user choose whether the live room uses a password and submits that choice through the
 * view model, closing the screen once the view model answers. A bottom dialog with two options
 * sets pwdType and shows or hides the password input row. The submit button sends an empty string
 * for the no-password option, or the trimmed input for the password option, and refuses empty
 * input. An observer on passwordResult then shows a success toast and finishes the activity.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.mvvm.base.BaseActivity;

import app.ui.dialog.BottomOperationDialog;
import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.live.viewmodel.LiveRoomViewModel;

public class LiveRoomPwdActivity extends BaseActivity<LiveRoomViewModel> {

    @BindView(7536)
    public TopBackBar mLiveOpenTopbar;
    @BindView(7172)
    public TextView isHavePwd;
    @BindView(7538)
    public LinearLayout liveRoomPwdLin;
    @BindView(6170)
    public TextView btnSubmit;
    @BindView(8386)
    public EditText roomPwd;
    public BottomOperationDialog pwdTypeDialog;
    /**
     * 0 means no password and 1 means a password is entered. It starts at 0, so submitting before
     * the dialog is ever opened sends an empty password.
     */
    public int pwdType = 0;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_room_pwd;
    }

    @Override
    public void initData() {
        // Any value posted to passwordResult counts as success. The data itself is ignored, a
        // toast is shown and the screen closes.
        getViewModel().observe(getViewModel().passwordResult, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                ToastUtils.show(getString(StringRes.caozuo_success));
                finish();
            }
        });
    }

    @Override
    public void initView(View view) {
        mLiveOpenTopbar.getRighter().setTextSize(15);
        mLiveOpenTopbar.setTitle(StringRes.live_setting_room_pwd_tips, ColorResources.default_titlebar_title_color);
        mLiveOpenTopbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first option maps to pwdType 0 and the second to pwdType 1. Each handler below keeps
        // the label text, the flag and the visibility of the input row in step, then closes the
        // dialog.
        pwdTypeDialog = new BottomOperationDialog(this, getWindow(), "无密码", "有密码");
        pwdTypeDialog.setOperation1ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHavePwd.setText("无密码");
                pwdType = 0;
                liveRoomPwdLin.setVisibility(View.GONE);
                pwdTypeDialog.dismiss();
            }
        });

        pwdTypeDialog.setOperation2ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHavePwd.setText("有密码");
                pwdType = 1;
                liveRoomPwdLin.setVisibility(View.VISIBLE);
                pwdTypeDialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String password = roomPwd.getText().toString().trim();
                // With type 0, any text still in the input field is discarded, so a password typed
                // before switching to the no-password option is not sent.
                if (pwdType == 0){
                    password = "";
                }else {
                    if (TextUtils.isEmpty(password)){
                        ToastUtils.show("请输入直播间密码");
                        return;
                    }
                }
                viewModel.checkRoomPassword(password);
            }
        });

        // Tapping the label is the only way to open the password type chooser.
        isHavePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdTypeDialog.show();
            }
        });
    }
}
