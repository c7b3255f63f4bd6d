package com.fenlatro.app.pojo;

import androidx.fragment.app.Fragment;

/** One tab of the main screen: title, selector icon, page and whether it needs a login. */
public class MainTabBean {
    private final String tabTitle;
    private final int tabLogo;
    private final Fragment fragment;
    private final boolean needLogin;

    public MainTabBean(String tabTitle, int tabLogo, Fragment fragment, boolean needLogin) {
        this.tabTitle = tabTitle;
        this.tabLogo = tabLogo;
        this.fragment = fragment;
        this.needLogin = needLogin;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public int getTabLogo() {
        return tabLogo;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
