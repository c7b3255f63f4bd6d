/*
 * Keeps one shared ActivityStack, made through the nested holder class, whose list treats its last
 * element as the top activity.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {
    public ArrayList<Activity> activities = new ArrayList();

    public static final class InstanceHolder {
        public static ActivityStack INSTANCE = new ActivityStack();
    }

    public ActivityStack() {
    }


    public static ActivityStack getInstance() {
        return ActivityStack.InstanceHolder.INSTANCE;
    }


    /**
     * Reads the last element; with an empty list the index is -1 and get throws.
     */
    public Activity getTopActivity() {
        return activities.get(activities.size() - 1);
    }
}
