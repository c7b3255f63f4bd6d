/*
 * Groups advert entries into three lists by slot name, each read through its getter; nothing in
 * this class fills or changes them.
 */
package com.fenlatro.app.mall.bean;

import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

/** The mall home's advert slots (basic/atvert/Lists), one list per slot. */
public class BaseAdverEntity {
    private List<AdvertEntity> mobile_index_slide;
    private List<AdvertEntity> mobile_index_like;
    private List<AdvertEntity> mobile_product_detail;

    public List<AdvertEntity> getMobile_index_slide() {
        return mobile_index_slide;
    }

    public List<AdvertEntity> getMobile_index_like() {
        return mobile_index_like;
    }

    public List<AdvertEntity> getMobile_product_detail() {
        return mobile_product_detail;
    }
}
