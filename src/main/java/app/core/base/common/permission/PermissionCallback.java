package app.core.base.common.permission;

import java.util.List;

/**
 * Result of a runtime permission request.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
