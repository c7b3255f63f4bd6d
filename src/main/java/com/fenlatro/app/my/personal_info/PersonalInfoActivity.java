package com.fenlatro.app.my.personal_info;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the user's personal info; shows its title. */
public class PersonalInfoActivity extends TitleOnlyActivity {
}
