/*
 * Builds ProbeActivity with Robolectric and checks the mvvm base activity in two ways. It checks
 * that the bound container field is the same view found in the layout and that a view model
 * exists. It also checks that a permission refused through onRequestPermissionsResult reaches the
 * callback's onDenied.
 */
package com.fenlatro.app.mvvm.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.base.common.permission.PermissionCallback;

import com.obsatro.app.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void bindsTheLayoutViewsAndGivesTheViewModel() {
        ProbeActivity activity = Robolectric.buildActivity(ProbeActivity.class).setup().get();

        assertSame(activity.findViewById(R.id.fragment_container), activity.container);
        assertNotNull(activity.getViewModel());
    }

    @Test
    public void aRefusedPermissionReachesTheCallback() {
        ProbeActivity activity = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        // "granted" is added to the same list, so a wrong branch fails the equality check.
        List<String> denied = new ArrayList<>();
        activity.checkPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void onGranted() {
                denied.add("granted");
            }

            @Override
            public void onDenied(List<String> list) {
                denied.addAll(list);
            }
        });
        // The request the activity made is read from its shadow. Its code and permissions are
        // passed back unchanged, with one denied result for the one permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(List.of(Manifest.permission.CAMERA), denied);
    }
}
