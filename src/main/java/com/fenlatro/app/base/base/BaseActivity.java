package com.fenlatro.app.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.base.AccountManager;
import app.core.base.common.permission.PermissionCallback;
import app.core.base.common.permission.PermissionHelper;
import butterknife.ButterKnife;

/**
 * Plain screen base. Content may be set before or after super.onCreate (setContentView or
 * setContentLayout); once both happened the views are bound and initData, initViews and initEvents
 * run, once. Bus events arrive in onEventMessage.
 */
public class BaseActivity extends AppCompatActivity {

    private boolean created;
    private boolean contentSet;
    private boolean initialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        created = true;
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentSet();
    }

    public void setContentLayout(int layoutResID) {
        setContentView(layoutResID);
    }

    private void onContentSet() {
        ButterKnife.bind(this);
        contentSet = true;
        init();
    }

    private void init() {
        if (created && contentSet && !initialized) {
            initialized = true;
            runInit();
        }
    }

    /** The order the hooks run in once content is there. */
    protected void runInit() {
        initData();
        initViews();
        initEvents();
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initEvents() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Object event) {
    }

    public Context getActivityContext() {
        return this;
    }

    public boolean isLogin() {
        return AccountManager.getInstance().getAccount() != null;
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        PermissionHelper.request(this, permissions, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onResult(requestCode, permissions, grantResults);
    }

    /** The base registers no network listener of its own; subclasses that do release theirs here. */
    public void unregisterNetworkListener() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
