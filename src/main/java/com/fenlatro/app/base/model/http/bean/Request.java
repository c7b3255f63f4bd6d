package com.fenlatro.app.base.model.http.bean;

import java.util.Map;

/** Signed form parameters of one request. */
public class Request {
    public final Map<String, Object> map;

    public Request(Map<String, Object> map) {
        this.map = map;
    }
}
