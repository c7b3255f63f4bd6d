/*
 * Starts the camera or the gallery picker for an Activity or Fragment and returns results through
 * startActivityForResult with the caller's request code. takePhoto writes the photo to a new file
 * in app storage and returns that file. The gallery methods all pass through configurePicker,
 * which wires in the shared image engine, the nested compression engine and the selectedMedia
 * list. The host is held only weakly, so it must still be alive when a method runs.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import app.AppContextProvider;
import app.base.R;
import app.ads.FileUploader;
import app.ads.StorageUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImagePicker {

    /**
     * A finished Activity or Fragment can still be collected; getActivity then returns null and
     * the methods that use it fail.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    // 压缩所选图片，并把压缩结果回调给选择器
    public static class ImageCompressEngine implements e.s.b.a.u.b_2 {

        @Override
        public void a(Context context, ArrayList<Uri> source, e.s.b.a.w.l_2 listener) {
            e.s.b.a.w.l_2 callback = listener;
            // Names each output file with the generated base plus the source's extension from its
            // last dot, so "photo.png" keeps ".png" and "IMG" gets ".jpg".
            r.a.a.i_2 compressFileName = new r.a.a.i_2() {
                @Override
                public String a(String data) {
                    int i = data.lastIndexOf(".");
                    String postfix = i != -1 ? data.substring(i) : ".jpg";
                    return e.s.a.a.n.c_2.a("") + postfix;
                }
            };

            r.a.a.a_2 compressRule = new r.a.a.a_2() {
                @Override
                public boolean a(String data) {
                    if (e.s.b.a.r.d_2.n(data) && !e.s.b.a.r.d_2.g(data)) {
                        return true;
                    } else {
                        return !e.s.b.a.r.d_2.m(data);
                    }
                }
            };

            r.a.a.e_2.b_2 builder = r.a.a.e_2.k(context);
            builder.r(source);
            builder.m(100);
            builder.t(compressFileName);
            builder.l(compressRule);
            // On success the listener gets the source key with the compressed file's absolute
            // path. On failure it gets the same key with null, so each result can still be matched
            // to its source.
            builder.s(new r.a.a.h_2() {
                @Override
                public void a(String data, File compressFile) {
                    if (callback != null) {
                        callback.a(data, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void b(String data, Throwable error) {
                    if (callback != null) {
                        callback.a(data, null);
                    }
                }

                @Override
                public void onStart() {

                }
            });
            builder.n();
        }
    }

    /**
     * This constructor leaves fragmentRef null, so getFragment returns null and every launch goes
     * through the Activity.
     */
    public ImagePicker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = null;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * Get real file path from URI string
     */
    public static String getRealPath(String filepath) {
        // Uses the application context, so it needs no live Activity.
        Context context = AppContextProvider.getContext();
        Uri fileUri = android.net.Uri.parse(filepath);
        return FileUploader.getPath(context, fileUri);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    // 调起系统相机拍照，返回照片文件
    public File takePhoto(int parentId) {
        // Fails with a localized RuntimeException when external storage is not mounted, before any
        // file or intent is made.
        if (!StorageUtils.isExternalStorageMounted()) {
            throw new RuntimeException(AppContextProvider.getContext().getString(R.string.sd_card_does_not_exist));
        }

        File file = new File(getActivity().getExternalFilesDir(null), "");

        String fileLocalName = System.currentTimeMillis() + ".jpg";
        File f = new File(file, fileLocalName);
        // Creates the directory if needed; the photo file itself stays empty until the camera app
        // writes it.
        f.getParentFile().mkdirs();
        Uri uri;
        // 指定存储
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(f);
        } else {

            uri = FileProvider.getUriForFile(AppContextProvider.getContext(), "", f);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        Fragment fragment = getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, parentId);
        } else {
            getActivity().startActivityForResult(intent, parentId);
        }
        // The caller must keep this File to read the photo when the result for parentId arrives.
        return f;
    }
    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }


    public void openGalleryWithDefault(int parentId, int max) {
        openGallery(parentId, max);
    }


    /**
     * Takes the selector from the Fragment when present, else from the Activity. It then passes
     * type, the image engine singleton, a new compression engine, selectedMedia, max, arg and
     * parentId into one selection model, with parentId last.
     */
    public final void configurePicker(int parentId, int max, int type, boolean arg) {
        e.s.b.a.q.k_2 selector;
        if (getFragment() == null) {
            selector = e.s.b.a.q.k_2.a(getActivity());
        } else {
            selector = e.s.b.a.q.k_2.b(getFragment());
        }
        e.s.b.a.q.j_2 selectionModel = selector.f(type);
        selectionModel.q(PickerImageEngine.getInstance());
        selectionModel.A(new e.s.b.a.e0.a_2());
        selectionModel.s(-1);
        selectionModel.p(new ImageCompressEngine());
        selectionModel.y(selectedMedia);
        selectionModel.x(-1);
        selectionModel.r(4);
        selectionModel.d(false);
        selectionModel.h(false);
        selectionModel.g(arg);
        selectionModel.z(2);
        selectionModel.t(max);
        selectionModel.v(1);
        selectionModel.u(1);
        selectionModel.w(1);
        selectionModel.n(true);
        selectionModel.m(false);
        selectionModel.i(true);
        selectionModel.k(true);
        selectionModel.l(true);
        selectionModel.j(false);
        selectionModel.e(true);
        selectionModel.o(false);
        selectionModel.c(true);
        selectionModel.f(true);
        selectionModel.b(true);
        selectionModel.a(parentId);
    }


    /**
     * openGallery and openGalleryWithOption differ only in the type taken from e_2, and both pass
     * false for arg.
     */
    public void openGallery(int parentId, int max) {
        configurePicker(parentId, max, e.s.b.a.r.e_2.a(), false);
    }

    public void openGalleryWithOption(int parentId, int max) {
        configurePicker(parentId, max, e.s.b.a.r.e_2.c(), false);
    }


}
