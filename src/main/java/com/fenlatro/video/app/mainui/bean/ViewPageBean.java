/*
 * Pairs a title string with a BaseFragment; both stay public and can be reassigned.
 */
package com.fenlatro.video.app.mainui.bean;

import app.core.base.mvvm.ui.BaseFragment;

public class ViewPageBean {
    public String title;

    public ViewPageBean(String title, BaseFragment fragemnt) {
        this.title = title;
        this.fragemnt = fragemnt;
    }

    public BaseFragment fragemnt;

}
