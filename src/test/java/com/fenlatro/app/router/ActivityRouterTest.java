/*
 * Starts a page through ActivityRouter.startPContentActivity with ProbeFragment's class name and a
 * Point, builds ContentActivity from the intent that call produced, and checks that
 * fragment_container holds a ProbeFragment whose mParamData equals that Point.
 */
package com.fenlatro.app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.obsatro.app.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    @Test
    public void opensTheFragmentByClassNameWithItsArgument() {
        // A plain Activity is enough as the opener, since only the intent it starts is used.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.startPContentActivity(opener, ProbeFragment.class.getName(), new Point(3, 4));
        Intent sent = shadowOf(opener).getNextStartedActivity();

        ContentActivity host = Robolectric.buildActivity(ContentActivity.class, sent).setup().get();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        assertTrue(shown instanceof ProbeFragment);
        assertEquals(new Point(3, 4), ((ProbeFragment) shown).mParamData);
    }
}
