package app.live.api;

import app.network.ApiClientProvider;
import retrofit2.Retrofit;

/** The Retrofit the live-room endpoints go through: the app's client on the configured base URL. */
public class LiveRetrofitHolder {
    public static Retrofit getRetrofit() {
        return ApiClientProvider.getInstance().getRetrofit();
    }
}
