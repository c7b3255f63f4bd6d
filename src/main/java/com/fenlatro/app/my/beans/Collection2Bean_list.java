package com.fenlatro.app.my.beans;

import java.util.List;

/** One page of collected shops: the rows and how many there are in all. */
public class Collection2Bean_list {
    public List<Collection2Bean> data;
    public int total;
}
