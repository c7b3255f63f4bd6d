package app.core.base.ads.media;

import android.provider.MediaStore;

import app.AppContextProvider;
import app.util.LogUtils;

/** Adds a sent chat picture to the device gallery. */
public class MediaStoreUtil {

    public static void insertImage(String title, String path) {
        try {
            MediaStore.Images.Media.insertImage(AppContextProvider.getContext().getContentResolver(), path, title, null);
        } catch (Exception e) {
            LogUtils.warn("MediaStoreUtil", String.valueOf(e));
        }
    }
}
