/*
 * Hosts five contact pages in a tabbed ViewPager under a top bar with a back button, and turns
 * Search events into a contact search screen. initViews builds the pages in a fixed order that
 * must match titles, because getPageTitle indexes titles by page position. succeed receives events
 * and acts only on a Search while this fragment is resumed.
 */
package com.fenlatro.app.im.ui.fragment.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.add.AddFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.fans.FansFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.focus.FocusFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.friends.FriendsFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.group.GroupFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.base.mvp.BaseFragment;
import app.platform.core.im.ui.fragment.emoji.adapter.EmojiPagerAdapter;
import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;

/**
 * 通讯录: the friends, fans, follows, groups and add tabs under one top bar. A tab's search row
 * posts a {@link Search} with its scope; this host opens the contact search for it.
 */
public class ContactFragment extends BaseFragment {
    public TopBackBar topBar;
    public TabLayout tabs;
    public ViewPager pager;
    /**
     * Must have the same order and length as pages; a page added without a title would make
     * getPageTitle index past the end of this array.
     */
    public final int[] titles = {StringRes.me_contact_friends, StringRes.me_contact_fans, StringRes.me_contact_focus,
            StringRes.me_contact_group, StringRes.contact_add};
    public final List<Fragment> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        topBar = view.findViewById(ViewIds.contact_top_bar);
        tabs = view.findViewById(R.id.contact_tab);
        pager = view.findViewById(R.id.contact_vp);
        return view;
    }

    @Override
    public void initViews() {
        topBar.setTitleWithBack(StringRes.contact_middle_tb, ColorResources.default_titlebar_title_color, v -> mActivity.finish());
        pages.add(new FriendsFragment());
        pages.add(new FansFragment());
        pages.add(new FocusFragment());
        pages.add(new GroupFragment());
        pages.add(new AddFragment());
        // A limit equal to the page count keeps all five pages alive instead of recreating them on
        // swipes.
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new EmojiPagerAdapter(getChildFragmentManager(), pages) {
            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        tabs.setupWithViewPager(pager);
        setTabModel(tabs);
    }

    @Override
    public void succeed(Object event) {
        // The isResumed check ignores Search events that arrive while another screen covers this
        // one.
        if (event instanceof Search && isResumed()) {
            Search search = (Search) event;
            // The event is changed in place to request the contact scope before it is passed on to
            // the search screen.
            search.type = "PARAM_SEARCH_CONTACT";
            targetFragment4PForResult(SearchFragment.class.getName(), search);
            // Runs right after the search screen is started, so the search enter and exit
            // animations replace the default transition.
            mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
        }
    }
}
