/*
 * Plain holder of an id and a long begin_time, read through getters.
 */
package com.fenlatro.lives.model;

public class TimeCandyBean {
    public int id;
    public long begin_time;

    public int getId() {
        return id;
    }

    public long getBegin_time() {
        return begin_time;
    }
}
