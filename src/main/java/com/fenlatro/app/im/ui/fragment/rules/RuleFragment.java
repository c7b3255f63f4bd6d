/*
 * Shows a page with a titled top bar and a WebView that loads a web address. getBundleData keeps
 * the fragment parameter as a string list when the base fragment flags it as a string array.
 * initViews then uses element 0 as the bar title and element 1 as the base of the loaded address.
 * The bar's back button finishes the host activity.
 */
package com.fenlatro.app.im.ui.fragment.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;

import app.base.mvp.BaseFragment;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.util.LogUtils;

import java.util.ArrayList;

public class RuleFragment extends BaseFragment {

    @BindView(5104)
    public TopBackBar mRulesTopbar;

    @BindView(5103)
    public WebView mRulesContainer;

    public ArrayList<String> params;

    @Override
    public void getBundleData(boolean isMainFragment) {
        super.getBundleData(true);
        if (mIsArrayString) {
            // initViews reads params without a null check, so this branch must have run with a
            // list of at least two elements, or initViews fails.
            params = (ArrayList<String>) mParamData;
        }
    }

    @Override
    public void initViews() {
        LogUtils.debug("RuleFragment","" + params);
        mRulesTopbar.setTitle(params.get(0), ColorResources.default_titlebar_title_color);
        mRulesTopbar.setOnBackClickListener(v -> mActivity.finish());
        mRulesContainer.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mRulesContainer.setWebViewClient(new WebViewClient());
        // The path is appended to the base as given, so a base B loads B/device/app; a trailing
        // slash on B would give a double slash.
        mRulesContainer.loadUrl(params.get(1) + "/device/app");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_rule, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
