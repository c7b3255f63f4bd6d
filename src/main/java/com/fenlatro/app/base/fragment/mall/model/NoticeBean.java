package com.fenlatro.app.base.fragment.mall.model;

public class NoticeBean {

    public static class DataBean {
    }
}
