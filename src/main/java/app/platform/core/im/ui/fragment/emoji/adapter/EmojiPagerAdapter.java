package app.platform.core.im.ui.fragment.emoji.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages over a fixed list of fragments (the chat panel's, the contact tabs', the music picker's). */
public class EmojiPagerAdapter extends FragmentPagerAdapter {
    public final List<? extends Fragment> pages;

    public EmojiPagerAdapter(FragmentManager fm, List<? extends Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
