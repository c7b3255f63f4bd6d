/*
 * Pages through a fixed array of fragments in a ViewPager, with optional tab titles from a
 * parallel array. The page count comes from the fragments array alone, so a non-null titles array
 * has to be at least as long as fragments.
 */
package app.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public String[] titles;
    public Fragment[] fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array yields no title for every page, while a shorter one throws for the
        // positions it lacks.
        return titles != null ? titles[position] : null;
    }
}
