package com.fenlatro.app.mall;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Target screen: pick a location to send into the chat (result extras latitude, longitude, city); shows its title. */
public class ChatMapActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
