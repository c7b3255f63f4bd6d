package com.obsatro.app;

import android.app.Application;

import app.AppContextProvider;
import app.ads.FileUploader;
import app.network.ApiClientProvider;
import app.shop.core.data.local.dao.DaoHelper;

/** The process: app context, settings, the API client and the local database. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        ApiClientProvider.init();
        DaoHelper.init(this);
        FileUploader.init();
    }
}
