package com.fenlatro.app.my;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the menu pattern setting, opened for a result; shows its title. */
public class MyPattern extends TitleOnlyActivity {
}
