/*
 * Shows a bottom gift panel as a fragment: a paged grid of gifts, a row of page indicator bars and
 * the current balance. setData must run before initData, because initData reads gifts and
 * balanceBean without null checks. getLayoutId configures the window, initViews looks up the
 * views, and initData builds the adapter, the indicators and the page listener. onResume then
 * sizes the window. Tapping a gift marks it chosen in the shared list, tapping its send area
 * reports it to the GiftListener, and the recharge view calls onGiftCancel.
 */
package app.live.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ui.page_recyclerview.PagerGridLayoutManager;
import com.fenlatro.lives.model.LiveChongZhiBean;
import com.fenlatro.lives.model.LiveLiWuBean;

import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.ads.DensityUtil;
import app.ui.util.ViewBinder;
import app.widget.pager.GridPagerSnapHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼物
 */
public class GiftDialog extends BaseLayoutFragment {
    public List<LiveLiWuBean> gifts;
    public LiveChongZhiBean balanceBean;
    public TextView balanceText;
    public RecyclerView recyclerView;
    public View rootView;
    public GiftAdapter adapter;
    public GiftListener listener;
    /**
     * Holds one bar per page, rebuilt by initIndicators and recolored by the page listener.
     */
    public ImageView[] indicators = null;
    public LinearLayout indicatorLayout;


    public static GiftDialog newInstance() {
        Bundle args = new Bundle();
        GiftDialog fragment = new GiftDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Window setup happens here as a side effect of returning the layout id, so getDialog()
        // must already be non-null when this is called.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(params);
        // Android accepts requestFeature only before the window's content is set, so this call
        // depends on running before the layout is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutRes.dialog_bottom_panel;
    }

    @Override
    public void initViews(View rootView) {
        this.rootView = rootView;
        ViewBinder.bind(rootView);
        recyclerView = rootView.findViewById(ViewIds.rvList);
        indicatorLayout = rootView.findViewById(ViewIds.choose_bottom_lin);
        rootView.findViewById(ViewIds.close_liwu).setOnClickListener(view -> dismiss());
        balanceText = rootView.findViewById(ViewIds.tvYuE);
        rootView.findViewById(ViewIds.chongzhi).setOnClickListener(view -> {
            if (listener != null) {
                listener.onGiftCancel();
            }
        });
    }

    @Override
    public void initData() {
        adapter = new GiftAdapter();
        // Eight gifts fill a page, and a partial page counts as one more: 19 gifts give 19 / 8 = 2
        // full pages, remainder 3, so 3 bars; 16 gifts give 2; an empty list gives 0.
        int pageSize = gifts.size() / 8;
        int indicRang = gifts.size() % 8 > 0 ? pageSize + 1 : pageSize;

        initIndicators(indicRang);
        // The 2 and 4 here match the eight gifts per page used in the indicator count above.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(2, 4, 1);
        recyclerView.setLayoutManager(pagerGridLayoutManager);

        GridPagerSnapHelper pagerSnapHelper = new GridPagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int i) {
                Log.e("TAG", "选中页码 = " + (i + 1));
                // Every bar is dimmed first and then only index i is brightened, so one bar is lit
                // when i is within range, and none otherwise.
                for (int x = 0; x < indicators.length; x++) {
                    indicators[x].setBackgroundColor(0xFF30303A);
                    if (i == x) {
                        indicators[x].setBackgroundColor(0xFF70707B);
                    }
                }
            }

            @Override
            public void onPageSizeChanged(int total) {
                Log.e("TAG", "总页数 = " + total);
            }
        });

        recyclerView.setAdapter(adapter);
        // The balance is rounded half-up to two decimals and printed without exponent notation,
        // for example 7.5 becomes "7.50".
        BigDecimal bg1 = new BigDecimal(balanceBean.getGold_num()).setScale(2, BigDecimal.ROUND_HALF_UP);
        balanceText.setText("余额:  " + bg1.toPlainString());
    }

    /**
     * Removes the old bars before rebuilding, so repeated calls do not stack them. Each bar is
     * 12dp by 2dp with a 2-pixel left margin, and the first starts highlighted.
     */
    public final void initIndicators(int counts) {
        //每页一个指示条，第一个默认选中
        indicatorLayout.removeAllViews();
        indicators = new ImageView[counts];
        for (int i = 0; i < counts; i++) {
            ImageView itemView1 = new ImageView(getContext());
            LinearLayout.LayoutParams params1 =
                    new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 2));
            params1.setMargins(2, 0, 0, 0);
            itemView1.setLayoutParams(params1);
            indicators[i] = itemView1;
            if (i == 0) {
                indicators[i].setBackgroundColor(0xFF70707B);
            } else {
                indicators[i].setBackgroundColor(0xFF30303A);
            }
            indicatorLayout.addView(indicators[i]);
        }
        Log.e("TAG", "总View = " + indicatorLayout.getChildCount());
    }

    /**
     * Keeps the caller's list itself, so the ischoose flags the adapter writes land on the
     * caller's beans.
     */
    public GiftDialog setData(List<LiveLiWuBean> gifts, LiveChongZhiBean balanceBean) {
        this.gifts = new ArrayList<>();
        this.gifts = gifts;
        this.balanceBean = balanceBean;
        return this;
    }

    public GiftDialog setGiftListener(GiftListener listener) {
        this.listener = listener;
        return this;
    }

    public class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {

        @NonNull
        @Override
        public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull GiftViewHolder viewHolder, int position) {
            LiveLiWuBean item = gifts.get(position);
            Log.e("zgzl", "onBindViewHolder: " + item.toString());
            viewHolder.nameText.setText(item.getName());
            viewHolder.priceText.setText(item.getPrice() + getString(StringRes.dashang_danwei));
            ImageLoader.load(GiftDialog.this.getContext(), item.getImage_dynamic(), viewHolder.coverImage);

            // Runs only when the tapped gift is not already chosen. It clears every flag and sets
            // this position, so at most one gift is chosen; notifyDataSetChanged rebinds all rows
            // so the previous card resets.
            viewHolder.itemLayout.setOnClickListener(view -> {
                if (item.getIschoose() == 0) {
                    for (int i = 0; i < gifts.size(); i++) {
                        gifts.get(i).setIschoose(0);
                    }
                    gifts.get(position).setIschoose(1);
                    notifyDataSetChanged();
                }
            });

            // A chosen card gets the rounded background and the visible send area, hides its name
            // and uses a lighter price color. Every other card is reset to the plain look.
            if (item.getIschoose() == 1) {
                viewHolder.itemLayout.setBackgroundResource(DrawableRes.round_242730_c7_bg);
                viewHolder.sendLayout.setVisibility(View.VISIBLE);
                viewHolder.nameText.setVisibility(View.GONE);
                viewHolder.priceText.setTextColor(0xFFE9EAEF);
            } else {
                viewHolder.itemLayout.setBackground(null);
                viewHolder.sendLayout.setVisibility(View.GONE);
                viewHolder.nameText.setVisibility(View.VISIBLE);
                viewHolder.priceText.setTextColor(0xFF595963);
            }

            // Passes the dialog along with the gift, so the listener can act on this panel, for
            // example through setBalance or dismiss.
            viewHolder.sendLayout.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onGiftChosen(item, GiftDialog.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return GiftDialog.this.gifts.size();
        }
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView priceText;
        public final RelativeLayout sendLayout;
        public final ImageView coverImage;
        public final View itemLayout;

        public GiftViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(LayoutRes.fragment_dashang_dialog_item, parent, false));
            nameText = itemView.findViewById(ViewIds.dasNameTv);
            priceText = itemView.findViewById(ViewIds.dasMoneyTv);
            sendLayout = itemView.findViewById(ViewIds.liwu_send);
            coverImage = itemView.findViewById(ViewIds.dashangImag);
            itemLayout = itemView.findViewById(ViewIds.rt_gift);
        }
    }

    public interface GiftListener {
        void onGiftChosen(LiveLiWuBean gift, GiftDialog dialog);
        void onGiftCancel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume: the window takes the full screen width and a fixed height of
        // 315dp.
        getDialog().getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.dp2px(getContext(), 315));
    }

    /**
     * Shows the string exactly as given, without the two-decimal rounding used in initData, and
     * needs initViews to have run first.
     */
    public void setBalance(String pictureMoney) {
        balanceText.setText("余额:  " + pictureMoney);
    }
}
