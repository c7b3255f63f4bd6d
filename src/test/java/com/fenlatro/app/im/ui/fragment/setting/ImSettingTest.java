package com.fenlatro.app.im.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.notice.ImSettingNoticeFragment;
import com.obsatro.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.ids.ViewIds;
import module.shared.core.im.AppSession;

/** IM settings: the menu opens the notice page, whose voice switch turns voice alerts off; do-not-disturb on sets 9:00-21:00. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ImSettingTest {

    @Before
    public void freshSession() {
        AppSession.instance = null;
    }

    private ContentActivity open(Intent intent) {
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void noticeRowOpensNoticePageAndVoiceSwitchTurnsVoiceOff() {
        ContentActivity menu = open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(), ImSettingFragment.class.getName()));
        menu.findViewById(ViewIds.im_seeting_msg_notice).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ImSettingNoticeFragment.class.getName(), next.getStringExtra(ActivityRouter.EXTRA_CLASS));

        ContentActivity notice = open(next);
        SlideSwitchButton voice = notice.findViewById(ViewIds.im_setting_notice_receive_voice_slide);
        assertTrue(voice.isOpen());
        voice.setChecked(false);

        ImSetting setting = AppSession.getInstance().getNotifySettings();
        assertEquals(0, setting.voiceAvailable);
        assertEquals(View.GONE, notice.findViewById(ViewIds.im_setting_notice_receive_voice_parent).getVisibility());
    }

    @Test
    public void disturbSwitchOnSetsTheDefaultRange() {
        ContentActivity page = open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(), ImSettingDisturbFragment.class.getName()));
        ((SlideSwitchButton) page.findViewById(ViewIds.im_setting_disturb_slide)).setChecked(true);

        ImSetting setting = AppSession.getInstance().getNotifySettings();
        assertTrue(setting.isDisturbEnabled());
        assertEquals(32400L, setting.getDisturbTimes()[0]);
        assertEquals(75600L, setting.getDisturbTimes()[1]);
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.im_setting_time_begin_p).getVisibility());
    }
}
