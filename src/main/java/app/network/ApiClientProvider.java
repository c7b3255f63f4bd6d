package app.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.ads.AppConfig;
import app.core.base.AccountManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app: Retrofit over OkHttp with Gson and RxJava 2. The base URL is the
 * AppConfig setting; the logged-in account's token goes with every request as header "token".
 */
public class ApiClientProvider {
    public static String baseUrl = AppConfig.getBaseUrl();
    public static ApiClientProvider instance;

    public final Gson gson = new Gson();
    public final Retrofit retrofit;

    public ApiClientProvider() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = AccountManager.getInstance().getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Re-reads the base URL setting and builds a new client on it. */
    public static synchronized void init() {
        baseUrl = AppConfig.getBaseUrl();
        instance = new ApiClientProvider();
    }

    public static synchronized ApiClientProvider getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiService getService() {
        return retrofit.create(ApiService.class);
    }
}
