package com.shop.app.core.home.mall.presenter;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.core.common.net.http.ApiEvent;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;

/**
 * Mall home data: the batched home request and the common data (live switch), and the pages of a
 * category's products, as tagged events.
 */
public class MallPresenter extends BaseViewModel {
    private final EventObservable<ApiEvent> liveData = new EventObservable<>();

    public EventObservable<ApiEvent> getLiveData() {
        return liveData;
    }

    public void loadHomeData() {
        MallApi.getInstance().loadHomeData(liveData);
        refreshData();
    }

    public void refreshData() {
        MallApi.getInstance().getCommonData(liveData);
    }

    public void loadProducts(int page, String cid) {
        MallApi.getInstance().getProductPage(liveData, page, cid);
    }
}
