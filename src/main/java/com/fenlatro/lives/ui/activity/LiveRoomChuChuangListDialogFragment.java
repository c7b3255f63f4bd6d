/*
 * A full-screen dialog that shows two paged, searchable lists of ChuChuangBean items, each in a
 * RecyclerView on its own ViewPager page, filled from LiveData in LiveRoomViewModel. initView
 * builds the pages and tab switching, and initData then uses the RecyclerViews that initView
 * looked up. initData needs a roomId; it wires the adapters and observers, then asks for the first
 * page of both lists. Pull-to-refresh, load-more and search all go through refresh and loadMore,
 * which act only on the visible page. Item actions record selectedPosition and call the view
 * model; the flag observers then remove or update the item at that position and reload the lists.
 */
package com.fenlatro.lives.ui.activity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.lives.model.ChuChuangBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.core.base.mvvm.arch.BaseMvvmDialogFragment;
import app.core.base.widget.toast.ToastUtils;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.live.adapter.ChuChuangAdapter;
import app.ui.util.adapter.AdapterHelper;
import app.live.viewmodel.LiveRoomViewModel;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChuChuangListener so that both adapters route item taps into onAction.
 */
public class LiveRoomChuChuangListDialogFragment extends BaseMvvmDialogFragment<LiveRoomViewModel>
    implements ChuChuangAdapter.ChuChuangListener {

  @BindView(6018)
  ImageView back_img;

  @BindView(8766)
  TextView title;

  @BindView(8474)
  EditText seachKey;

  @BindView(8467)
  TextView seach;

  @BindView(6347)
  TextView chuchuang;

  @BindView(6352)
  View chuchuangView;

  @BindView(8542)
  TextView shangpinku;

  @BindView(8543)
  View shangpinkuView;

  @BindView(7942)
  ViewPager viewPager;

  @BindView(6348)
  SmartRefreshLayout srf;

  @BindView(6350)
  RelativeLayout chuchuangLin;
  /**
   * Each data list is the same instance passed to its adapter through setItems, so it is only
   * cleared or appended in place, and each change is followed by notifyDataSetChanged.
   */
  private List<ChuChuangBean> chuchuangData;
  private AdapterHelper chuchuangAdapter;
  private RecyclerView chuchuangList;
  private View chuchuangNoData;

  private List<ChuChuangBean> shangpinkuData;
  private View shangpinkuNoData;
  private AdapterHelper shangpinkuAdapter;
  private RecyclerView shangpinkuList;

  private String roomId;



  /**
   * Page counters start at 1, and a response that arrives while the counter is 1 replaces the list
   * instead of appending to it.
   */
  private int chuchuangPage = 1;
  private int shangpinkuPage = 1;
  /**
   * Read from the arguments in getLayoutId, defaulting to 0; the values 1 and 3 change the title,
   * 3 also hides the tab row and the second page, and the value is passed to both adapters.
   */
  private int from = 0;
  // true for a pull-to-refresh, false for a load-more request
  private boolean isRefresh = true;
  /**
   * Stays empty until the search button is pressed; it is then reused by every refresh and
   * load-more on either page.
   */
  private String searchKey = "";

  /**
   * Called from onAction for type 7, just before the dialog dismisses itself.
   */
  public interface ChuChuangSelectListener{
    void onSelect(ChuChuangBean chuChuangBean);
  }

  private ChuChuangSelectListener selectListener;

  public void setSelectListener(ChuChuangSelectListener selectListener) {
    this.selectListener = selectListener;
  }

  public static LiveRoomChuChuangListDialogFragment newInstance(String roomId,int from) {

    Bundle args = new Bundle();
    args.putInt("from", from);
    args.putString("roomId", roomId);
    LiveRoomChuChuangListDialogFragment fragment = new LiveRoomChuChuangListDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    from = getArguments().getInt("from", 0);
    return LayoutRes.activity_live_room_chu_chuang_list;
  }


  @Override
  public void initData() {
    StatusBarUtil.setColor(getActivity(),Color.WHITE);
    StatusBarUtil.setStatusBarDarkFont(getActivity(),true);
    // Without a roomId the dialog shows a toast, dismisses, and returns before any adapter or
    // observer is set up.
    if (getArguments() != null && getArguments().getString("roomId") != null) {
      roomId = getArguments().getString("roomId");
    } else {
      ToastUtils.show("房间号获取失败");
        dismiss();
      return;
    }


    chuchuangData = new ArrayList<>();
    chuchuangAdapter = new AdapterHelper();
    // The second constructor argument is 0 here and 1 for the other list, which tells the two
    // adapter instances apart.
    chuchuangAdapter.register(ChuChuangBean.class, new ChuChuangAdapter(this, 0,from));
    chuchuangList.setLayoutManager(new LinearLayoutManager(getActivity()));
    chuchuangList.setAdapter(chuchuangAdapter);
    chuchuangAdapter.setItems(chuchuangData);

    shangpinkuData = new ArrayList<>();
    shangpinkuAdapter = new AdapterHelper();
    shangpinkuAdapter.register(ChuChuangBean.class, new ChuChuangAdapter(this, 1,from));
    shangpinkuList.setLayoutManager(new LinearLayoutManager(getActivity()));
    shangpinkuList.setAdapter(shangpinkuAdapter);
    shangpinkuAdapter.setItems(shangpinkuData);

    ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).searchChuChuangList, new Observer<List<ChuChuangBean>>() {
      @Override
      public void onChanged(List<ChuChuangBean> list) {
        // For example, a load-more that asks for page 3 and gets an empty list sets no-more-data
        // and drops the counter back to 2, so the next load-more asks for page 3 again.
        if (list != null) {
          if (chuchuangPage == 1) {
            chuchuangData.clear();
          }
          chuchuangData.addAll(list);
          if (isRefresh) {
            srf.finishRefresh();
          } else {
            if (list.size() == 0) {
              srf.finishLoadMoreWithNoMoreData();
              ToastUtils.show("暂无更多数据");
              chuchuangPage--;
            }
            srf.finishLoadMore();
          }

          // The empty view is checked against the whole accumulated list, not the latest response.
          if (chuchuangData.size() < 1) {
            chuchuangNoData.setVisibility(View.VISIBLE);
          } else {
            chuchuangNoData.setVisibility(View.GONE);
          }
          chuchuangAdapter.notifyDataSetChanged();

        }
      }
    });
    ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).zhuboSearchList, new Observer<List<ChuChuangBean>>() {
      @Override
      public void onChanged(List<ChuChuangBean> list) {
        if (list != null) {
          if (shangpinkuPage == 1) {
            shangpinkuData.clear();
          }
          shangpinkuData.addAll(list);

          if (isRefresh) {
            srf.finishRefresh();
          } else {
            if (list.size() == 0) {
              srf.finishLoadMoreWithNoMoreData();
              ToastUtils.show("暂无更多数据");
              shangpinkuPage--;
            }
            srf.finishLoadMore();
          }
          if (shangpinkuData.size() < 1) {
            shangpinkuNoData.setVisibility(View.VISIBLE);
          } else {
            shangpinkuNoData.setVisibility(View.GONE);
          }
          shangpinkuAdapter.notifyDataSetChanged();

        }
      }
    });

    ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).productOptFlag, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean bool) {
        // After the item at selectedPosition is removed, the other list reloads from page 1 with
        // an empty key, and this list is queried again at its current page with the current key,
        // but only when fewer than 3 items remain.
        if (bool) {
          if (selectedPosition >= 0) {
            chuchuangData.remove(selectedPosition);
            chuchuangAdapter.notifyDataSetChanged();
            selectedPosition = -1;
            isRefresh = true;
            shangpinkuPage = 1;
            shangpinkuData.clear();
            shangpinkuAdapter.notifyDataSetChanged();
            if (chuchuangData.size() < 3) {
              ((LiveRoomViewModel) getViewModel()).searchChuChuang(chuchuangPage, roomId, searchKey);
            }
            ((LiveRoomViewModel) getViewModel()).searchZhubo(shangpinkuPage, "");
          }
        }
      }
    });
    ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).productFlag, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean bool) {
        // Cleared on every productFlag value, true or false, which reopens the type 10 path in
        // onAction.
        busy = false;
        if (bool) {
          if (selectedPosition >= 0) {
            shangpinkuData.remove(selectedPosition);
            shangpinkuAdapter.notifyDataSetChanged();
            selectedPosition = -1;
            chuchuangData.clear();
            chuchuangAdapter.notifyDataSetChanged();
            chuchuangPage = 1;
            // If fewer than 3 items remain, this list is reloaded from page 1 with the current
            // key; the other list is always reset to page 1 and reloaded with an empty key.
            if (shangpinkuData.size() < 3) {
              shangpinkuPage = 1;
              ((LiveRoomViewModel) getViewModel()).searchZhubo(1, searchKey);
            }
            ((LiveRoomViewModel) getViewModel()).searchChuChuang(chuchuangPage, roomId, "");

          }
        }
      }
    });

    ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).productOptDone, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean bool) {
        if (bool) {
          if (selectedPosition >= 0) {
            // Flips is_show between 0 and 1 in place (1 - 0 = 1, 1 - 1 = 0) instead of refetching.
            chuchuangData.get(selectedPosition).setIs_show(1 - chuchuangData.get(selectedPosition).getIs_show());
            chuchuangAdapter.notifyDataSetChanged();

            selectedPosition = -1;
          }
        }
      }
    });


    // refresh loads only the page currently shown, which is page 0 at this point, so the other
    // list is requested explicitly on the next line.
    setupRefresh();
    refresh();
    ((LiveRoomViewModel) getViewModel()).searchZhubo(shangpinkuPage, searchKey);

  }

  // index of the item the last action was taken on, -1 when none
  private int selectedPosition = -1;
  // set while an add-product request is pending
  private boolean busy = false;

  /**
   * Type codes: 1 opens product details, 2 and 4 call setProductOpt with 1 and 0, 3 calls
   * removeProduct, 7 reports the selection and dismisses, and 10 calls addProduct; any other type
   * only records the position.
   */
  @Override
  public void onAction(int type, ChuChuangBean chuchuangItem, int position) {
    // Recorded before dispatch because the productOptFlag, productFlag and productOptDone
    // observers use this index to find the item to change.
    selectedPosition = position;
    if (type == 1) {
      Intent intent = ActivityRouter.getIntent(getActivity(),
              "com.fenlatro.app.mall.CommodityDetails");
      intent.putExtra("productId", chuchuangItem.getProduct_id());
      startActivity(intent);
    } else if (type == 2) {
      ((LiveRoomViewModel) getViewModel()).setProductOpt(chuchuangItem.getProduct_id(), 1);

    } else if (type == 3) {
      ((LiveRoomViewModel) getViewModel()).removeProduct(chuchuangItem.getProduct_id());
    } else if (type == 4) {
      ((LiveRoomViewModel) getViewModel()).setProductOpt(chuchuangItem.getProduct_id(), 0);

    } else if (type == 7) {
      if (selectListener != null) {
        selectListener.onSelect(chuchuangItem);
      }
      dismiss();
    } else if (type == 10) {
      // Drops repeated add taps until the productFlag observer clears busy.
      if (busy) return;
      {
        busy=true;
      }
      ((LiveRoomViewModel) getViewModel()).addProduct(chuchuangItem.getProduct_id());

    }
  }


  @Override
  public void initView(View contentView) {



    back_img.setOnClickListener(v -> dismiss());
    if(from==1){
      title.setText("商品带货");
    }else if(from==3){
      title.setText("橱窗商品");
      contentView.findViewById(ViewIds.chuchuang_type_lin).setVisibility(View.GONE);
    }

    // Both pages are inflated from the same layout, but they look up different empty-view ids.
    List<View> pages = new ArrayList<>();
    View page1 = getLayoutInflater().inflate(LayoutRes.chuchuang_layout, null);
    View page2 = getLayoutInflater().inflate(LayoutRes.chuchuang_layout, null);
    chuchuangList=page1.findViewById(ViewIds.rvList);
    shangpinkuList=page2.findViewById(ViewIds.rvList);
    chuchuangNoData=page1.findViewById(ViewIds.nodata);
    shangpinkuNoData=page2.findViewById(ViewIds.nodata2);
    pages.add(page1);
    // When from is 3 the adapter reports a single page.
    if(from!=3) {
      pages.add(page2);
    }

    viewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return pages.size();
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pages live in the list for the dialog's lifetime, so destroying only detaches the
        // view and instantiating reattaches the same instance.
        viewPager.removeView(pages.get(position));
      }

      @NonNull
      @Override
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        viewPager.addView(pages.get(position));
        return pages.get(position);
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

        // Keeps the underline under the active tab in step with the page, whether the page changed
        // by swipe or by tapping a tab.
        if (position == 0) {
          chuchuangView.setVisibility(View.VISIBLE);
          shangpinkuView.setVisibility(View.INVISIBLE);
        } else {
          shangpinkuView.setVisibility(View.VISIBLE);
          chuchuangView.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    viewPager.setCurrentItem(0);
    chuchuang.setOnClickListener(v -> viewPager.setCurrentItem(0));
    shangpinku.setOnClickListener(v -> viewPager.setCurrentItem(1));
    // A new search trims the input and reloads only the visible page from page 1.
    seach.setOnClickListener(v -> {
      searchKey = seachKey.getText().toString().trim();
      isRefresh = true;
      refresh();
    });
  }

  public void setupRefresh() {

    // isRefresh is set at once, before the 500 ms delay, so the observers finish the matching
    // refresh or load-more state when results arrive.
    srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;

        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            loadMore();
          }
        }, 500);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;

        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            refresh();
          }
        }, 500);
      }
    });
  }


  /**
   * Returns early if the pager is not bound yet; otherwise it clears the visible list, resets its
   * counter to 1, and requests page 1.
   */
  private void refresh() {
    if (viewPager == null) return;
    if (viewPager.getCurrentItem() == 0) {
      chuchuangData.clear();
      chuchuangAdapter.notifyDataSetChanged();
      chuchuangPage = 1;
      ((LiveRoomViewModel) getViewModel()).searchChuChuang(chuchuangPage, roomId, searchKey);
    } else {
      shangpinkuPage = 1;
      shangpinkuData.clear();
      shangpinkuAdapter.notifyDataSetChanged();
      ((LiveRoomViewModel) getViewModel()).searchZhubo(shangpinkuPage, searchKey);
    }
  }

  /**
   * The counter is raised before the request, and the observer lowers it again if the page comes
   * back empty.
   */
  private void loadMore() {
    if (viewPager == null) return;
    if (viewPager.getCurrentItem() == 0) {
      chuchuangPage++;
      ((LiveRoomViewModel) getViewModel()).searchChuChuang(chuchuangPage, roomId, searchKey);

    } else {

      shangpinkuPage++;
      ((LiveRoomViewModel) getViewModel()).searchZhubo(shangpinkuPage, searchKey);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The no-title, full-screen style is set here because setStyle must run before the dialog is
    // created.
    setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.DialogFullScreen);//设置样式
  }
}
