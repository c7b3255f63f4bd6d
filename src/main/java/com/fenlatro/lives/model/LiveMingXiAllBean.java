/*
 * Bundles a header of fans_num, logo and nickname with a paged list of LiveMingXiBean rows wrapped
 * in PageData; all values are kept as given, and fans_num stays a string, so no number parsing
 * happens here.
 */
package com.fenlatro.lives.model;

import com.fenlatro.app.base.model.http.bean.PageData;

public class LiveMingXiAllBean {
    public String fans_num;
    public PageData<LiveMingXiBean> list;
    public String logo;
    public String nickname;

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public PageData<LiveMingXiBean> getList() {
        return list;
    }

    public void setList(PageData<LiveMingXiBean> list) {
        this.list = list;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
