package com.fenlatro.video.app.mainui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.base.base.BaseActivity;

/**
 * A user's page: hosts UserFragment for the "user_id" its openers send. The cover crop, which the
 * fragment starts through this activity, reports back here and is handed on to the fragment.
 */
public class UserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, UserFragment.newInstance(getIntent().getStringExtra("user_id")))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
