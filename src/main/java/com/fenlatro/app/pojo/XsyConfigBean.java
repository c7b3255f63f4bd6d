/*
 * Holds the app configuration's flags and logo, each field read through a matching getter.
 */
package com.fenlatro.app.pojo;

/** The app configuration cached as JSON in AppConfig.getXsyConfig(). */
public class XsyConfigBean {
    public int skill;
    public int elect_voucher;
    public int area_version;
    public int is_enable_sign;
    public int is_enable_offlinesupply;
    public int livevideo;
    /**
     * Starts as an empty string, so getLogo_mobile returns non-null unless null is assigned; the
     * int fields default to 0.
     */
    public String logo_mobile = "";

    public int getSkill() {
        return skill;
    }

    public int getElect_voucher() {
        return elect_voucher;
    }

    public int getArea_version() {
        return area_version;
    }

    public int getIs_enable_sign() {
        return is_enable_sign;
    }

    public int getIs_enable_offlinesupply() {
        return is_enable_offlinesupply;
    }

    public int getLivevideo() {
        return livevideo;
    }

    public String getLogo_mobile() {
        return logo_mobile;
    }
}
