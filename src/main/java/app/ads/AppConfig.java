package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;

import java.util.TreeMap;

import app.AppContextProvider;
import app.data.cart.ApiRequestHelper;

/**
 * Static facade over the app's settings (SharedPreferences "app_config"). The server addresses are
 * settings whose defaults point at the local host.
 */
public class AppConfig {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static final String DEFAULT_CHAT_URL = "127.0.0.1:5222";
    private static Context startedIn;

    public static SharedPreferences prefs() {
        return AppContextProvider.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return AppContextProvider.getContext() == null ? def : prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Fetches the app config (basic/config/Info) and keeps it as getXsyConfig() for the starts that
     * read it; a failed fetch keeps what the last one stored.
     */
    public static void load() {
        SharedPreferences prefs = prefs();
        try {
            BaseEntity config = new ApiRequestHelper().getConfig(new TreeMap<>()).blockingFirst();
            if (config.getStatus() == 1 && config.getData() != null) {
                prefs.edit().putString("xsy_config", config.getData().toString()).apply();
            }
        } catch (RuntimeException e) {
            Log.w("AppConfig", "config not loaded", e);
        }
    }

    /** True at the first call in this process (its application context), false after. */
    public static boolean isFirstStart() {
        boolean first = startedIn != AppContextProvider.getContext();
        startedIn = AppContextProvider.getContext();
        return first;
    }

    public static String getBaseUrl() {
        return getString("base_url", DEFAULT_BASE_URL);
    }

    public static void setBaseUrl(String url) {
        putString("base_url", url);
    }

    /** The live-chat WebSocket; unless set apart, the base URL's server (ws for http, wss for https). */
    public static String getWsUrl() {
        return getString("ws_url", getBaseUrl().replaceFirst("^http", "ws"));
    }

    public static void setWsUrl(String url) {
        putString("ws_url", url);
    }

    /** Address ("host:port") of the IM chat server; empty switches the chat module off. */
    public static String getChatUrl() {
        return getString("chat_url", DEFAULT_CHAT_URL);
    }

    public static void setChatUrl(String address) {
        putString("chat_url", address);
    }

    /** Base URL of the video-on-demand API (service "vod" or "mts"); defaults to that path under the base URL. */
    public static String getVodUrl(String service) {
        return getString(service + "_url", getBaseUrl() + service + "/");
    }

    public static String getXsyConfig() {
        return getString("xsy_config", "");
    }

    public static int getAreaVersion() {
        return prefs().getInt("area_version", 0);
    }

    public static void setAreaVersion(int version) {
        prefs().edit().putInt("area_version", version).apply();
    }

    public static String getZhiboStatusRoomId() {
        return getString("zhibo_room_id", "");
    }

    public static void setZhiboStatusRoomId(String roomId) {
        putString("zhibo_room_id", roomId);
    }

    public static void setZhiboStatus(boolean living) {
        prefs().edit().putBoolean("zhibo_status", living).apply();
    }

    public static void setBackground(boolean background) {
        prefs().edit().putBoolean("background", background).apply();
    }

    public static int getSendQuan() {
        return prefs().getInt("send_quan", 0);
    }

    public static void setSendQuan(int value) {
        prefs().edit().putInt("send_quan", value).apply();
    }

    public static void setProductDetail(String json) {
        putString("product_detail", json);
    }

    public static void setGonggao(String logo) {
        putString("gonggao", logo);
    }

    public static void setLiveFocus(String username, int focus) {
        prefs().edit().putInt("live_focus_" + username, focus).apply();
    }

    public static String getAppId() {
        return getString("app_id", "");
    }

    public static void saveClearTime(String targetId, String time) {
        putString("clear_time_" + targetId, time);
    }

    public static int getMinRecordDuration() {
        return prefs().getInt("min_record_duration", 3000);
    }

    public static int getMaxRecordDuration() {
        return prefs().getInt("max_record_duration", 15000);
    }
}
