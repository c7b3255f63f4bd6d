/*
 * Shows phiz stickers in a ViewPager of 4-column, two-row pages of up to eight entries, with an
 * indicator that follows the selected page. The page type is parsed from a string argument. It
 * selects both the key map from ChatFunctions and the tap listener from the shared
 * EmojiInputWatcher. onCreateView builds every page through bindViews before it attaches the
 * page-change listener.
 */
package app.im.ui.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.im.ui.fragment.emoji.adapter.EmojiPhizAdapter;
import com.fenlatro.app.im.ui.view.EmojiIndicatorView;

import app.ads.DensityUtil;
import app.ads.DensityUtils;
import app.util.LogUtils;
import app.base.mvp.BaseFragment;
import app.common.ChatFunctions;
import app.im.ui.panel.adapter.EmojiPagerAdapter;
import app.im.ui.panel.input.EmojiInputWatcher;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class EmojiPhizFragment extends BaseFragment {
    public ViewPager viewPager;
    public EmojiIndicatorView indicatorView;
    public EmojiPagerAdapter pagerAdapter;
    public int pageType = 3;

    /**
     * Stores the type as a single string under PARAM_DATA for getBundleData to parse.
     */
    public static EmojiPhizFragment newInstance(int pageType) {
        EmojiPhizFragment emojiFragment = new EmojiPhizFragment();

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", String.valueOf(pageType));
        emojiFragment.setArguments(bundle);

        return emojiFragment;
    }

    @Override
    public boolean needAutoHide() {
        // Logs on every call, then always reports false.
        LogUtils.info("shop","EmojiPhizFragmentfalse");
        return false;
    }

    @Override
    public void getBundleData(boolean isGetArray) {
        super.getBundleData(true);

        // A non-string payload keeps the default of 3; a non-numeric string throws
        // NumberFormatException.
        if (mParamData instanceof String) {
            pageType = Integer.parseInt((String) mParamData);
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
     * Passes itemWidth and pageType to the EmojiPhizAdapter; taps go to the EmojiInputWatcher
     * listener for pageType.
     */
    public final GridView createGridView(List<String> emojiCodeList, int width, int padding,
                                    int itemWidth, int gridViewHeight) {
        GridView gridView = new GridView(getHostActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(4);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(width, gridViewHeight));
        EmojiPhizAdapter adapter = new EmojiPhizAdapter(mActivity, emojiCodeList, itemWidth, pageType);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(EmojiInputWatcher.getInstance(mActivity).createItemClickListener(pageType));
        return gridView;
    }

    /**
     * With a 1080px screen and 36px padding, each item is (1080 - 288) / 4 = 198px wide, and a
     * page is 198 * 2 + 36 * 4 = 540px tall.
     */
    public final void initPages() {
        int screenWidth = DensityUtil.getScreenWidth(getHostActivity());
        int padding = DensityUtil.dp2px(getHostActivity(), 12.0F);

        //每个表情宽度
        int emojiWidth = (screenWidth - padding * 8) / 4;
        int viewHeight = emojiWidth * 2 + padding * 4;

        List<GridView> pages = new ArrayList<>();

        List<String> list = new ArrayList<>();
        // Keys are cut into groups of eight in the key set's iteration order, so 19 keys give
        // pages of 8, 8 and 3; the remainder check below adds the last page.
        for (String key : ChatFunctions.getCodeMap(pageType).keySet()) {
            list.add(key);
            if (list.size() == 8) {
                GridView gridView = createGridView(list, screenWidth, padding, emojiWidth, viewHeight);
                pages.add(gridView);
                //重新初始化 用来装载下一组
                list = new ArrayList<>();
            }
        }

        if (list.size() > 0) {
            GridView gridView = createGridView(list, screenWidth, padding, emojiWidth, viewHeight);
            pages.add(gridView);
        }

        // The indicator is initialised for any page count, zero included.
        indicatorView.initIndicator(pages.size());

        pagerAdapter = new EmojiPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // The pager is made 35dp taller than a page: at 3px per dp, that is 540 + 105 = 645px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth,
                //做一个偏移处理
                viewHeight + DensityUtils.dp2px(mActivity, 35.0F)
        );

        viewPager.setLayoutParams(params);
    }

    public void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Holds the previously selected position so that switchIndicator receives both the old
            // page and the new one.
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
     * Building the pages here means they use whatever pageType holds at this point: 3, unless
     * getBundleData has already replaced it.
     */
    public void bindViews(View view) {
        viewPager = view.findViewById(ViewIds.vp_emoji_content);
        indicatorView = view.findViewById(ViewIds.ll_point_group);
        initPages();
    }
}
