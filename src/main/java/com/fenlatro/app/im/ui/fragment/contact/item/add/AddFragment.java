/*
 * Hosts the contact add screen as a tabbed pager: a top bar whose back button finishes the hosting
 * activity, a TabLayout, and a ViewPager whose pages are an InvitationFragment and an
 * AddGroupFragment. initViews fills the tab titles and the page list, and initEvents then builds
 * the pager adapter over both and links the tabs to it, so initViews has to run first. The view
 * fields are attached in onCreateView through ButterKnife.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.add;

import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.fragment.contact.item.addgroup.AddGroupFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.invitation.InvitationFragment;

import app.res.MiscRes;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录-添加朋友
 */
public class AddFragment extends BaseFragment {

    @BindView(3965)
    public TopBackBar mContactAddTopBar;
    @BindView(3964)
    public TabLayout mContactAddTab;
    @BindView(3966)
    public ViewPager mContactAddVp;
    /**
     * Tab titles come from a string array resource, and the page count comes from its length. The
     * array must therefore have exactly as many entries as fragments, in the same order.
     */
    public String [] titles;
    public List<BaseFragment> fragments =  new ArrayList<>();

    @Override
    public void initViews() {
        mContactAddTopBar.setOnBackClickListener(v -> mActivity.finish());
        mContactAddTopBar.setTitle(StringRes.contact_add, ColorResources.default_titlebar_title_color);
        titles = getResources().getStringArray(MiscRes.contact_add_tab);
        // The order of the adds fixes the tab order: index 0 is the invitation list and index 1 is
        // the add-group page.
        fragments.add(InvitationFragment.newInstance(true));//好友申请
        fragments.add(new AddGroupFragment());//添加群聊
    }

    @Override
    public void initEvents() {
        // The child fragment manager is used because the pages sit inside this fragment. The
        // adapter reads titles and fragments as initViews left them, so a null titles array would
        // fail in getCount.
        mContactAddVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mContactAddTab.setupWithViewPager(mContactAddVp);
        // setTabModel comes from BaseFragment and is applied after setupWithViewPager has created
        // the tabs from the adapter's page titles.
        setTabModel(mContactAddTab);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.fragment_add, container, false);
        // The Unbinder returned here is kept in mUnbinder so the bound view fields can be cleared
        // later.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

}
