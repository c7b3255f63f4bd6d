package com.fenlatro.app.mall;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: picks a delivery address (result extra with the address id); shows its title. */
public class ChoiceAddress extends TitleOnlyActivity {
}
