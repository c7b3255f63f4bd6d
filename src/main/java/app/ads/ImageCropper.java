/*
 * Launches the system crop activity for an image and returns the file Uri the crop will be written
 * to. The caller reads that Uri when the result for requestCode arrives.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Opens the system crop screen for an image and returns the Uri the cropped file is written to.
 */
public class ImageCropper {
    public static Uri crop(Activity activity, Uri uri, int outputX, int outputY, int requestCode, boolean isCamera) {
        File dir = new File(activity.getExternalCacheDir(), "crop");
        dir.mkdirs();
        // Each crop gets a new file, named by the current milliseconds, in the crop folder of the
        // external cache.
        Uri output = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // With return-data false the cropped image is not put in the result intent; it is written
        // to the output Uri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("output", output);
        activity.startActivityForResult(intent, requestCode);
        return output;
    }
}
