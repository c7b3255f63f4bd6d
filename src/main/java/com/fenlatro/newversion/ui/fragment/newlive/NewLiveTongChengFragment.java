/*
 * Shows a two-column staggered grid of videos for one city, fetched page by page through
 * UserVideoViewModel. When the view is created, it starts a hot-city request, sets up the grid and
 * asks for phone and location permissions. The located city, or 北京 when location fails or is
 * refused, becomes the query city and triggers page 1. Pull-to-refresh, onResume and the city
 * picker call reloadVideos, which resets page and sets refreshing, while load-more bumps page. The
 * shared refreshing flag tells the videoListData observer whether to replace videoList or append
 * to it. The same list object backs the adapter and is passed to the player screen on a tap.
 */
package com.fenlatro.newversion.ui.fragment.newlive;

import androidx.lifecycle.Observer;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.mall.db.CityImpl;
import com.fenlatro.newlivevideo.seach.SeachLiveVideoActivity;
import com.fenlatro.video.app.mainui.activity.MyLikePlayerActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.shared.base.util.LocationHelper;
import app.util.LogUtils;
import app.core.base.common.permission.PermissionCallback;
import app.citypicker.CityPickerBuilder;
import app.lib.core.citypicker.adapter.CityPickListener;
import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.ui.util.adapter.AdapterHelper;
import app.live.viewmodel2.UserVideoViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.data.cart.ApiRequestHelper;
import app.data.observer.ApiObserver;
import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.mvvm.ui.BaseFragment;
import app.ads.DensityUtil;
import app.video.showlist.util.GridSpacingDecoration;
import app.live.adapter2.VideoAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class NewLiveTongChengFragment extends BaseFragment<UserVideoViewModel> {

    @BindView(7360)
    public LinearLayout lChooseAddr;
    @BindView(8430)
    public RecyclerView rvList;
    @BindView(7372)
    public LinearLayout lNoData;
    @BindView(8629)
    public SmartRefreshLayout srl;
    @BindView(8826)
    public View top_rel;
    @BindView(8766)
    public TextView titleView;
    @BindView(8908)
    public TextView tvAddr;

    /**
     * Given to the adapter by reference through setItems, so it is only changed in place and never
     * reassigned; the observer then tells the adapter what changed.
     */
    public ArrayList<VideoShowList> videoList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; loadMore increments it before requesting, and the
     * observer steps it back when an appended page comes back empty.
     */
    public int page = 1;
    /**
     * Read by the observer to choose replace (true) or append (false); it starts true so the first
     * result replaces the empty list.
     */
    public boolean refreshing = true;
    public AdapterHelper adapter;
    /**
     * Query city for loadVideoList; it stays null until the location or denial path sets it, which
     * is why onResume skips reloading while it is empty.
     */
    public String city;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Hot cities for the picker; it is replaced as a whole when loadHotCities succeeds and
     * otherwise stays this empty list.
     */
    public List<City> cityList = new ArrayList<>();
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_new_live_tongcheng;
    }

    @Override
    public void observeData() {
        super.observeData();
        ((UserVideoViewModel) getViewModel()).observe(((UserVideoViewModel) getViewModel()).videoListData, new Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> videoShowListPageData) {
                lNoData.setVisibility(View.GONE);
                List<VideoShowList> videoShowLists = videoShowListPageData.getData();
                if (refreshing) {
                    videoList.clear();
                    videoList.addAll(videoShowLists);

                    if (srl != null)
                        srl.finishRefresh();

                    // An empty first page shows the no-data view, which was hidden at the top of
                    // this callback.
                    if (videoList.size() == 0) {
                        lNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // pos is the size before appending, so only the new rows are notified; for
                    // example, 20 existing rows and 10 new ones notify positions 20 to 29.
                    int pos = videoList.size();
                    videoList.addAll(videoShowLists);
                    // An empty appended page marks the end of the data and steps page back, so a
                    // later load-more asks for the same page number again instead of moving past
                    // it.
                    if (videoShowLists.size() == 0) {
                        if (srl != null) srl.finishLoadMoreWithNoMoreData();
                        ToastUtils.show("暂无更多数据");
                        page--;
                    }

                    if (srl != null) srl.finishLoadMore();
                    if (videoList.size() == 0) {
                        lNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyItemRangeInserted(pos, videoShowLists.size());

                }

            }
        });
    }

    /**
     * Holds the city name before suffixes are stripped, or the default; it is set alongside city
     * on every location outcome.
     */
    public String locatedCity;
    @Override
    public void initView(View v) {
        super.initView(v);
        ButterKnife.bind(this, v);
        // Status-bar padding is applied on every API level except 22.
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.LOLLIPOP_MR1) {
            top_rel.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
        // Hot cities arrive asynchronously, so a picker opened before the reply shows no hot
        // cities.
        loadHotCities();

        initRecyclerView();
        //获取电话权限、定位权限
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Both outcomes end in a page-1 request once a city is known, so the first list load waits
        // on this callback.
        checkPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                LocationHelper.startLocation(new LocationHelper.LocationCallback() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // A null fix, a zero latitude or longitude or a fix without a city counts as
                        // a failed location and falls back to the default city.
                        if(bdLocation == null || bdLocation.getCity() == null
                                || bdLocation.getLatitude() == 0 || bdLocation.getLongitude() == 0) {
                            city = "北京";
                            locatedCity = city;
                            titleView.setText(city);
                            tvAddr.setText("默认位置：" + city);
                            ((UserVideoViewModel) getViewModel()).loadVideoList("", "", page, city);
                            return;
                        }
                        // titleView keeps the full name, while tvAddr and the query get the
                        // stripped one.
                        city = bdLocation.getCity();
                        locatedCity = city;
                        titleView.setText(city);
                        // 查询时去掉行政区划后缀
                        city = city.replace("市", "");
                        city = city.replace("自治州", "");
                        city = city.replace("自治区", "");
                        tvAddr.setText("默认位置：" + city);
                        ((UserVideoViewModel) getViewModel()).loadVideoList("", "", page, city);
                    }
                }, getActivity(), true);
            }

            @Override
            public void onDenied(List<String> list) {
                city = "北京";
                locatedCity = city;
                titleView.setText(city);
                tvAddr.setText("默认位置：" + city);
                ((UserVideoViewModel) getViewModel()).loadVideoList("", "", page, city);
            }
        });
        // Load-more appends the next page and refresh starts again from page 1, both for the
        // current city.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadVideos();
            }
        });

    }

    /**
     * Switches to append mode and requests the next page; with page at 1 it requests page 2.
     */
    public void loadMore() {
        refreshing = false;
        ++page;
        ((UserVideoViewModel) getViewModel()).loadVideoList("", "", page, city);
    }

    /**
     * Drops the static location client reference and disposes the composite that was handed to the
     * hot-city observer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (LocationHelper.locationClient != null) {
            LocationHelper.locationClient = null;
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 on every resume once a city is set, such as when returning from the
        // player or the search screen; before that, nothing is requested here.
        if (!TextUtils.isEmpty(city)) {
            reloadVideos();
        }
    }

    @OnClick({7360, 7214, 6018})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.lChooseAddr) {


            // Cities come from the local city store and are sorted by their sort letters for the
            // picker's index.
            List<City> cities = new CityImpl().queryCity();
            Collections.sort(cities, new Comparator<City>() {
                @Override
                public int compare(City lhs, City rhs) {
                    return lhs.getSortLetters().compareTo(rhs.getSortLetters());
                }
            });

            CityPickerBuilder cityPickerViewOption = CityPickerBuilder.newBuilder(getActivity());
            cityPickerViewOption.setAnimEnabled(true);
            cityPickerViewOption.setAnimStyle(StyleIds.DefaultCityPickerAnimation);
            // The located-city slot shows the current query city, which after an earlier pick may
            // differ from locatedCity.
            cityPickerViewOption.setLocatedCity(new City(city, "默认位置", 0));
            cityPickerViewOption.setCities(cities);
            cityPickerViewOption.setHotCities(cityList);
            cityPickerViewOption.setPickListener(new CityPickListener() {

                @Override
                public void onPick(int code, City selectedCity) {
                    city = selectedCity.getName();

                    // 换成城市库中的完整名称
                    for (int i = 0; i < cities.size(); i++) {

                        if(cities.get(i).getName().startsWith(city)) {
                            city = cities.get(i).getName();
                        }
                    }

                    titleView.setText(city);
                    tvAddr.setText("默认位置：" + city);
                    // Picking a city restarts from page 1 in replace mode.
                    reloadVideos();
                }

                @Override
                public void onLocate() {

                }

                @Override
                public void onCancel() {

                }
            });
            cityPickerViewOption.show();
        } else if (id == ViewIds.ivSearch) {
            startActivity(new Intent(getActivity(), SeachLiveVideoActivity.class));
        } else if (id == ViewIds.back_img) {
            // Back opens the main screen and finishes the host activity rather than only leaving
            // this fragment.
            startActivity(ActivityRouter.getMainActivityIntent(getActivity()));
            getActivity().finish();
        }
    }


    public final void loadHotCities() {
        // Sends an empty parameter map and handles the reply on the main thread; only status 1
        // updates cityList.
        new ApiRequestHelper().getHotCities(new TreeMap<>()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(getActivity(), disposables) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {

                    Gson gson = new Gson();
                    // The untyped data payload is serialized to JSON and parsed back to turn it
                    // into a List<City>.
                    cityList = gson.fromJson(gson.toJson(baseEntity.getData()),new TypeToken<List<City>>() {}.getType());

                    // Every hot city gets the same type and sort letters so the picker groups them
                    // under one heading.
                    for (int i = 0; i < cityList.size(); i++) {
                        cityList.get(i).setType("热门城市");
                        cityList.get(i).setSortLetters("热门城市");
                    }
                }
            }
        });
    }


    public void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the manager does not shift items between columns on its own; the
        // scroll listener below triggers that.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(null);
        rvList.addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dp2px(getActivity(), 5.0F), true));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The array has two slots, one per span of the two-column manager.
                int[] firstVisibleItems = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                // 停止滚动且回到顶部附近时重新分配瀑布流的列
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops and either column's first visible item is position 1,
                    // span assignments are recomputed so the columns lay out again near the top.
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

        });
        rvList.setHasFixedSize(true);
        adapter = new AdapterHelper();

        adapter.register(VideoShowList.class, new VideoAdapter(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(VideoShowList videoShowList, int position) {

                LogUtils.debug("logN", "" + videoList.size());
                // The player gets the whole videoList together with the current page, city and
                // tapped position, so it can carry on from this list.
                Intent intent = new Intent(getActivity(), MyLikePlayerActivity.class);
                intent.putParcelableArrayListExtra("list", videoList);
                intent.putExtra("page", page);
                intent.putExtra("city", city);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }));

        rvList.setAdapter(adapter);

        // The adapter receives videoList itself, so the observer's in-place changes are what it
        // shows.
        adapter.setItems(videoList);

    }

    /**
     * Sets replace mode and page 1 before requesting, so the observer clears the list when the
     * result arrives.
     */
    public void reloadVideos() {
        refreshing = true;
        page = 1;
        ((UserVideoViewModel) getViewModel()).loadVideoList("", "", page, city);

    }
}
