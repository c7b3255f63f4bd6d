/*
 * Privacy settings screen: it inflates its layout, binds a top bar and a blacklist entry, and
 * gives the bar a title and a back action that finishes the host activity. Tapping the entry opens
 * BlackListFragment, and reading bundle data also refreshes the shared AppSession.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.fragment.setting.item.blacklist.BlackListFragment;

import module.shared.core.im.AppSession;
import core.app.common.im.ui.fragment.setting.item.privacy.ImSettingPrivacyPresenter;
import app.base.mvp.BaseFragment;
import app.base.mvp.BaseView;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

//隐私设置
public class ImSettingPrivacyFragment extends BaseFragment<ImSettingPrivacyPresenter> implements BaseView<ImSettingPrivacyPresenter> {

    @BindView(4452)
    public TopBackBar mImSettingPrivacyTopbar;
    @BindView(4451)
    public TextView mImSettingPrivacyBlcaklist;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.fragment_im_setting_privacy, viewGroup, false);
        // ButterKnife fills both @BindView fields from the inflated view; the returned Unbinder is
        // kept in mUnbinder so the bindings can be cleared later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        mImSettingPrivacyTopbar.setTitleWithBack(StringRes.im_seeting_msg_privacy, ColorResources.default_text_color, v -> mActivity.finish());
    }

    @Override
    public void initEvents() {
        // The target fragment is named by its class name string, not passed as an instance.
        mImSettingPrivacyBlcaklist.setOnClickListener(v -> targetFragment(BlackListFragment.class.getName()));
    }

    @Override
    public void getBundleData(boolean savedInstanceState) {
        super.getBundleData(savedInstanceState);
        // Runs after the base class has read its arguments, each time getBundleData is called for
        // this screen.
        AppSession.getInstance().refresh();
    }
}
