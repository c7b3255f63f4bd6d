package com.fenlatro.app.my;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.mall.BaseActivity;

/** Target screen opened from the report form's picture grid; shows its title. */
public class GalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
