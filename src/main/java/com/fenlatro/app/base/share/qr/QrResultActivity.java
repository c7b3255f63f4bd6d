package com.fenlatro.app.base.share.qr;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Shows the text of a scanned code that no route of the app handles. */
public class QrResultActivity extends BaseActivity {
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        content.setTextIsSelectable(true);
        content.setText(getIntent().getStringExtra(EXTRA_CONTENT));
        setContentView(content);
    }
}
