package app.live.viewmodel;

import app.core.base.common.permission.PermissionCallback;

import com.fenlatro.newlivevideo.main.LiveVideoRecordActivity;

import java.util.List;

/**
 * Permission callback for the record screen: a grant shows the activity's popup, and a denial
 * does nothing.
 */
public class LiveRecordCallback implements PermissionCallback {

    private final LiveVideoRecordActivity activity;

    public LiveRecordCallback(LiveVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showPhotoPickerPopup();
    }

    @Override
    public void onDenied(List<String> permissions) {
    }
}
