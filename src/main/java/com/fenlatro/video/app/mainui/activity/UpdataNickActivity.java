/*
 * Lets the user edit the nickname. initParam reads the incoming name from the "nicheng" extra, and
 * initView prefills the box and an "n/20" counter, so initParam must run first. Save sends an
 * Account carrying only the nickname through the account API. On success it toasts, posts bus
 * event 16 and finishes; otherwise it shows the server's info text. A text watcher refreshes the
 * counter while the length stays within 20.
 */
package com.fenlatro.video.app.mainui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import app.core.base.common.statusbar.StatusBarUtil;
import app.common.event.BusEvent;
import app.core.base.widget.toast.ToastUtils;
import app.remote.api.PayApi;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;

/**
 * 修改昵称
 */
public class UpdataNickActivity extends BaseActivity {
    public String nickName;
    public ImageView backImage, closeImage;
    public TextView saveText, countText;
    public EditText nickEdit;

    @Override
    public int getLayoutId(Bundle save) {
        // The translucent status bar is offset in initView by a top margin of the status bar
        // height on the title layout.
        StatusBarUtil.setTranslucent(UpdataNickActivity.this);
        return LayoutRes.activity_updata_nick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // A missing extra yields null, and initView then skips the prefill and leaves the counter
        // as laid out.
        nickName = intent.getStringExtra("nicheng");
    }

    public final void saveAccount(Account account) {
        PayApi.getInstance().bindAccount(account, new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // A null result is dropped without feedback, and the activity stays open.
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show(getString(StringRes.person_info_update_success));
                        // broadcast the update event
                        EventBus.getDefault().post(new BusEvent(16));
                        finish();
                    } else {
                        ToastUtils.show(result.getInfo());
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        backImage = view.findViewById(ViewIds.backImag);
        saveText = view.findViewById(ViewIds.tv_save);
        nickEdit = view.findViewById(ViewIds.nikeNamEdit);
        closeImage = view.findViewById(ViewIds.closeImag);
        countText = view.findViewById(ViewIds.tv_info);

        if (!TextUtils.isEmpty(nickName)) {
            nickEdit.setText(nickName);
            // Counter format is length then "/20", e.g. "Tom" gives "3/20".
            countText.setText(nickName.length() + "" + "/20");
        }


        RelativeLayout titleLayout = view.findViewById(ViewIds.rl_title);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(UpdataNickActivity.this), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
        // Clearing the text fires the watcher below, resetting the counter to "0/20".
        closeImage.setOnClickListener(v -> nickEdit.setText(""));
        saveText.setOnClickListener(v -> {
            // Only the nickname is set on a fresh Account before it is sent.
            Account account = new Account();
            String name = nickEdit.getText().toString();
            // Blank input shows a toast and sends nothing.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("");
            } else {
                account.setNickName(name);
                saveAccount(account);
            }
        });
        backImage.setOnClickListener(v -> finish());

        nickEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 20 characters the counter keeps its last shown value, e.g. "20/20", and the
                // over-limit toast shows on each further change; the box is not trimmed.
                if (s.length() <= 20) {
                    countText.setText(s.length() + "/20");
                } else {
                    Toast.makeText(UpdataNickActivity.this, "字数超出限制！", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
