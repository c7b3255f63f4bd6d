/*
 * Holds viewer_lists, a PageData of LookPersonBean entries, stored and returned by reference and
 * null until set.
 */
package com.fenlatro.lives.model;

import com.fenlatro.app.base.model.http.bean.PageData;

public class BaseLookPersonBean {

    public PageData<LookPersonBean> viewer_lists;

    public PageData<LookPersonBean> getViewer_lists() {
        return viewer_lists;
    }

    public void setViewer_lists(PageData<LookPersonBean> viewer_lists) {
        this.viewer_lists = viewer_lists;
    }
}
