package com.fenlatro.app.my;

import android.os.Bundle;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.collect.CollectFragment;

/** The collections (the "me" tab's entries; extras type, openOffline): hosts CollectFragment. */
public class Collection extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(ActivityRouter.EXTRA_CLASS, CollectFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
