/*
 * Three standalone Robolectric tests of custom widgets, each built inside a bare Activity with no
 * server or login. The back bar's left view must trigger the listener it was given, the slide
 * switch must report user toggles but not a state set in code, and the no-scroll pager must ignore
 * touches until setScroll(true).
 */
package com.fenlatro.app.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.obsatro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules the screens rest on: the bar's back button, the settings switch, the tab pager. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void backButtonFinishesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopBackBar bar = new TopBackBar(activity);
        activity.setContentView(bar);
        // Finishing comes only from this listener, so the assertion shows that the left view is
        // wired to it.
        bar.setOnBackClickListener(v -> activity.finish());
        bar.setTitle(R.string.app_name, android.R.color.black);

        bar.findViewById(R.id.common_top_bar_left_tv).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchReportsUserTogglesButNotTheSavedState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlideSwitchButton button = new SlideSwitchButton(
                new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        List<Boolean> heard = new ArrayList<>();
        button.setSlideListener((open, view) -> heard.add(open));

        // The listener is already registered here, yet heard ends up holding only the click's
        // value, so setDefaultState does not call it.
        button.setDefaultState(true);
        // The click flips the switch from open to closed, so heard gets exactly one false and
        // isOpen turns false.
        button.performClick();

        assertFalse(button.isOpen());
        assertEquals(List.of(false), heard);
    }

    @Test
    public void pagerRefusesSwipesUntilScrollIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        // The adapter has two pages because a ViewPager ignores touches when it has no pages; that
        // way the second assertion can only pass if the event reaches the ViewPager.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // A single ACTION_DOWN at (10, 10) is reused for both calls, so the only difference
        // between them is the scroll flag.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);

        assertFalse(pager.onTouchEvent(down));
        pager.setScroll(true);
        // With scrolling on, the same down event is passed to the ViewPager and consumed.
        assertTrue(pager.onTouchEvent(down));
    }
}
