package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.AppContextProvider;
import app.ads.callback.ShareListener;
import app.network.ApiClientProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Local image files (save, locate, delete) and their upload: a multipart POST of "type" and "file"
 * (and, for a published video, the server's upload "signature") to "upload", whose reply data is the
 * file's URL.
 */
public class FileUploader {
    public static String baseUrl = ApiClientProvider.baseUrl;
    public static String dirPath = dir("app");
    public static String imageDir = dir("images");
    public static String cacheDir = dir("cache");

    interface UploadService {
        @Multipart
        @POST("upload")
        io.reactivex.Observable<JsonObject> upload(@Part("type") RequestBody type, @Part("signature") RequestBody signature,
                                                   @Part MultipartBody.Part file);
    }

    private static String dir(String name) {
        Context context = AppContextProvider.getContext();
        File base = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, name).getPath() + File.separator;
    }

    public static void init() {
        new File(dirPath).mkdirs();
        new File(imageDir).mkdirs();
        new File(cacheDir).mkdirs();
    }

    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void deleteFile(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            context.getContentResolver().delete(uri, null, null);
        } else if (uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    /** The file path behind a file or content URI. */
    public static String getPath(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    /** Saves the bitmap as a JPEG in imageDir and returns its path, or null when it could not be written. */
    public static String saveBitmap(Bitmap bitmap) {
        new File(imageDir).mkdirs();
        String path = imageDir + System.currentTimeMillis();
        saveImage(bitmap, path);
        return new File(path + ".jpg").exists() ? path + ".jpg" : null;
    }

    /** Saves the bitmap as JPEG file path + ".jpg". */
    public static void saveImage(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path + ".jpg")) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG compression failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(path + ".jpg").delete();
        }
    }

    public static String encodeThumbnail(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The upload of one file, answering its URL ("" when the server gave none). */
    public static io.reactivex.Observable<String> send(String type, String path, String signature) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return ApiClientProvider.getInstance().getRetrofit().create(UploadService.class)
                .upload(RequestBody.create(MediaType.parse("text/plain"), type),
                        signature == null ? null : RequestBody.create(MediaType.parse("text/plain"), signature), part)
                .map(body -> body.has("data") && !body.get("data").isJsonNull() ? body.get("data").getAsString() : "");
    }

    /** Uploads one file; the listener gets its URL ("" when the server gave none). */
    public static void upload(Context context, String type, String path, ShareListener listener) {
        upload(context, type, path, null, listener);
    }

    /** Uploads one file with the server's upload signature (null for none). */
    public static void upload(Context context, String type, String path, String signature, ShareListener listener) {
        send(type, path, signature).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onResult, e -> listener.onResult(""));
    }

    /** Uploads each file in turn; the listener gets the URLs in the same order. */
    public static void uploadImages(Context context, String type, List<String> paths, ShareListener listener) {
        io.reactivex.Observable.fromIterable(paths).concatMap(p -> send(type, p, null))
                .toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onUploaded, e -> listener.onUploaded(new ArrayList<>()));
    }
}
