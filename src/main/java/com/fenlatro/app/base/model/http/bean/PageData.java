package com.fenlatro.app.base.model.http.bean;

import java.util.List;

/** One page of a list reply. */
public class PageData<T> {
    public List<T> data;
    public int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
