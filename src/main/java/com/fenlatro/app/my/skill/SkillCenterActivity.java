package com.fenlatro.app.my.skill;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the skill exchange centre; shows its title. */
public class SkillCenterActivity extends TitleOnlyActivity {
}
