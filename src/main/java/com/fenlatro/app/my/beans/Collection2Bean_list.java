package com.fenlatro.app.my.beans;

public class Collection2Bean_list {
}
