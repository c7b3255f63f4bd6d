/*
 * A plain holder of AdvertEntity lists, one per named slot, each with a getter and setter that
 * contain no logic. Every field is public, so it can also be read or written directly, bypassing
 * the accessors. No field is initialised, so any slot that was never set reads as null rather than
 * as an empty list.
 */
package com.fenlatro.lives.model;

import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public class AdvertBean {

    /**
     * Null until set; nothing in this class replaces a missing list with an empty one.
     */
    public List<AdvertEntity> mobile_index_slide;

    public List<AdvertEntity> mobile_index_left;

    public List<AdvertEntity> mobile_index_middle;

    public List<AdvertEntity> mobile_index_topright;

    public List<AdvertEntity> mobile_index_bottomright;

    public List<AdvertEntity> mobile_jiadian;

    public List<AdvertEntity> mobile_shangxueyuan_pic;

    public List<AdvertEntity> mobile_pifa;

    public List<AdvertEntity> mobile_meizhuang;

    /**
     * Unlike most slots, this name has no mobile_ prefix, and its accessors follow the field name
     * as it stands.
     */
    public List<AdvertEntity> meizhuang_s_2;

    public List<AdvertEntity>  mobile_jiadian_s_2;

    public List<AdvertEntity>  mobile_jihuo_slide;

    public List<AdvertEntity>  mobile_jihuo_zhongtu;

    /**
     * The numbered lists 1 to 4 and low1 to low4 are separate fields; nothing here links, orders
     * or counts them.
     */
    public List<AdvertEntity>  mobile_jihuo_jihuobang_1;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_2;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_3;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_4;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_low1;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_low2;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_low3;

    public List<AdvertEntity>  mobile_jihuo_jihuobang_low4;

    public List<AdvertEntity>  mobile_jihuo_middle;

    public List<AdvertEntity>  mobile_jihuo_middle_bigpic;

    public List<AdvertEntity>  mobile_jihuo_plus;

    public List<AdvertEntity>  live_video_list;

    /**
     * Getters return the stored list itself, so a change made through the returned list changes
     * this bean.
     */
    public List<AdvertEntity> getMobile_index_slide() {
        return mobile_index_slide;
    }

    public List<AdvertEntity> getMobile_index_left() {
        return mobile_index_left;
    }

    public List<AdvertEntity> getMobile_index_middle() {
        return mobile_index_middle;
    }

    public List<AdvertEntity> getMobile_index_topright() {
        return mobile_index_topright;
    }

    public List<AdvertEntity> getMobile_index_bottomright() {
        return mobile_index_bottomright;
    }

    public List<AdvertEntity> getMobile_jiadian() {
        return mobile_jiadian;
    }

    public List<AdvertEntity> getMobile_shangxueyuan_pic() {
        return mobile_shangxueyuan_pic;
    }

    public List<AdvertEntity> getMobile_pifa() {
        return mobile_pifa;
    }

    public List<AdvertEntity> getMobile_meizhuang() {
        return mobile_meizhuang;
    }

    public List<AdvertEntity> getMeizhuang_s_2() {
        return meizhuang_s_2;
    }

    public List<AdvertEntity> getMobile_jiadian_s_2() {
        return mobile_jiadian_s_2;
    }

    public List<AdvertEntity> getMobile_jihuo_slide() {
        return mobile_jihuo_slide;
    }

    public List<AdvertEntity> getMobile_jihuo_zhongtu() {
        return mobile_jihuo_zhongtu;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_1() {
        return mobile_jihuo_jihuobang_1;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_2() {
        return mobile_jihuo_jihuobang_2;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_3() {
        return mobile_jihuo_jihuobang_3;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_4() {
        return mobile_jihuo_jihuobang_4;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_low1() {
        return mobile_jihuo_jihuobang_low1;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_low2() {
        return mobile_jihuo_jihuobang_low2;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_low3() {
        return mobile_jihuo_jihuobang_low3;
    }

    public List<AdvertEntity> getMobile_jihuo_jihuobang_low4() {
        return mobile_jihuo_jihuobang_low4;
    }

    public List<AdvertEntity> getMobile_jihuo_middle() {
        return mobile_jihuo_middle;
    }

    public List<AdvertEntity> getMobile_jihuo_middle_bigpic() {
        return mobile_jihuo_middle_bigpic;
    }

    public List<AdvertEntity> getMobile_jihuo_plus() {
        return mobile_jihuo_plus;
    }

    public List<AdvertEntity> getLive_video_list() {
        return live_video_list;
    }

    /**
     * Setters store the given reference as it is, null included, without copying it.
     */
    public void setMobile_index_slide(List<AdvertEntity> mobile_index_slide) {
        this.mobile_index_slide = mobile_index_slide;
    }

    public void setMobile_index_left(List<AdvertEntity> mobile_index_left) {
        this.mobile_index_left = mobile_index_left;
    }

    public void setMobile_index_middle(List<AdvertEntity> mobile_index_middle) {
        this.mobile_index_middle = mobile_index_middle;
    }

    public void setMobile_index_topright(List<AdvertEntity> mobile_index_topright) {
        this.mobile_index_topright = mobile_index_topright;
    }

    public void setMobile_index_bottomright(List<AdvertEntity> mobile_index_bottomright) {
        this.mobile_index_bottomright = mobile_index_bottomright;
    }

    public void setMobile_jiadian(List<AdvertEntity> mobile_jiadian) {
        this.mobile_jiadian = mobile_jiadian;
    }

    public void setMobile_shangxueyuan_pic(List<AdvertEntity> mobile_shangxueyuan_pic) {
        this.mobile_shangxueyuan_pic = mobile_shangxueyuan_pic;
    }

    public void setMobile_pifa(List<AdvertEntity> mobile_pifa) {
        this.mobile_pifa = mobile_pifa;
    }

    public void setMobile_meizhuang(List<AdvertEntity> mobile_meizhuang) {
        this.mobile_meizhuang = mobile_meizhuang;
    }

    public void setMeizhuang_s_2(List<AdvertEntity> meizhuang_s_2) {
        this.meizhuang_s_2 = meizhuang_s_2;
    }

    public void setMobile_jiadian_s_2(List<AdvertEntity> mobile_jiadian_s_2) {
        this.mobile_jiadian_s_2 = mobile_jiadian_s_2;
    }

    public void setMobile_jihuo_slide(List<AdvertEntity> mobile_jihuo_slide) {
        this.mobile_jihuo_slide = mobile_jihuo_slide;
    }

    public void setMobile_jihuo_zhongtu(List<AdvertEntity> mobile_jihuo_zhongtu) {
        this.mobile_jihuo_zhongtu = mobile_jihuo_zhongtu;
    }

    public void setMobile_jihuo_jihuobang_1(List<AdvertEntity> mobile_jihuo_jihuobang_1) {
        this.mobile_jihuo_jihuobang_1 = mobile_jihuo_jihuobang_1;
    }

    public void setMobile_jihuo_jihuobang_2(List<AdvertEntity> mobile_jihuo_jihuobang_2) {
        this.mobile_jihuo_jihuobang_2 = mobile_jihuo_jihuobang_2;
    }

    public void setMobile_jihuo_jihuobang_3(List<AdvertEntity> mobile_jihuo_jihuobang_3) {
        this.mobile_jihuo_jihuobang_3 = mobile_jihuo_jihuobang_3;
    }

    public void setMobile_jihuo_jihuobang_4(List<AdvertEntity> mobile_jihuo_jihuobang_4) {
        this.mobile_jihuo_jihuobang_4 = mobile_jihuo_jihuobang_4;
    }

    public void setMobile_jihuo_jihuobang_low1(List<AdvertEntity> mobile_jihuo_jihuobang_low1) {
        this.mobile_jihuo_jihuobang_low1 = mobile_jihuo_jihuobang_low1;
    }

    public void setMobile_jihuo_jihuobang_low2(List<AdvertEntity> mobile_jihuo_jihuobang_low2) {
        this.mobile_jihuo_jihuobang_low2 = mobile_jihuo_jihuobang_low2;
    }

    public void setMobile_jihuo_jihuobang_low3(List<AdvertEntity> mobile_jihuo_jihuobang_low3) {
        this.mobile_jihuo_jihuobang_low3 = mobile_jihuo_jihuobang_low3;
    }

    public void setMobile_jihuo_jihuobang_low4(List<AdvertEntity> mobile_jihuo_jihuobang_low4) {
        this.mobile_jihuo_jihuobang_low4 = mobile_jihuo_jihuobang_low4;
    }

    public void setMobile_jihuo_middle(List<AdvertEntity> mobile_jihuo_middle) {
        this.mobile_jihuo_middle = mobile_jihuo_middle;
    }

    public void setMobile_jihuo_middle_bigpic(List<AdvertEntity> mobile_jihuo_middle_bigpic) {
        this.mobile_jihuo_middle_bigpic = mobile_jihuo_middle_bigpic;
    }

    public void setMobile_jihuo_plus(List<AdvertEntity> mobile_jihuo_plus) {
        this.mobile_jihuo_plus = mobile_jihuo_plus;
    }

    public void setLive_video_list(List<AdvertEntity> live_video_list) {
        this.live_video_list = live_video_list;
    }
}
