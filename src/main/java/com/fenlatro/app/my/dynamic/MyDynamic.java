package com.fenlatro.app.my.dynamic;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the user's own friend-circle posts; shows its title. */
public class MyDynamic extends TitleOnlyActivity {
}
