package com.fenlatro.app.pojo;

import java.util.List;

/** A page of results: the list under data. */
public class ResultList<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
