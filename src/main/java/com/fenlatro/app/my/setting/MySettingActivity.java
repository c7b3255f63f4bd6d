package com.fenlatro.app.my.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Target screen: the user's settings; shows its title. */
public class MySettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
