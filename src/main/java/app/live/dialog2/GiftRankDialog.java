/*
 * A bottom sheet dialog fragment with two pages that can be swiped, a gift ranking list and a list
 * of online viewers, switched by two tab labels. Callers fill the lists with setGifts and
 * setOnlinePersons, which also choose the starting tab, before the dialog is shown. initViews
 * builds both pages and the pager, and initData, which needs those views, binds an adapter to each
 * list or shows that page's empty view. A tap on a row reports that user through GiftListener, and
 * the send button closes the dialog and asks the listener to send a gift.
 */
package app.live.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.live.adapter.GiftRankAdapter;
import app.live.adapter.LookPersonAdapter;
import app.live.dialog.BaseLayoutFragment;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import com.fenlatro.lives.model.GiftBangBean;
import com.fenlatro.lives.model.LookPersonBean;

import app.util.LogUtils;
import app.ads.DensityUtil;
import app.ui.util.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class GiftRankDialog extends BaseLayoutFragment {
    public List<LookPersonBean> persons = new ArrayList<LookPersonBean>();
    public List<GiftBangBean> gifts = new ArrayList<GiftBangBean>();
    /**
     * 0 means the gift page and 1 the online page, matching the order in which initViews adds the
     * pages; whichever setter runs last decides the value.
     */
    public int tabIndex = 0;
    public LookPersonAdapter personAdapter;
    public GiftRankAdapter giftAdapter;

    public ViewPager viewPager;
    public ListView personListView;
    public ListView giftListView;
    public TextView giftTabText;
    public TextView onlineTabText;
    public View giftTabIndicator;
    public View onlineTabIndicator;

    public View giftEmptyView;
    public View personEmptyView;

    public TextView send2;
    public TextView send;


    /**
     * The elements are copied into the dialog's own list, so later changes to the caller's list do
     * not show here. persons must not be null, since its size is logged first. The screen reflects
     * the data only if this runs before initData.
     */
    public void setOnlinePersons(List<LookPersonBean> persons, int tabIndex) {
        LogUtils.debug("logN", "设置当前观众数据" + persons.size() + "" + tabIndex);
        this.persons.clear();
        this.tabIndex = tabIndex;
        this.persons.addAll(persons);

    }

    public GiftRankDialog showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
        return this;
    }


    @Override
    public void initData() {
        // An adapter is created only for a non-empty list, so an empty list leaves the ListView
        // with no adapter and shows the empty view instead.
        if (persons != null && persons.size() > 0) {
            personAdapter = new LookPersonAdapter(getActivity(), persons);
            personListView.setAdapter(personAdapter);
            personAdapter.notifyDataSetChanged();
            personEmptyView.setVisibility(View.GONE);
        } else {
            personEmptyView.setVisibility(View.VISIBLE);
        }
        if (gifts != null && gifts.size() > 0) {
            giftAdapter = new GiftRankAdapter(getActivity(), gifts);
            giftListView.setAdapter(giftAdapter);
            giftAdapter.notifyDataSetChanged();
            giftEmptyView.setVisibility(View.GONE);
        } else {
            giftEmptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this styles the dialog window: anchored bottom-centre, no
        // title, a tap outside closes it, transparent background. It therefore needs getDialog()
        // to be non-null when it is called.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutRes.dialog_live_gift_bang;
    }

    @Override
    public void initViews(View view) {
        ViewBinder.bind(view);
        //初始化
        viewPager = view.findViewById(ViewIds.viewpager);
        giftTabText = view.findViewById(ViewIds.live_gift_bang);
        giftTabIndicator = view.findViewById(ViewIds.live_gift_bang_view);
        onlineTabText = view.findViewById(ViewIds.zaixian);
        onlineTabIndicator = view.findViewById(ViewIds.zaixian_view);
        // Tab label 0 is the gift page and 1 is the online page, which follows the order of
        // pages.add further down.
        giftTabText.setOnClickListener(v -> viewPager.setCurrentItem(0));
        onlineTabText.setOnClickListener(v -> viewPager.setCurrentItem(1));
        List<View> pages = new ArrayList<>();
        // 加载分布局
        View giftPage = getLayoutInflater().inflate(LayoutRes.layout_live_gift_bang, null);
        View personPage = getLayoutInflater().inflate(LayoutRes.layout_live_person, null);
        // 初始化list
        giftListView = giftPage.findViewById(ViewIds.room_leaderboard_list);
        personListView = personPage.findViewById(ViewIds.room_person_list);

        giftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener!=null) {
                    // position indexes gifts directly, which lines up with the rows because the
                    // adapter was built on this same list in initData.
                    listener.onUserSelected(gifts.get(position).getUserid(), gifts.get(position).getNickname(), gifts.get(position).getLogo());
                }
            }
        });
        /**listview设置点击事件*/
        personListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener!=null) {
                    listener.onUserSelected(persons.get(position).getUser_id(), persons.get(position).getNickname(), persons.get(position).getAvatar());
                }
            }
        });
        giftEmptyView = giftPage.findViewById(ViewIds.nodata);
        personEmptyView = personPage.findViewById(ViewIds.nodata);
        //打赏
        send2 = giftPage.findViewById(ViewIds.send_liwu2);
        send = giftPage.findViewById(ViewIds.send_liwu);
        send2.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSendGift();
            }
        });
        // sendHidden only has an effect if it is set before initViews runs, because it is read
        // once here.
        if (sendHidden) {
            send2.setVisibility(View.GONE);
        }
        pages.add(giftPage);
        pages.add(personPage);
        // Both page views are built up front and reused. instantiateItem attaches the prebuilt
        // view and returns that view as its key, isViewFromObject compares by identity, and
        // destroyItem only detaches the view, so a page keeps its state when it comes back.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                viewPager.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                viewPager.removeView(pages.get(position));
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the selection event is handled, and it recolours the tab labels to match
                // the page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posting delays the jump to tabIndex until a later pass of the message queue, after this
        // method and the adapter setup have finished.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(tabIndex);
            }
        });

        LogUtils.debug("logN", tabIndex + "");
    }

    /**
     * Position 0 shows the gift tab in dark text with its indicator, and any other position does
     * the same for the online tab. The inactive indicator becomes INVISIBLE rather than GONE, so
     * the layout keeps its space.
     */
    public final void selectTab(int position) {
        if (position == 0) {
            giftTabText.setTextColor(0xFF181818);
            giftTabIndicator.setVisibility(View.VISIBLE);

            onlineTabText.setTextColor(0xFF90919B);
            onlineTabIndicator.setVisibility(View.INVISIBLE);
        } else {
            onlineTabText.setTextColor(0xFF181818);
            onlineTabIndicator.setVisibility(View.VISIBLE);
            giftTabText.setTextColor(0xFF90919B);
            giftTabIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width and height are applied again on every resume: full screen width and 420dp of
        // height.
        int w = DensityUtil.getScreenWidth(getContext());
        int h = DensityUtil.dp2px(getContext(), 420);
        getDialog().getWindow().setLayout(w, h);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * When true, the send button on the gift page is hidden.
     */
    public boolean sendHidden = false;



    public GiftListener listener;

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    public interface GiftListener {
        void onSendGift();

        /**
         * Gift rows supply getUserid and getLogo, and viewer rows supply getUser_id and getAvatar,
         * so the same callback gets its three values from different getters depending on which
         * list was tapped.
         */
        void onUserSelected(int userId, String nickname, String avatar);
    }

    /**
     * Works like setOnlinePersons but for the ranking list, and it also overwrites tabIndex; gifts
     * must not be null.
     */
    public void setGifts(List<GiftBangBean> gifts, int tabIndex) {
        LogUtils.debug("logN", "设置排行榜数据" + gifts.size() + "" + tabIndex);
        this.tabIndex = tabIndex;
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    public static GiftRankDialog newInstance() {
        Bundle args = new Bundle();
        GiftRankDialog fragment = new GiftRankDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
