/*
 * Shows a screen with two tabs, each hosting a GroupFragment, one tagged "1" and one tagged "2",
 * which the user switches by tapping two header layouts; the screen also has a search row and a
 * back button. onCreate sets the layout, then bindViews looks up the header views, then
 * setupEvents wires the listeners and adds both fragments. That order matters because setupEvents
 * dereferences titleBar, ownerLayout and joinLayout, which stay null until bindViews runs. The
 * click handlers share the header fields and the two fragment fields, and only recolor the headers
 * and hide one fragment while showing the other.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.group.GroupFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.fenlatro.app.ui.view.TitleBarView;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

public class MyGroupChat extends BaseActivity {

    public TitleBarView titleBar;
    public View ownerIndicator;
    public View joinIndicator;
    public TextView ownerText;
    public TextView joinText;
    public LinearLayout ownerLayout;
    public LinearLayout joinLayout;
    public GroupFragment ownerFragment;
    public GroupFragment joinFragment;

    /**
     * Runs the base class's initEvents first, then installs the handlers. The fragment fields are
     * assigned only at the end, which works because the tab handlers that read them run later, on
     * user taps.
     */
    public final void setupEvents() {
        super.initEvents();
        // Opens ContentActivity with intent extras holding a Search of type PARAM_SEARCH_GROUP,
        // parceled under PARAM_DATA, and the SearchFragment class name under CLASS.
        findViewById(ViewIds.search).setOnClickListener(v -> {
            Search search = new Search(0);
            search.type = "PARAM_SEARCH_GROUP";
            Bundle bundle = new Bundle();
            bundle.putParcelable("PARAM_DATA", search);
            getActivityContext();
            Intent intent = new Intent(this, ContentActivity.class);
            bundle.putString("CLASS", SearchFragment.class.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // The left title-bar button closes the activity; the right button has no action.
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Selecting the owner tab gives its indicator the accent color and its text the highlight
        // color, and resets the join tab to a white indicator and grey text. It then hides the
        // join fragment and shows the owner fragment in one transaction; the join handler below is
        // the mirror image.
        ownerLayout.setOnClickListener(v -> {
            ownerIndicator.setBackgroundColor(0xffa48f6a);
            ownerText.setTextColor(0xff4e569c);
            joinIndicator.setBackgroundColor(0xffffffff);
            joinText.setTextColor(0xff606060);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(joinFragment);
            transaction.show(ownerFragment);
            transaction.commit();
        });

        joinLayout.setOnClickListener(v -> {
            joinIndicator.setBackgroundColor(0xffa48f6a);
            joinText.setTextColor(0xff4e569c);
            ownerIndicator.setBackgroundColor(0xffffffff);
            ownerText.setTextColor(0xff606060);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(ownerFragment);
            transaction.show(joinFragment);
            transaction.commit();
        });
        // Both fragments are added to ViewIds.mallview up front and the tabs only switch between
        // them, so each keeps its state. The initial o/w calls match the owner-tab handler.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removes any GroupFragment the manager already holds, such as ones restored after the
        // activity is recreated, so the two added below are the only ones stacked in the
        // container.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof GroupFragment) {
                transaction.remove(restored);
            }
        }
        ownerFragment = new GroupFragment();
        // The tags "1" and "2" are all that distinguishes the two otherwise identical fragments.
        ownerFragment.setSourceTag("1");
        joinFragment = new GroupFragment();
        joinFragment.setSourceTag("2");
        transaction.add(ViewIds.mallview, ownerFragment);
        transaction.add(ViewIds.mallview, joinFragment);
        transaction.hide(joinFragment);
        transaction.show(ownerFragment);
        transaction.commit();
    }

    /**
     * Looks up views from the layout installed by setContentLayout in onCreate, which calls this
     * before setupEvents.
     */
    public final void bindViews() {
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        ownerIndicator =  findViewById(ViewIds.me_owner_view);
        joinIndicator =  findViewById(ViewIds.me_join_view);
        ownerText = (TextView)  findViewById(ViewIds.me_owner);
        joinText = (TextView)  findViewById(ViewIds.me_join);
        ownerLayout = (LinearLayout)  findViewById(ViewIds.me_owner_lin);
        joinLayout = (LinearLayout)  findViewById(ViewIds.me_join_lin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(LayoutRes.activity_mygroupchat);
        bindViews();
        setupEvents();
    }
}
