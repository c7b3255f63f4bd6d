package com.fenlatro.video.app.mainui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.obsatro.app.R;

/**
 * Video editor opened after a recording (extra "resolution"); shows its title.
 */
public class TCVideoEditerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.video_editor);
        setContentView(title);
    }
}
