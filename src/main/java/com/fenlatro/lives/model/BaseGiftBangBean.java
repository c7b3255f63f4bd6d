/*
 * Wraps one list of GiftBangBean entries, stored and returned by reference, which stays null until
 * set.
 */
package com.fenlatro.lives.model;

import java.util.List;

public class BaseGiftBangBean {


    public List<GiftBangBean> list;

    public List<GiftBangBean> getList() {
        return list;
    }

    public void setList(List<GiftBangBean> list) {
        this.list = list;
    }
}
