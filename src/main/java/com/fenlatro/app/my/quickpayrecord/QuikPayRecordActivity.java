package com.fenlatro.app.my.quickpayrecord;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the quick-pay records; shows its title. */
public class QuikPayRecordActivity extends TitleOnlyActivity {
}
