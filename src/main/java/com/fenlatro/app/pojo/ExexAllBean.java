package com.fenlatro.app.pojo;

import java.util.Map;

/** One sub-request of the batched execAll call: its path and its parameters. */
public class ExexAllBean {
    public String path;
    public Map<String, Object> params;

    public ExexAllBean(String path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }
}
