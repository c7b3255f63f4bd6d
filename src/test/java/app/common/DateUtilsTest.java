package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlatro.app.im.model.entity.ImSetting;
import com.obsatro.app.App;

import module.shared.core.im.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The do-not-disturb check reads the range the settings screen stores in the session's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DateUtilsTest {

    @Test
    public void disturbWindowFollowsSessionSettings() {
        // seconds since midnight (UTC+8) six hours after and six hours before now
        long sec = (System.currentTimeMillis() / 1000 + 28800) % 86400;
        long later = (sec + 21600) % 86400;
        long earlier = (sec + 64800) % 86400;
        ImSetting setting = AppSession.getInstance().getNotifySettings();
        setting.disturbPattern = 1;

        setting.beginTime = earlier;
        setting.endTime = later;
        assertTrue(DateUtils.isInTimeWindow());

        setting.beginTime = later;
        setting.endTime = earlier;
        assertFalse(DateUtils.isInTimeWindow());

        setting.disturbPattern = 0;
        setting.beginTime = earlier;
        setting.endTime = later;
        assertFalse(DateUtils.isInTimeWindow());
    }
}
