package com.fenlatro.app.my;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: picks friends for Whosee (result extra "data"); shows its title. */
public class FriendData extends TitleOnlyActivity {
}
