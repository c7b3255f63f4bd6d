/*
 * Turns a relative path into a full URL against the API base URL, read once when this class
 * initializes.
 */
package app.common;

import android.text.TextUtils;

import app.network.ApiClientProvider;

public class UrlUtils {

    public final static String baseUrl = ApiClientProvider.baseUrl;

    /**
     * Null or empty gives "", and anything starting with "http" is kept. Anything else gets
     * baseUrl prefixed with no separator, so "img/a.png" needs a baseUrl ending in a slash.
     */
    public static String getFullUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                return url;
            } else {
                return baseUrl + url;
            }
        } else {
            return "";
        }
    }
}
