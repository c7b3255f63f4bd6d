package com.fenlatro.video.sdk.videoediter;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.obsatro.app.R;

/**
 * Picks a local video to edit (extras "maxtime", "mintime"); shows its title.
 */
public class TCVideoPickerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.video_picker);
        setContentView(title);
    }
}
