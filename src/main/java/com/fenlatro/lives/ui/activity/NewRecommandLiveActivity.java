/*
 * Shows a layout with a title bar whose text comes from the "title" intent extra, and the bar's
 * left button closes the screen.
 */
package com.fenlatro.lives.ui.activity;

import android.os.Bundle;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.ui.view.TitleBarView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

public class NewRecommandLiveActivity extends BaseActivity {
    public String title = "";
    public TitleBarView titleBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout( LayoutRes.activity_new_recommand_live);
        titleBar = findViewById(ViewIds.titleBar);
        if (getIntent() != null) {
            // A missing extra yields null, which is passed to the title bar as it is.
            title = getIntent().getStringExtra("title");
            titleBar.setText(title);
        }


        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

}
