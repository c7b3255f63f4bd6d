package com.fenlatro.app.my.reset_paw;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: resetting the pay password; shows its title. */
public class ResetPayPwdActivity extends TitleOnlyActivity {
}
