/*
 * Adds a picture file to the gallery in three steps. It reads only the file's header to get its
 * MIME type, inserts an image row, then streams the file's bytes into that row. If any step fails,
 * it removes a row it already inserted and returns null.
 */
package app.core.base.ads.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.AppContextProvider;
import app.util.LogUtils;

/** Adds a picture file to the device gallery (a MediaStore image row holding a copy of its bytes). */
public class MediaStoreUtil {

    /** The gallery entry made, or null when the file could not be copied. */
    public static Uri insertImage(String title, String path) {
        // inJustDecodeBounds reads only the header, so no pixels are loaded; outMimeType stays
        // null for files it cannot decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, bounds.outMimeType != null ? bounds.outMimeType : "image/jpeg");
        ContentResolver resolver = AppContextProvider.getContext().getContentResolver();
        Uri uri = null;
        try {
            // If insert returns null, opening the stream fails and the method returns null with
            // nothing to delete.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                // Stops once read returns -1 at end of file; each pass writes only the n bytes
                // just read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return uri;
        } catch (Exception e) {
            LogUtils.warn("MediaStoreUtil", String.valueOf(e));
            if (uri != null) {
                try {
                    // Removes the half-written row so a failed copy leaves no empty entry in the
                    // gallery; an error here is ignored.
                    resolver.delete(uri, null, null);
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }
}
