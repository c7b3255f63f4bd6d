package com.fenlatro.app.my.skill;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the user's skills; shows its title. */
public class MySkillActivity extends TitleOnlyActivity {
}
