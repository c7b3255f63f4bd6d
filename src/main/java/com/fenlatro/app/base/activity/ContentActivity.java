/*
 * Builds its screen from the intent alone. onCreate sets the layout, copies the extras,
 * instantiates the class named under ActivityRouter.EXTRA_CLASS through the fragment factory and
 * commits it into fragment_container at once. onActivityResult and onBackPressed then look the
 * fragment up again by that container id and pass events to it.
 */
package com.fenlatro.app.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.base.BaseActivity;
import com.obsatro.app.R;

/**
 * Hosts the fragment named by the extra "CLASS"; the intent's extras (the argument under
 * "PARAM_DATA") become the fragment's arguments.
 */
public class ContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // On re-creation the fragment manager restores the fragment itself; adding again would
        // stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        // A copy, so the fragment's arguments do not share the intent's bundle; with no extras the
        // arguments are an empty bundle.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), args.getString(ActivityRouter.EXTRA_CLASS));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // a request the fragment started itself (its index in the high bits) reached it through super
        if (fragment != null && requestCode >> 16 == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A BaseFragment handles back itself, and the activity does not call the default here; any
        // other fragment gets the default back behaviour.
        if (fragment instanceof app.base.mvp.BaseFragment) {
            ((app.base.mvp.BaseFragment<?>) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
