/*
 * Builds a paged grid of chat function buttons and turns a tap into an EventBus EventCode.
 * newInstance packs pageType and isSendMode into the arguments and getBundleData unpacks them.
 * initViews then fetches the function list from ChatFunctions, and initPages splits it into
 * GridView pages of at most eight for the ViewPager. In send mode a tap goes through
 * dispatchFunction, which recognises fewer functions; otherwise it goes through postFunctionEvent.
 */
package app.im.ui.panel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.im.pojo.EmojiFunction;
import com.fenlatro.app.im.ui.view.EmojiIndicatorView;

import org.greenrobot.eventbus.EventBus;
import app.ads.DensityUtil;
import app.util.LogUtils;
import app.base.mvp.BaseFragment;
import app.common.ChatFunctions;
import app.platform.core.im.event.EventCode;
import app.im.ui.panel.adapter.EmojiFunctionAdapter;
import app.im.ui.panel.adapter.EmojiPagerAdapter;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class EmojiFunctionFragment extends BaseFragment {
    public ViewPager viewPager;
    public EmojiIndicatorView indicatorView;
    public LinearLayout panelParent;

    public EmojiPagerAdapter pagerAdapter;

    public int pageType = 2;
    public boolean isSendMode = false;

    public ArrayList<EmojiFunction> functions;

    /**
     * The arguments are stored under PARAM_DATA as a string list, with pageType first and
     * isSendMode second; getBundleData parses them back in that order.
     */
    public static EmojiFunctionFragment newInstance(int pageType, boolean isSendMode) {
        EmojiFunctionFragment emojiFragment = new EmojiFunctionFragment();

        Bundle bundle = new Bundle();
        //编码表情 用字符串播存,   功能表情 则用pageType 和 isSendMode 值封
        ArrayList<String> info = new ArrayList<>();
        info.add(String.valueOf(pageType));
        info.add(String.valueOf(isSendMode));
        bundle.putStringArrayList("PARAM_DATA", info);
        emojiFragment.setArguments(bundle);
        return emojiFragment;
    }

    /**
     * Maps the tapped function's key to an EventCode: camera 0, image 1, location 2, transfer 3,
     * redpackt 4, file 5, voiceCall 6 and videoCall 7. An unknown key posts nothing.
     */
    public final void postFunctionEvent(int position) {
        String function = functions.get(position).mFunction;
        switch (function) {
            case "camera" :
               EventBus.getDefault().post(new EventCode(0));
                break;
            case "image" :
                EventBus.getDefault().post(new EventCode(1));
                break;
            case "location" :
                EventBus.getDefault().post(new EventCode(2));
                break;
            case "transfer" :
                EventBus.getDefault().post(new EventCode(3));
                break;
            case "redpackt" :
                EventBus.getDefault().post(new EventCode(4));
                break;
            case "file" :
                EventBus.getDefault().post(new EventCode(5));
                break;
            case "voiceCall" :
                EventBus.getDefault().post(new EventCode(6));
                break;
            case "videoCall" :
                EventBus.getDefault().post(new EventCode(7));
                break;
            default:
                break;
        }
    }

    /**
     * Passes true to the base regardless of the argument. The fields are overwritten only when the
     * base marks the payload as a string array; otherwise the defaults of 2 and false stay.
     */
    @Override
    public void getBundleData(boolean isGetArray) {
        super.getBundleData(true);
        if(mIsArrayString){
            ArrayList<String> info = (ArrayList<String>) mParamData;
            // A non-numeric first entry throws NumberFormatException, while Boolean.parseBoolean
            // yields false for anything but "true".
            pageType = Integer.parseInt(info.get(0));
            isSendMode = Boolean.parseBoolean(info.get(1));
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {
        // The list must be loaded before initPages, which sizes its arrays from it; initPages also
        // reads the views found by bindViews.
        functions = ChatFunctions.getFunctions(pageType, isSendMode);
        initPages();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_emoji_content, container, false);
        // A failure in bindViews is logged and the inflated view is still returned, so any field
        // it did not reach stays null.
        try {
            bindViews(view);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("EmojiFunctionFragment", Log.getStackTraceString(e));
        }

        return view;
    }

    /**
     * Builds one 4-column page. The adapter gets half of the panel parent's height after the
     * indicator and a 12dp gap are removed: for a 600px parent, a 60px indicator and a 36px gap,
     * that is 504 / 2 = 252. Heights read before layout are zero.
     */
    public final GridView createGridView(String[] data, int[] resId, int credentialWidth, int padding,
                                    int itemWidth, int gridViewHeight) {
        int emoticonsFuncDiff = DensityUtil.dp2px(getHostActivity(), 12.0F);
        int targetHeight = panelParent.getHeight() - indicatorView.getHeight() - emoticonsFuncDiff;
        GridView gridView = new GridView(getHostActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(4);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(credentialWidth, gridViewHeight));

        EmojiFunctionAdapter adapter = new EmojiFunctionAdapter(mActivity, data, resId, targetHeight / 2);

        gridView.setAdapter(adapter);
        // Both paths look up the functions list using the position reported by this grid.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (this.isSendMode) {
                dispatchFunction(position);
            } else {
                postFunctionEvent(position);
            }
        });

        return gridView;
    }

    /**
     * Send-mode mapping that recognises only image, location, redpackt, file and camera. Transfer,
     * voiceCall, videoCall and unknown keys leave type at -1 and post nothing. Each type is
     * translated to the same EventCode that postFunctionEvent uses; for example, "location"
     * becomes type 1 and then EventCode(2).
     */
    public final void dispatchFunction(int position) {
        String function = functions.get(position).mFunction;
        int type = -1;
        switch (function) {
            case "image" :
                type = 2;
                break;
            case "location" :
                type = 1;
                break;
            case "redpackt" :
                type = 3;
                break;
            case "file" :
                type = 4;
                break;
            case "camera" :
                type = 0;
                break;
            default:
                break;
        }
        switch (type) {
            case 0: {
                EventBus.getDefault().post(new EventCode(0));
                break;
            }
            case 1: {
                EventBus.getDefault().post(new EventCode(2));

                break;
            }
            case 2: {
                EventBus.getDefault().post(new EventCode(1));

                break;
            }
            case 3: {
                EventBus.getDefault().post(new EventCode(4));

                break;
            }
            case 4: {
                EventBus.getDefault().post(new EventCode(5));

                break;
            }
            default:
                break;
        }

    }

    public final void initPages() {
        int funcWidth = DensityUtil.getScreenWidth(getHostActivity());
        // Each item gets a quarter of the screen after eight paddings. With a 1080px screen and
        // 36px padding, (1080 - 288) / 4 = 198px, and a page is 198 * 3 + 36 * 4 = 738px tall.
        int padding = DensityUtil.dp2px(getHostActivity(), 12.0F);

        //每个表情宽度
        int emojiWidth = (funcWidth - padding * 8) / 4;
        //GridView 高度由emoji宽度和间距得到
        int viewHeight = emojiWidth * 3 + padding * 4;

        List<GridView> pages = new ArrayList<>();
        int j = 0;
        String[] funcName;
        int[] funcSrcResId;
        int functionSize = functions.size();
        // The first page's arrays hold the whole list when it has fewer than eight entries, and
        // eight slots otherwise.
        if (functionSize < 8)
        {
             funcName = new String[functionSize];
             funcSrcResId = new int[functionSize];
        } else {
            funcName = new String[8];
            funcSrcResId = new int[8];
        }
        for (int i = 0; i < functionSize; i++) {
            EmojiFunction emojiFunction = functions.get(i);
            funcName[j] = emojiFunction.mDes;
            funcSrcResId[j] = emojiFunction.mImgSelector;
            j++;
            // A page closes when it holds eight entries or the last function has been placed. With
            // 10 functions, the first page closes at i = 7 and the next arrays get min(8, 10 - 7 -
            // 1) = 2 slots. The second page closes at i = 9, and the arrays created after it have
            // length 0.
            if ((functionSize < 8 && j == functionSize) ||
                    j % 8 == 0 || i == functionSize - 1) {
                GridView gridView = createGridView(funcName, funcSrcResId, funcWidth, padding, emojiWidth, viewHeight);
                pages.add(gridView);
                int remaining = Math.min(8, functionSize - i - 1);
                funcName = new String[remaining];
                funcSrcResId = new int[remaining];
                j = 0;
            }

        }
        // An empty list yields zero pages, which hides the indicator and gives the pager an
        // adapter with nothing in it.
        if (pages.size() > 1) {
            indicatorView.initIndicator(pages.size());
            indicatorView.setVisibility(View.VISIBLE);
        }else {
            indicatorView.setVisibility(View.GONE);
        }
        LogUtils.debug("EmojiFunctionFragment", pages.size() + "\t" + indicatorView.getVisibility());

        pagerAdapter = new EmojiPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // The pager spans the screen width and fills the parent's height, instead of using the
        // computed page height as the other emoji pages do.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                funcWidth,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        viewPager.setLayoutParams(params);
    }

    /**
     * createGridView later reads the heights of the indicator and the panel parent found here.
     */
    public final void bindViews(View view) {
        viewPager = view.findViewById(ViewIds.vp_emoji_content);
        indicatorView = view.findViewById(ViewIds.ll_point_group);
        panelParent = view.findViewById(ViewIds.emoji_panel_parent);
    }

    @Override
    public boolean needAutoHide() {
        return false;
    }

}
