package com.fenlatro.app.mall;

import androidx.appcompat.app.AlertDialog;

import com.fenlatro.app.base.model.http.bean.Result;

/**
 * The shop screens' base: content comes from setContentLayout after super.onCreate, then
 * initViews, initData and initEvents run.
 */
public class BaseActivity extends com.fenlatro.app.base.base.BaseActivity {

    @Override
    protected void runInit() {
        initViews();
        initData();
        initEvents();
    }

    public void showAlert(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    public void handleError(Result<?> result) {
        if (result != null) {
            showMsg(result.getInfo());
        }
    }
}
