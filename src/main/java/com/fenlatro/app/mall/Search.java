package com.fenlatro.app.mall;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the mall search (opened from the home search bar); shows its title. */
public class Search extends TitleOnlyActivity {
}
