package com.fenlatro.app.mall;

import androidx.appcompat.app.AlertDialog;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.ui.view.TitleBarView;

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

    /** The title bar's back button closes the screen; its right button does nothing. */
    public void closeOnBack(TitleBarView titleBar) {
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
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
