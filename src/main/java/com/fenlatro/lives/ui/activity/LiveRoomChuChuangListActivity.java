/*
 * Shows two paged product lists from LiveRoomViewModel in a ViewPager under one
 * SmartRefreshLayout: the first is filled by searchChuChuang for the room id, the second by
 * searchZhubo. Pull-to-refresh and load-more act on whichever page is current. Results arrive
 * through LiveData observers, which replace or append to that page's list and show its empty view
 * when the list is empty. Row actions from ChuChuangAdapter record selectedPosition and call the
 * view model; the boolean observers then remove or update that row and reload the other list.
 * initData relies on initView having already created the two RecyclerViews and the empty views.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.mvvm.base.BaseActivity;
import app.core.base.widget.toast.ToastUtils;
import app.core.base.common.statusbar.StatusBarUtil;
import app.mall.spec.popup.ConfirmDialog;
import app.live.viewmodel.LiveRoomViewModel;
import com.fenlatro.lives.R;
import com.fenlatro.lives.R2;
import com.fenlatro.lives.model.ChuChuangBean;
import app.live.adapter.ChuChuangAdapter;
import app.ui.util.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row actions from both ChuChuangAdapter instances through onAction.
 */
public class LiveRoomChuChuangListActivity extends BaseActivity<LiveRoomViewModel> implements ChuChuangAdapter.ChuChuangListener {

    @BindView(R2.id.chuchuang_data)
    SmartRefreshLayout srf;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.back_img)
    ImageView back_img;
    @BindView(R2.id.seach)
    TextView seach;
    @BindView(R2.id.seach_key)
    EditText seachKey;
    @BindView(R2.id.chuchuang)
    TextView chuchuang;
    @BindView(R2.id.chuchuang_view)
    View chuchuangView;
    @BindView(R2.id.shangpinku)
    TextView shangpinku;
    @BindView(R2.id.shangpinku_view)
    View shangpinkuView;
    @BindView(R2.id.pager)
    ViewPager viewPager;
    @BindView(R2.id.chuchuang_lin)
    RelativeLayout chuchuangLin;

    private RecyclerView chuchuangList;
    private RecyclerView shangpinkuList;
    private View chuchuangNoDataView;
    private View shangpinkuNoDataView;
    /**
     * Page counters start at 1; while a counter is 1, the next result for that list replaces its
     * contents instead of appending.
     */
    private int chuchuangPage = 1;
    private int shangpinkuPage = 1;
    /**
     * Shared by both lists because they share srf: true means the next result ends a refresh,
     * false means it ends a load-more.
     */
    private boolean refreshing = true;
    private AdapterHelper chuchuangAdapter;
    private AdapterHelper shangpinkuAdapter;
    private List<ChuChuangBean> chuchuangBeans;
    private List<ChuChuangBean> shangpinkuBeans;
    private String keyword = "";
    /**
     * Every observer that acts on a row ignores its result while this is -1, and resets it to -1
     * after applying the change.
     */
    private int selectedPosition = -1;		// 当前操作的位置
    /**
     * Set just before addProduct and cleared by the productFlag observer.
     */
    private boolean requesting = false;		// 防止重复添加
    private String roomId;
    /**
     * Taken from the "from" extra, defaulting to 0; the value 1 changes the title, and 3 also
     * hides the tab row and the second page.
     */
    private int fromType;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        fromType = getIntent().getIntExtra("from",0);
        return R.layout.activity_live_room_chu_chuang_list;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setStatusBarDarkFont(this, true);

        // Without a roomId the screen closes, and the adapters and observers below are never set
        // up.
        if (getIntent() == null || !getIntent().hasExtra("roomId")) {
            ToastUtils.show("房间号获取失败");
            finish();
            return;
        }
        roomId = getIntent().getStringExtra("roomId");

        chuchuangBeans = new ArrayList<>();
        shangpinkuBeans = new ArrayList<>();
        chuchuangAdapter = new AdapterHelper();
        // The second argument is 0 for the first list and 1 for the second; fromType is passed
        // through unchanged.
        chuchuangAdapter.register(ChuChuangBean.class, new ChuChuangAdapter(this, 0, fromType));
        chuchuangList.setLayoutManager(new LinearLayoutManager(this));
        chuchuangList.setAdapter(chuchuangAdapter);
        // The observers change chuchuangBeans in place and then call notifyDataSetChanged on this
        // adapter.
        chuchuangAdapter.setItems(chuchuangBeans);

        shangpinkuAdapter = new AdapterHelper();
        shangpinkuAdapter.register(ChuChuangBean.class, new ChuChuangAdapter(this, 1, fromType));
        shangpinkuList.setLayoutManager(new LinearLayoutManager(this));
        shangpinkuList.setAdapter(shangpinkuAdapter);
        shangpinkuAdapter.setItems(shangpinkuBeans);

        getViewModel().observe(getViewModel().searchChuChuangList, new Observer<List<ChuChuangBean>>() {
            @Override
            public void onChanged(List<ChuChuangBean> wp) {
                if (wp != null) {
                    // For example, a refresh sets the counter to 1, so the old rows are cleared
                    // and the new batch is added; after load-more to page 2 the batch is appended.
                    if (chuchuangPage == 1) {
                        chuchuangBeans.clear();
                    }
                    chuchuangBeans.addAll(wp);
                    if (refreshing) {
                        srf.finishRefresh();
                    } else {
                        // An empty page during load-more rolls the counter back. If page 3 comes
                        // back empty, the counter returns to 2, so the next loadNextPage asks for
                        // page 3 again.
                        if (wp.size() == 0) {
                            srf.finishLoadMoreWithNoMoreData();
                            ToastUtils.show("暂无更多数据");
                            chuchuangPage -= 1;
                        }
                        srf.finishLoadMore();
                    }
                    // The empty view depends on the merged list, not on the size of the latest
                    // batch.
                    if (chuchuangBeans.size() < 1) {
                        chuchuangNoDataView.setVisibility(View.VISIBLE);
                    } else {
                        chuchuangNoDataView.setVisibility(View.GONE);
                    }
                    chuchuangAdapter.notifyDataSetChanged();
                }
            }
        });

        getViewModel().observe(getViewModel().zhuboSearchList, new Observer<List<ChuChuangBean>>() {
            @Override
            public void onChanged(List<ChuChuangBean> wp) {
                if (wp != null) {
                    if (shangpinkuPage == 1) {
                        shangpinkuBeans.clear();
                    }
                    shangpinkuBeans.addAll(wp);
                    if (refreshing) {
                        srf.finishRefresh();
                    } else {
                        if (wp.size() == 0) {
                            srf.finishLoadMoreWithNoMoreData();
                            ToastUtils.show("暂无更多数据");
                            shangpinkuPage -= 1;
                        }
                        srf.finishLoadMore();
                    }
                    if (shangpinkuBeans.size() < 1) {
                        shangpinkuNoDataView.setVisibility(View.VISIBLE);
                    } else {
                        shangpinkuNoDataView.setVisibility(View.GONE);
                    }
                    shangpinkuAdapter.notifyDataSetChanged();
                }
            }
        });

        // On a true result for the recorded row, that row is dropped from the first list and the
        // second list is reset to page 1.
        getViewModel().observe(getViewModel().productOptFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag && selectedPosition >= 0) {
                    chuchuangBeans.remove(selectedPosition);
                    chuchuangAdapter.notifyDataSetChanged();
                    selectedPosition = -1;
                    refreshing = true;
                    shangpinkuPage = 1;
                    shangpinkuBeans.clear();
                    shangpinkuAdapter.notifyDataSetChanged();
                    // The first list is refetched with its current page counter and keyword only
                    // when fewer than 3 rows remain. The second is always refetched from page 1
                    // with an empty keyword.
                    if (chuchuangBeans.size() < 3) {
                        viewModel.searchChuChuang(chuchuangPage, roomId, keyword);
                    }
                    viewModel.searchZhubo(shangpinkuPage, "");
                }
            }
        });

        getViewModel().observe(getViewModel().productFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Cleared on any result, true or false, so action 10 can be tried again after a
                // failure.
                requesting = false;
                if (flag && selectedPosition >= 0) {
                    shangpinkuBeans.remove(selectedPosition);
                    shangpinkuAdapter.notifyDataSetChanged();
                    selectedPosition = -1;
                    chuchuangBeans.clear();
                    chuchuangAdapter.notifyDataSetChanged();
                    chuchuangPage = 1;
                    // The mirror of the productOptFlag observer. The row leaves the second list,
                    // and the first list is cleared and refetched from page 1 with an empty
                    // keyword. The second list is reloaded only when fewer than 3 rows remain.
                    if (shangpinkuBeans.size() < 3) {
                        shangpinkuPage = 1;
                        viewModel.searchZhubo(shangpinkuPage, keyword);
                    }
                    viewModel.searchChuChuang(chuchuangPage, roomId, "");
                }
            }
        });

        getViewModel().observe(getViewModel().productOptDone, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag && selectedPosition >= 0) {
                    // 1 - value flips the flag: 0 becomes 1 and 1 becomes 0.
                    chuchuangBeans.get(selectedPosition).setIs_show(1 - chuchuangBeans.get(selectedPosition).getIs_show());
                    chuchuangAdapter.notifyDataSetChanged();
                    selectedPosition = -1;
                }
            }
        });

        initRefresh();
        // reloadData loads the current page, which is 0 at start, so this extra call also fills
        // the second list on first open.
        reloadData();
        viewModel.searchZhubo(shangpinkuPage, keyword);
    }

    @Override
    public void initView( View v) {
        // fromType 3 hides the tab row here, and below the second page is never added to the
        // pager.
        if (fromType == 1) {
            title.setText("商品带货");
        } else if (fromType == 3) {
            title.setText("橱窗商品");
            findViewById(R.id.chuchuang_type_lin).setVisibility(View.GONE);
        }
        // The dialog only informs; both buttons simply dismiss it.
        if (getIntent().getBooleanExtra("isLiveing", false)) {
            ConfirmDialog dialog = new ConfirmDialog(this, "当前正在直播中……");
            dialog.create();
            dialog.setCancelable(true);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void No() {
                    dialog.dismiss();
                }

                @Override
                public void Yes() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        List<View> views = new ArrayList<>();

        LayoutInflater inflater = getLayoutInflater();
        // Both pages inflate the same layout, but the second page's empty view is looked up by
        // nodata2 rather than nodata.
        View v1 = inflater.inflate(R.layout.chuchuang_layout, null);
        View v2 = inflater.inflate(R.layout.chuchuang_layout, null);
        chuchuangList = v1.findViewById(R.id.rvList);
        shangpinkuList = v2.findViewById(R.id.rvList);
        chuchuangNoDataView = v1.findViewById(R.id.nodata);
        shangpinkuNoDataView = v2.findViewById(R.id.nodata2);

        views.add(v1);
        // With fromType 3 the pager has one page, so getCurrentItem stays 0 and refresh and
        // load-more only touch the first list.
        if (fromType != 3) {
            views.add(v2);
        }

        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The container passed in is this same ViewPager, so removing the view from
                // viewPager directly is equivalent.
                viewPager.removeView(views.get(position));
            }

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) viewPager).addView(views.get(position));
                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page View itself as the key, so identity comparison
                // is enough.
                return arg0 == arg1;
            }

        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Only the indicator under the selected tab is visible; INVISIBLE keeps the
                // other's space in the layout.
                if (arg0 == 0) {
                    chuchuangView.setVisibility(View.VISIBLE);
                    shangpinkuView.setVisibility(View.INVISIBLE);
                } else {
                    shangpinkuView.setVisibility(View.VISIBLE);
                    chuchuangView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        viewPager.setCurrentItem(0);
        chuchuang.setOnClickListener(v3 -> viewPager.setCurrentItem(0));
        shangpinku.setOnClickListener(v4 -> viewPager.setCurrentItem(1));
        // The new keyword applies to later requests, but only the current page is reloaded now.
        seach.setOnClickListener(v4 -> {
            keyword = seachKey.getText().toString().trim();
            refreshing = true;
            reloadData();
        });
        back_img.setOnClickListener(v5 -> finish());
    }

    /**
     * The counter is incremented before the request, so page 1 becomes a request for page 2. The
     * observer rolls the counter back if that page is empty.
     */
    private void loadNextPage() {
        // The delayed runnables from initRefresh can run after unbind() has set viewPager to null.
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() == 0) {
            viewModel.searchChuChuang(++chuchuangPage, roomId, keyword);
        } else {
            viewModel.searchZhubo(++shangpinkuPage, keyword);
        }
    }

    public void initRefresh() {
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                // The reload runs 500 ms later on a Handler bound to the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshing = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 500);
            }
        });
    }

    /**
     * Only the current page's list is cleared and refetched from page 1; the other list keeps its
     * rows and counter.
     */
    private void reloadData() {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() == 0) {
            chuchuangBeans.clear();
            chuchuangAdapter.notifyDataSetChanged();
            chuchuangPage = 1;
            viewModel.searchChuChuang(chuchuangPage, roomId, keyword);
        } else {
            shangpinkuPage = 1;
            shangpinkuBeans.clear();
            shangpinkuAdapter.notifyDataSetChanged();
            viewModel.searchZhubo(shangpinkuPage, keyword);
        }
    }

    @Override
    public void onAction(int action, ChuChuangBean bean, int position) {
        selectedPosition = position;
        if (action == 1) {
            Intent intent = ActivityRouter.getIntent(this, "com.fenlatro.app.mall.CommodityDetails");
            intent.putExtra("productId", bean.getProduct_id());
            startActivity(intent);
        } else if (action == 2) {
            getViewModel().setProductOpt(bean.getProduct_id(), 1);
        } else if (action == 3) {
            getViewModel().removeProduct(bean.getProduct_id());
        } else if (action == 4) {
            getViewModel().setProductOpt(bean.getProduct_id(), 0);
        } else if (action == 7) {
            Intent intent = new Intent();
            intent.putExtra("product", bean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (action == 10) {
            // 防止重复添加
            if (requesting) {
                return;
            }
            // A second tap while addProduct is pending is dropped until the productFlag observer
            // clears the flag.
            requesting = true;
            getViewModel().addProduct(bean.getProduct_id());
        }
    }

}
