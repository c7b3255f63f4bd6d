package com.fenlatro.app.my.beans;

public class Collection1Bean_list {
}
