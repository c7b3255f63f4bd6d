package com.fenlatro.app.my.setting;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the user's settings; shows its title. */
public class MySettingActivity extends TitleOnlyActivity {
}
