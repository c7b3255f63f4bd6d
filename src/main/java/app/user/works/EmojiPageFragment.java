/*
 * Builds a paged emoji picker: the keys of the code map for emojiType are split into pages of 20,
 * each page a 7-column GridView, and the pages are placed in a ViewPager with an indicator showing
 * the current page. bindViews looks up the views and fills the pages during onCreateView, and
 * setupPageListener runs after it, so both views exist when the listener is attached. Taps on grid
 * items go to the listener EmojiInputWatcher creates for the same emojiType.
 */
package app.user.works;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.im.ui.view.EmojiIndicatorView;

import app.ads.DensityUtil;
import app.common.ChatFunctions;
import app.im.ui.panel.adapter.EmojiGridAdapter;
import app.im.ui.panel.adapter.EmojiPagerAdapter;
import app.im.ui.panel.input.EmojiInputWatcher;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmojiPageFragment extends Fragment {

    public ViewPager viewPager;
    public EmojiIndicatorView indicatorView;
    public EmojiPagerAdapter pagerAdapter;

    /**
     * Chooses both the code map and the click listener; it must be set before onCreateView because
     * the pages are built there.
     */
    public int emojiType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载 Fragment 布局
        View rootView = inflater.inflate(LayoutRes.fragment_emoji_content, container, false);
        bindViews(rootView);

        setupPageListener();
        return rootView;
    }

    /**
     * 创建对应页id的表情 GridView
     */
    public final GridView createEmojiGrid(List<String> emojiIdsList, int screenWidth, int space, int gvItemWidth, int gvWidth) {

        // Seven columns with space around and between them, and double space between rows, sized
        // screen width by gvWidth.
        GridView gridView = new GridView(requireActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(space, space, space, space);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space*2);

        gridView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, gvWidth));

        gridView.setAdapter(new EmojiGridAdapter(requireActivity(), emojiIdsList, gvItemWidth, emojiType));
        gridView.setOnItemClickListener(EmojiInputWatcher.getInstance(requireActivity())
                .createItemClickListener(emojiType));

        return gridView;

    }


    public final void populateEmojiPages() {

        // 表情gridview适配器集合
        List<GridView> mPagerViews = new ArrayList<>();

        // 屏幕的宽度
        int screenWidth = DensityUtil.getScreenWidth(requireActivity());

        int space = DensityUtil.dp2px(requireActivity(), 12.0F);

        // 表情gridview的单个item的宽度
        int gvItemWidth = (screenWidth - space*8)/7;
        //一页表情的数量
        int ids = 20;

        // Three rows of items plus six spaces: top and bottom padding and two double-spaced row
        // gaps. A page of 20 fills rows of 7, 7 and 6; with item 113 and space 36 the height is
        // 339 + 216 = 555.
        int gvWidth = gvItemWidth * 3 + space * 6;

        List<String> tempList = new ArrayList<>();
        // Emoji appear in the key set's iteration order.
        Set<String> keys = ChatFunctions.getCodeMap(emojiType).keySet();
        for (String obj : keys) {
            tempList.add(obj);

            // A page is closed every 20 keys and a fresh list starts for the next one. Example: 45
            // keys give pages of 20, 20 and 5.
            if (tempList.size() == ids) {
                GridView gridView = createEmojiGrid(tempList, screenWidth, space, gvItemWidth, gvWidth);
                mPagerViews.add(gridView);
                tempList = new ArrayList<>();
            }
        }

        // Adds the partial last page; with no keys no page is made and the indicator is
        // initialised with 0.
        if (tempList.size() > 0) {
            GridView gridView = createEmojiGrid(tempList, screenWidth, space, gvItemWidth, gvWidth);
            mPagerViews.add(gridView);
        }

        indicatorView.initIndicator(mPagerViews.size());
        // 设置适配器
        pagerAdapter = new EmojiPagerAdapter(mPagerViews);
        viewPager.setAdapter(pagerAdapter);

        // The ViewPager gets the same size as one grid page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, gvWidth);
        viewPager.setLayoutParams(params);

    }

    // 页面滑动监听
    public void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, matching the page the ViewPager shows first; each selection moves the
            // indicator from lastPage to the new page.
            public int lastPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.switchIndicator(lastPage, position);
                lastPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void bindViews(View rootView) {
        viewPager = rootView.findViewById(ViewIds.vp_emoji_content);
        indicatorView = rootView.findViewById(ViewIds.ll_point_group);

        // Pages are filled right after the lookups, so populateEmojiPages sees both views set.
        populateEmojiPages();
    }


}
