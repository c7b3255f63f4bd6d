/*
 * Supplies a ViewPager with fragments and tab titles from a list of ViewPageBean, reading each
 * page's fragment and title fields by position. The list starts empty and is swapped out wholesale
 * by setPages.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlatro.video.app.mainui.bean.ViewPageBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Empty at first, so getCount returns 0 until setPages is called.
     */
    private List<ViewPageBean> pages = new ArrayList<>();

    public ViewPageAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment yet for that position.
        // The bean's existing fragment is handed over and not created here.
        return pages.get(position).fragemnt;
    }

    // Pages are kept; nothing is destroyed here.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * Only the reference changes. The pager picks up the new count after the owner calls
     * notifyDataSetChanged.
     */
    public void setPages(List<ViewPageBean> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return  pages.get(position).title;
    }
}
