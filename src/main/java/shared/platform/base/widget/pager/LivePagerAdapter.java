/*
 * Feeds a ViewPager from a fragment list that it holds by reference, so changes the caller makes
 * to that list show up on the next notifyDataSetChanged.
 */
package shared.platform.base.widget.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** Pages over a list of fragments that the caller rebuilds; every change re-creates the pages. */
public class LivePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public LivePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The pager is told that no old page keeps its place. This lets a rebuilt list with
        // different fragments at the same positions appear; returning a real position would keep
        // the stale pages.
        return POSITION_NONE;
    }
}
