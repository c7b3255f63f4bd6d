/*
 * Wraps a data list of entries, each with nickname, name, image, number and contribute as strings
 * plus a long time. Fields are private with getters only, so nothing here changes them.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class GMBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String name;
        private String image;
        private String number;
        private String contribute;
        private long time;

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public String getContribute() {
            return contribute;
        }

        public long getTime() {
            return time;
        }
    }
}
