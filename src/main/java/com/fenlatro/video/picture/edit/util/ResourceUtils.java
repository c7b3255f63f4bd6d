package com.fenlatro.video.picture.edit.util;

import android.content.Context;
import android.util.TypedValue;

public class ResourceUtils {
    /** The resource a theme attribute points at, or defaultRes when the theme does not set it. */
    public static int getAttrResourceId(Context context, int attr, int defaultRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultRes;
    }
}
