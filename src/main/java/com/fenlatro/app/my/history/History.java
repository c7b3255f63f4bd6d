/*
 * Opens the browsing history by naming HistoryFragment as the content class on the intent before
 * the base activity starts.
 */
package com.fenlatro.app.my.history;

import android.os.Bundle;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.history.HistoryFragment;

/** The browsing history (the "me" tab's footprints entry): hosts HistoryFragment. */
public class History extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the extra is already on the intent when the base
        // class starts up.
        getIntent().putExtra(ActivityRouter.EXTRA_CLASS, HistoryFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
