/*
 * Holds a profile record as eight public string fields, each with a getter and a setter that read
 * or write it directly; unset fields read null.
 */
package com.fenlatro.lives.model;

public class ZhuBoInfoBean {

    public String logo;
    public String mobile;
    public String truename;
    public String nickname;
    public String username;
    public String desc;
    /**
     * fans_total and yestoday are strings like every other field here, so any numeric use needs
     * parsing by the caller, including handling null.
     */
    public String fans_total;
    public String yestoday;

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTruename() {
        return truename;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getDesc() {
        return desc;
    }

    public String getFans_total() {
        return fans_total;
    }

    public String getYestoday() {
        return yestoday;
    }

    /**
     * Setters store the argument unchanged, with no trimming or validation.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFans_total(String fans_total) {
        this.fans_total = fans_total;
    }

    public void setYestoday(String yestoday) {
        this.yestoday = yestoday;
    }
}
