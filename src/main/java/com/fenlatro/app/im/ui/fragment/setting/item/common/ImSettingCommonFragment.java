/*
 * Shows the common-settings screen. onCreateView inflates its layout and binds the top bar and
 * three text rows, and initViews gives the top bar a title with a back action. initEvents attaches
 * no handlers. During bundle setup the notify settings are fetched from AppSession.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.base.mvp.BaseView;
import module.shared.core.im.ui.fragment.setting.item.common.TimeFormat;
import module.shared.core.im.AppSession;

/**
 *
 * @功能描述 : 设置 通用设置
 */
public class ImSettingCommonFragment extends BaseFragment<TimeFormat> implements BaseView<TimeFormat> {


    @BindView(4438)
    public TopBackBar mImSettingCommonTopbar;
    @BindView(4436)
    public TextView mImSettingCommonLang;
    @BindView(4435)
    public TextView mImSettingCommonFont;
    @BindView(4437)
    public TextView mImSettingCommonPicVideo;

    @Override
    public void getBundleData(boolean isFirstInit) {
        super.getBundleData(isFirstInit);
        AppSession.getInstance().getNotifySettings();
    }

    @Override
    public void initViews() {
        // The back arrow finishes the hosting activity rather than popping a fragment, so leaving
        // this screen closes whatever activity holds it.
        mImSettingCommonTopbar.setTitleWithBack(StringRes.im_seeting_msg_common, ColorResources.default_text_color, v -> mActivity.finish());
    }

    @Override
    public void initEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_im_setting_common, container, false);
        // ButterKnife.bind fills the @BindView fields through ImSettingCommonFragment_ViewBinding
        // and must run before initViews touches the top bar. The returned Unbinder is kept so
        // those fields can be nulled later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
