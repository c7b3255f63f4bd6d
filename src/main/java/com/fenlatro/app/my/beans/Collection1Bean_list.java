package com.fenlatro.app.my.beans;

import java.util.List;

/** One page of collected products: the rows and how many there are in all. */
public class Collection1Bean_list {
    public List<Collection1Bean> data;
    public int total;
}
