package core.shop.app.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter of the main tabs: each page's fragment comes from createItem.
 */
public abstract class MenuCallbacks extends FragmentPagerAdapter {
    private ViewGroup container;

    public MenuCallbacks(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment createItem(ViewGroup container, int position);

    @Override
    public void startUpdate(ViewGroup container) {
        this.container = container;
        super.startUpdate(container);
    }

    @Override
    public Fragment getItem(int position) {
        return createItem(container, position);
    }

    /** A tab page that takes the events posted on the app's bus. */
    public interface MenuCallback {
        void succeed(Object event);
    }
}
