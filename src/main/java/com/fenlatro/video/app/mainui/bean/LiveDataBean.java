/*
 * Live-stream statistics: time_length and time_length_str as strings, max_num, follow_num and
 * like_num as longs, and a TimeLengthListBean of date and length strings. All fields are public
 * and mirrored by getters and setters that pass values straight through.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class LiveDataBean {

    public String time_length;
    /**
     * The three counts are longs and default to 0 when unset.
     */
    public long max_num;
    public long follow_num;
    public long like_num;
    public String time_length_str;
    public TimeLengthListBean time_length_list;

    /**
     * Accessors read and write the fields directly with no checks, so null strings and lists pass
     * through.
     */
    public long getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(long follow_num) {
        this.follow_num = follow_num;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }


    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public long getMax_num() {
        return max_num;
    }

    public void setMax_num(long max_num) {
        this.max_num = max_num;
    }

    public String getTime_length_str() {
        return time_length_str;
    }

    public void setTime_length_str(String time_length_str) {
        this.time_length_str = time_length_str;
    }

    public TimeLengthListBean getTime_length_list() {
        return time_length_list;
    }

    public void setTime_length_list(TimeLengthListBean time_length_list) {
        this.time_length_list = time_length_list;
    }

    /**
     * Holds two String lists, date and length; nothing in this class ties their sizes or order
     * together.
     */
    public static class TimeLengthListBean {
        public List<String> date;
        public List<String> length;

        public List<String> getDate() {
            return date;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        public List<String> getLength() {
            return length;
        }

        public void setLength(List<String> length) {
            this.length = length;
        }
    }
}
