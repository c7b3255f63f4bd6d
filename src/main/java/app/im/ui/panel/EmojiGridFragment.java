/*
 * Shows code emoji in a ViewPager of 7-column grid pages, each holding up to 20 entries, with an
 * indicator that follows the selected page. The emoji type arrives as a string argument and is
 * parsed in getBundleData. It selects both the key map from ChatFunctions and the click listener
 * from the shared EmojiInputWatcher. onCreateView builds all pages through bindViews before it
 * attaches the page-change listener.
 */
package app.im.ui.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.im.ui.view.EmojiIndicatorView;

import app.ads.DensityUtil;
import app.base.mvp.BaseFragment;
import app.common.ChatFunctions;
import app.im.ui.panel.adapter.EmojiGridAdapter;
import app.im.ui.panel.adapter.EmojiPagerAdapter;
import app.im.ui.panel.input.EmojiInputWatcher;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridFragment extends BaseFragment {
    public ViewPager viewPager;
    public EmojiIndicatorView indicatorView;
    public EmojiPagerAdapter pagerAdapter;
    public int emojiType = 1;

    /**
     * The type is stored as a single string under PARAM_DATA, and getBundleData parses it back.
     */
    public static EmojiGridFragment newInstance(int pageType) {
        EmojiGridFragment emojiFragment = new EmojiGridFragment();

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", String.valueOf(pageType));
        emojiFragment.setArguments(bundle);

        return emojiFragment;
    }

    @Override
    public void getBundleData(boolean isGetArray) {
        super.getBundleData(true);

        // Any non-string payload leaves emojiType at its default of 1; a non-numeric string throws
        // NumberFormatException.
        if (mParamData instanceof String) {
            emojiType = Integer.parseInt((String) mParamData);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_emoji_content, container, false);
        bindViews(view);
        addPageChangeListener();
        return view;
    }

    /**
     * itemWidth goes to the adapter. Taps go to the EmojiInputWatcher listener for the emojiType
     * held at build time.
     */
    public final GridView createGridView(List<String> emojiCodeList, int width, int padding,
                                    int itemWidth, int gridViewHeight) {
        GridView gridView = new GridView(getHostActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(width, gridViewHeight));
        EmojiGridAdapter adapter = new EmojiGridAdapter(mActivity, emojiCodeList, itemWidth, emojiType);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(EmojiInputWatcher.getInstance(mActivity).createItemClickListener(emojiType));
        return gridView;
    }

    /**
     * With a 1080px screen and 36px padding, each item is (1080 - 288) / 7 = 113px after integer
     * division. A page is 113 * 3 + 36 * 6 = 555px tall, and the pager is given the same height.
     */
    public final void initPages() {
        int screenWidth = DensityUtil.getScreenWidth(getHostActivity());
        int padding = DensityUtil.dp2px(getHostActivity(), 12.0F);

        //每个表情宽度
        int emojiWidth = (screenWidth - padding * 8) / 7;
        int viewHeight = emojiWidth * 3 + padding * 6;

        List<GridView> pages = new ArrayList<>();

        List<String> list = new ArrayList<>();
        // Keys are taken in the key set's iteration order and cut every 20, so 45 keys give pages
        // of 20, 20 and 5.
        for (String key : ChatFunctions.getCodeMap(emojiType).keySet()) {
            list.add(key);
            if (list.size() == 20) {
                GridView gridView = createGridView(list, screenWidth, padding, emojiWidth, viewHeight);
                pages.add(gridView);
                //重新初始化 用来装载下一组
                list = new ArrayList<>();
            }
        }

        // The remainder becomes a shorter last page; with no keys at all, no page is made.
        if (list.size() > 0) {
            GridView gridView = createGridView(list, screenWidth, padding, emojiWidth, viewHeight);
            pages.add(gridView);
        }

        // Unlike the function page, this fragment initialises the indicator for every page count,
        // zero and one included.
        indicatorView.initIndicator(pages.size());

        pagerAdapter = new EmojiPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth,
                viewHeight
        );

        viewPager.setLayoutParams(params);
    }

    public void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Holds the previously selected position so the indicator can switch from the old page
            // to the new one; it starts at the pager's first page.
            public int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.switchIndicator(lastPosition, position);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Building the pages here means they use whatever emojiType holds at this point: 1, unless
     * getBundleData has already replaced it.
     */
    public void bindViews(View view) {
        viewPager = view.findViewById(ViewIds.vp_emoji_content);
        indicatorView = view.findViewById(ViewIds.ll_point_group);
        initPages();
    }

    @Override
    public boolean needAutoHide() {
        return false;
    }

}
