/*
 * Starts the content screen hosting the rules page with a two-string list argument, then reads
 * back the top bar's middle text and the address its web container last loaded.
 */
package com.fenlatro.app.im.ui.fragment.rules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules page shows the title it is given and loads the given address's app page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RuleFragmentTest {

    @Test
    public void showsTheGivenTitleAndAddress() {
        // Order matters in the list: the first string is expected as the title and the second as
        // the base address.
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getArrayStrContentActivity(
                ApplicationProvider.getApplicationContext(), RuleFragment.class.getName(),
                new ArrayList<>(Arrays.asList("红包规则", "https://app.example/rules")))).setup().get();
        // The content screen hosts a single fragment, taken as the first one in its manager.
        RuleFragment page = (RuleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("红包规则", ((TextView) page.mRulesTopbar.findViewById(R.id.common_top_bar_middle_tv)).getText().toString());
        // The page does not load the given address as it is: "/device/app" is appended to it.
        assertEquals("https://app.example/rules/device/app", shadowOf(page.mRulesContainer).getLastLoadedUrl());
    }
}
