package com.fenlatro.app.mall.bean;

import java.util.List;

/** The wholesale order preview, sent as one JSON string. */
public class PushWholesale {
    private String id;
    private List<pushExt> ext;

    public void setId(String id) {
        this.id = id;
    }

    public void setExt(List<pushExt> ext) {
        this.ext = ext;
    }
}
