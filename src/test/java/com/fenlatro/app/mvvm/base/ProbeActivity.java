package com.fenlatro.app.mvvm.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import butterknife.BindView;

import com.obsatro.app.R;

/** A screen on the mvvm base that, like the app's screens, binds a view and never calls bind. */
public class ProbeActivity extends BaseActivity<BaseViewModel> {

    @BindView(R.id.fragment_container)
    public FrameLayout container;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_content;
    }
}
