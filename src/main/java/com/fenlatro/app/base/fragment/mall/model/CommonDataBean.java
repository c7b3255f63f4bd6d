package com.fenlatro.app.base.fragment.mall.model;

/** Home switches (jiaoxuan/common/CommonData): the notice logo and whether a live room is on. */
public class CommonDataBean {
    private String notice_logo;
    private int is_live;
    private String room_id;

    public String getNotice_logo() {
        return notice_logo;
    }

    public int getIs_live() {
        return is_live;
    }

    public String getRoom_id() {
        return room_id;
    }
}
