/*
 * Holds a list of TimeCandyBean entries and a timestamp. getCandys never returns null: when no
 * list is set, it creates an empty list and stores it.
 */
package com.fenlatro.lives.model;

import java.util.ArrayList;
import java.util.List;

public class BaseCandyBean {


    public List<TimeCandyBean> data;
    public long timestamp;

    public List<TimeCandyBean> getCandys() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setCandys(List<TimeCandyBean> data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
