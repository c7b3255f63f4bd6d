/*
 * Holds a nested DataBean whose only field is a notice's title.
 */
package com.fenlatro.app.base.fragment.mall.model;

public class NoticeBean {

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
