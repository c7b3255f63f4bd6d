/*
 * Glide wrappers that load a URL, a local file or a resource into an ImageView. Each URL is passed
 * through resolveUrl first. The URL variants differ only in the transform applied: none, centre
 * crop, circle crop or rounded corners.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads images into views with Glide; relative paths are resolved against the server's base URL.
 */
public class ImageLoader {

    public static String resolveUrl(String url) {
        // Empty values, full URLs with a scheme and absolute local paths starting with "/" pass
        // through unchanged.
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        String base = AppConfig.getBaseUrl();
        return base.endsWith("/") ? base + url : base + "/" + url;
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(resolveUrl(url)).into(view);
    }

    public static void loadThumb(Context context, String url, ImageView view) {
        Glide.with(context).load(resolveUrl(url)).apply(RequestOptions.centerCropTransform()).into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        Glide.with(context).load(resolveUrl(url)).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadRoundImage(Context context, String url, ImageView view) {
        // The default corner radius is 16 pixels, not dp.
        loadRoundImage(context, url, view, 16);
    }

    public static void loadRoundImage(Context context, String url, ImageView view, int radiusPx) {
        Glide.with(context).load(resolveUrl(url)).apply(RequestOptions.bitmapTransform(
                new RoundedCorners(radiusPx))).into(view);
    }

    public static void loadFile(Context context, String path, ImageView view) {
        // Local paths skip resolveUrl and load as a File.
        Glide.with(context).load(new File(path)).into(view);
    }

    public static void loadRes(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

}
