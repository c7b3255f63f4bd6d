/*
 * One page of a music list: current_page, per_page and total describe the paging, and data holds
 * this page's tracks as DataBean items. Every field has a matching getter and setter that read or
 * overwrite it directly.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class MusicBean {

    public int current_page;
    public int per_page;
    public int total;
    /**
     * data stays null until set; nothing here replaces a missing list with an empty one.
     */
    public List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One track entry. music is a String, and sort and disabled are ints with no range checks.
     */
    public static class DataBean {

        public int id;
        public String name;
        public String author;
        public String music;
        public int sort;
        public int disabled;
        /**
         * w_time is a long, unlike the int fields beside it.
         */
        public long w_time;

        public long getW_time() {
            return w_time;
        }

        public void setW_time(long w_time) {
            this.w_time = w_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getMusic() {
            return music;
        }

        public void setMusic(String music) {
            this.music = music;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getDisabled() {
            return disabled;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }
    }
}
