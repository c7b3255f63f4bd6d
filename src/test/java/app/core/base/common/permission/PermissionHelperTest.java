/*
 * Drives BaseActivity.checkPermissions twice with one callback that records each answer as a
 * string. The first call uses a permission granted beforehand through the Robolectric application
 * shadow. The second uses one that is not granted, and the test finishes that request by hand with
 * a denial.
 */
package app.core.base.common.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.fenlatro.app.base.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A screen's permission check answers at once when the permission is held; otherwise it asks the
 * system and answers a refusal with the refused permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void grantedAtOnceDeniedAfterRequest() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        List<String> answers = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                answers.add("denied " + deniedPermissions);
            }
        };

        // Granting through the shadow application makes the check see CAMERA as held, so no system
        // request is needed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.checkPermissions(new String[]{Manifest.permission.CAMERA}, callback);
        assertEquals(Collections.singletonList("granted"), answers);

        answers.clear();
        activity.checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, callback);
        // Robolectric records the request instead of showing a dialog; its code and permissions
        // are fed back below as the user's answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Nothing is answered until the result arrives.
        assertEquals(0, answers.size());
        // The result carries the recorded request code and permissions, as the system would
        // deliver them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denied list prints in List.toString form, with the permission name inside square
        // brackets.
        assertEquals(Collections.singletonList("denied [" + Manifest.permission.RECORD_AUDIO + "]"), answers);
    }
}
