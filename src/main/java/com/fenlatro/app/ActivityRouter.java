/*
 * Builds and starts intents from class names given as strings, so callers need no compile-time
 * reference to the target screen. Plain activities go through getIntent. Fragment screens go
 * through getEmptyContentIntent, which targets ContentActivity with the fragment name under
 * EXTRA_CLASS. The P, Str and ArrayStr variants add one payload under EXTRA_DATA. Every builder
 * adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.fenlatro.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.fenlatro.app.base.activity.ContentActivity;

import java.util.ArrayList;

/**
 * Opens screens by class name. Fragments open in ContentActivity, which reads the fragment's class
 * name from the extra "CLASS" and hands the extras to it as its arguments.
 */
public final class ActivityRouter {

    public static final String EXTRA_CLASS = "CLASS";
    public static final String EXTRA_DATA = "PARAM_DATA";

    private ActivityRouter() {
    }

    public static Intent getIntent(Context context, String className) {
        Intent intent = new Intent().setClassName(context, className);
        // Starting an activity from a non-Activity context such as the application needs a new
        // task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, String className) {
        context.startActivity(getIntent(context, className));
    }

    public static String getMainActivityName() {
        return "com.fenlatro.app.base.activity.MainActivity";
    }

    public static Intent getMainActivityIntent(Context context) {
        return getIntent(context, getMainActivityName());
    }

    public static boolean isInstanceof(Activity activity, String className) {
        // Walks the class and then each superclass, comparing full names, so a subclass of
        // className also matches; a null activity gives false.
        for (Class<?> c = activity == null ? null : activity.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static Intent getEmptyContentIntent(Context context, String fragmentName) {
        Intent intent = new Intent(context, ContentActivity.class).putExtra(EXTRA_CLASS, fragmentName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startEmptyContentActivity(Context context, String fragmentName) {
        context.startActivity(getEmptyContentIntent(context, fragmentName));
    }

    /**
     * Every payload type uses the same EXTRA_DATA key, so the receiving fragment must read it with
     * the getter that matches how it was put.
     */
    public static Intent getPContentActivity(Context context, String fragmentName, Parcelable data) {
        return getEmptyContentIntent(context, fragmentName).putExtra(EXTRA_DATA, data);
    }

    public static void startPContentActivity(Context context, String fragmentName, Parcelable data) {
        context.startActivity(getPContentActivity(context, fragmentName, data));
    }

    public static Intent getStrContentActivity(Context context, String fragmentName, String data) {
        return getEmptyContentIntent(context, fragmentName).putExtra(EXTRA_DATA, data);
    }

    public static void startStrContentActivity(Context context, String fragmentName, String data) {
        context.startActivity(getStrContentActivity(context, fragmentName, data));
    }

    public static Intent getArrayStrContentActivity(Context context, String fragmentName, ArrayList<String> data) {
        return getEmptyContentIntent(context, fragmentName).putStringArrayListExtra(EXTRA_DATA, data);
    }
}
