/*
 * Pages supply the fragments held by tab beans. setTabs copies the given list into the adapter's
 * own list and notifies the pager, so getCount and getItem read the new tabs.
 */
package app.live.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlatro.app.pojo.MainTabBean;

import java.util.ArrayList;
import java.util.List;

public class MainTabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<MainTabBean> tabs = new ArrayList<>();

    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and getCount() - 1.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public void setTabs(List<MainTabBean> tabs) {
        this.tabs.clear();
        // Because this is a copy, later changes to the caller's list show only after another
        // setTabs call.
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }
}
