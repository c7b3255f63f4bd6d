/*
 * Holds the mall home's batched reply, one Result envelope per sub-request, each read through a
 * getter. There are no setters or constructor, so nothing in this class assigns the fields.
 */
package com.fenlatro.app.pojo;

import com.fenlatro.app.base.fragment.mall.model.HomeMallNum;
import com.fenlatro.app.base.fragment.mall.model.NavBean;
import com.fenlatro.app.base.fragment.mall.model.NoticeBean;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.mall.bean.BaseAdverEntity;
import com.fenlatro.app.mall.bean.CategoryBean;

import java.util.List;

/** The mall home's batched reply: one envelope per sub-request, under the request's key. */
public class MallHomeAllbean {
    /**
     * Each field's name matches the key of its sub-request. A field stays null unless it is
     * filled, so callers must check each getter's result before using it.
     */
    private Result<BaseAdverEntity> adver;
    private Result<List<NavBean>> nav;
    private Result<PageData<NoticeBean.DataBean>> notice;
    private Result<PageData<ProductEntity>> product;
    private Result<HomeMallNum> homemallnum;
    private Result<List<CategoryBean>> cate;

    public Result<BaseAdverEntity> getAdver() {
        return adver;
    }

    public Result<List<NavBean>> getNav() {
        return nav;
    }

    public Result<PageData<NoticeBean.DataBean>> getNotice() {
        return notice;
    }

    public Result<PageData<ProductEntity>> getProduct() {
        return product;
    }

    public Result<HomeMallNum> getHomemallnum() {
        return homemallnum;
    }

    public Result<List<CategoryBean>> getCate() {
        return cate;
    }
}
