/*
 * JPEG encoding of bitmaps. compress round-trips through an 80-quality JPEG and decodes the bytes
 * back into a Bitmap. The public toByteArray returns full-quality (100) JPEG bytes. Both go
 * through the private encoder.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Re-encodes as JPEG at quality 80, so a large picture is small enough to upload. */
    public static Bitmap compress(Bitmap bitmap) {
        byte[] bytes = toByteArray(bitmap, 80);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        return toByteArray(bitmap, 100);
    }

    private static byte[] toByteArray(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
