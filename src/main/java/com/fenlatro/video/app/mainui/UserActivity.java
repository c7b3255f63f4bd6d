package com.fenlatro.video.app.mainui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Target screen: a user's page, opened with the user's uid; shows its title. */
public class UserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
