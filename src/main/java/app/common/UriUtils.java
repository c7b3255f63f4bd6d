package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.AppContextProvider;
import app.ads.FileUploader;

/**
 * File paths of picked URIs, and picking images from the gallery or the camera for a screen's
 * onActivityResult (gallery results come back as the system picker gives them: getData or
 * getClipData).
 */
public class UriUtils {
    private final Activity activity;
    private final Fragment fragment;

    private UriUtils(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static UriUtils from(Activity activity) {
        return new UriUtils(activity, null);
    }

    public static UriUtils with(Fragment fragment) {
        return new UriUtils(fragment.requireActivity(), fragment);
    }

    public static String getPath(Uri uri) {
        return FileUploader.getPath(AppContextProvider.getContext(), uri);
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Opens the gallery for up to max images. */
    public void pick(int requestCode, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        start(intent, requestCode);
    }

    /** Opens the camera and returns the file the photo will be written to. */
    public File takePhoto(int requestCode) {
        File file = new File(activity.getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, requestCode);
        return file;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
