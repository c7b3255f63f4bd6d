package com.fenlatro.app.my.skill;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Target screen: the user's skills; shows its title. */
public class MySkillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
