package com.fenlatro.app.my.checkquanma;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: checking a coupon code (offline shops); shows its title. */
public class CheckQuanMaActivity extends TitleOnlyActivity {
}
