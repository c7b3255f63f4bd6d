package com.fenlatro.app.base.pojo;

/** A request carrying no fields of its own. */
public class BaseBean {
}
