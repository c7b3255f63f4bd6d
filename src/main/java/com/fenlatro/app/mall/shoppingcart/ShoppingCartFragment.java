/*
 * Shows the logged-in user's shopping cart, split into category tabs, with per-item selection, a
 * running price and points total, delete, collect and checkout actions, and a paged grid of
 * recommended products below it. Nearly every request goes through MallApi with the shared `event`
 * channel, and one observer set up in initEvents dispatches each response by its tag to rebuild
 * the tabs, refill the cart, apply deletions, reload after a spec edit, or append recommendations.
 * Selection lives in flags on the cart beans; setMonryAndTotal derives total, nums and ext_ids
 * from those flags, and checkout reads them. onCreateView must run before initViews, and initViews
 * before initEvents, because each one uses views or fields the previous one set.
 */
package com.fenlatro.app.mall.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.adapter.bean.ShopCarClassBean;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.mall.adapter.ProductDetailsAdapter;
import com.fenlatro.app.mall.bean.ProductExtBean;
import com.fenlatro.app.mall.bean.ShoppingCartBean_delivery_list;
import com.fenlatro.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.fenlatro.app.my.Collection;
import com.fenlatro.app.my.beans.ShoppingCartBean;
import com.fenlatro.app.my.beans.ShoppingCartBean_prdouct_list;
import com.fenlatro.app.my.beans.ShoppingCartBean_products;
import com.fenlatro.app.my.beans.ShoppingCartNotice;
import com.fenlatro.app.my.view.NoDataView;
import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.NoScrollListView;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ads.DensityUtils;
import app.base.mvp.BaseFragment;
import app.data.cart.CartRequest;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;
import app.data.observer.ApiObserver;
import app.core.common.net.http.ApiEvent;
import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.widget.toast.ToastUtils;
import com.fenlatro.app.mall.adapter.CartAdapter;
import lib.common.base.module.EventMessage;
import app.mall.spec.popup.ConfirmDialog;
import core.shop.app.main.adapter.MenuCallbacks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 购物车
 */
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener, MenuCallbacks.MenuCallback {
    public TitleBarView titleBarView;
    public NoScrollListView myListView;
    public CheckBox allCheck;
    public LinearLayout editOne;
    public RelativeLayout editTwo;
    public TextView allMoney;
    public Button setTlement;
    public View view;
    public Unbinder unbinder;

    /*底部显示*/
    public LinearLayout line_bottom;
    /*提示信息*/
    public NoDataView noView;

    public View yesView;
    public TabLayout categoryTab;
    /**
     * Cart groups for the current tab. Only the first delivery_list entry of each group is read
     * for its product rows. The adapter holds this same list object, so it is refilled with
     * clear/addAll and never reassigned.
     */
    public List<ShoppingCartBean_products> allitem = new ArrayList<ShoppingCartBean_products>();

    public CartAdapter adapter;
    /**
     * Argument for the next title-bar toggle rather than an "editing" flag: it is true in normal
     * mode, so the right click calls isEdit(true) and enters edit mode, and isEdit(true) then sets
     * it back to false.
     */
    public boolean isEdit = true;
    /**
     * Sum of the quantities of checked rows, recomputed by setMonryAndTotal; checkout is allowed
     * only while it is above zero.
     */
    public int total = 0;
    /**
     * Comma-terminated quantities of checked rows, in the same order as ext_ids. For example, rows
     * with ext ids 11 and 12 and quantities 2 and 1 give "2,1," and "11,12,".
     */
    public String nums = "";
    public String ext_ids = "";

    public Intent myIntent;
    /**
     * Cart categories from the server. When tabs are shown, a tab's position equals its index
     * here.
     */
    public List<ShopCarClassBean> classBeans = new ArrayList<ShopCarClassBean>();

    /**
     * Single result channel for all MallApi requests; responses are told apart by ApiEvent.tag in
     * the observer registered in initEvents.
     */
    public EventObservable<ApiEvent> event = new EventObservable<ApiEvent>();

    /**
     * Two-decimal format assigned in initEvents; it must exist before any total is computed.
     */
    public DecimalFormat fNum;

    /**
     * Built on first use and then reused, with only its message and listener replaced.
     */
    public ConfirmDialog myAlertDialog;
    /**
     * Cart entry and quantity held between setCart and the "getproduct_guige" response, which
     * passes them to setPeid.
     */
    public String product_ext_id = "";
    public String shangpinNum;
    public String ids;

    /**
     * Holds the collection request subscriptions and is disposed in onDestroyView.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    public View topview;


    public NoScrollGridView productsList;
    public PullToRefreshLayout refreshView;
    public ProductDetailsAdapter mAdapter;
    public List<ProductEntity> mDatas = new ArrayList();
    /**
     * Recommendation page number. Load-more increments it, and it is stepped back when a later
     * page comes back empty.
     */
    public int page = 1;
    /**
     * Used only for the collection request; every other call goes through MallApi.
     */
    public CartRequest mApi;

    {
        mApi = new CartRequest();
    }

    /**
     * Builds an ActivityRouter intent that hosts this fragment by its class name.
     */
    public static Intent getIntent(Context context) {
        return ActivityRouter.getEmptyContentIntent(context, ShoppingCartFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in `view` because initViews looks up every child from it.
        view = inflater.inflate(LayoutRes.activity_shoppingcart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing ends pending collection requests, so their success callback cannot reach a
        // view that has been destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        // On every resume while logged in, leaves edit mode (which also clears all selections) and
        // requests the cart counts again.
        super.onResume();
        if (isLogined()) {
            isEdit(false);
            MallApi.getInstance().getCartCounts(event);
        }
    }

    @Override
    public boolean isNeedLogin() {
        // Login is required unless the fragment is hosted by MainActivity.
        return !ActivityRouter.isInstanceof(getActivity(), "com.fenlatro.app.base.activity.MainActivity");
    }

    @Override
    public void initViews() {
        topview = view.findViewById(ViewIds.topview);

        titleBarView = view.findViewById(ViewIds.title_bar);
        myListView = view.findViewById(ViewIds.listview);
        allCheck = view.findViewById(ViewIds.all);//全选
        editOne = view.findViewById(ViewIds.one);
        editTwo = view.findViewById(ViewIds.two);
        allMoney = view.findViewById(ViewIds.allmoney);
        setTlement = view.findViewById(ViewIds.settlement);
        categoryTab = view.findViewById(ViewIds.category_tab);
        yesView = view.findViewById(ViewIds.yes);
        line_bottom = view.findViewById(ViewIds.line_bottom);
        noView = view.findViewById(ViewIds.no);


        productsList = view.findViewById(ViewIds.zgtuijian);//宝贝推荐
        refreshView = view.findViewById(ViewIds.refresh_views_car);
        // The refresh layout is reset here, and initJptjian needs both refreshView and
        // productsList already found.
        refreshView.reset();
        initJptjian();

        view.findViewById(ViewIds.delete).setOnClickListener(this);
        view.findViewById(ViewIds.colection).setOnClickListener(this);
        // Inside the main activity there is no back button, and the status bar is tinted to match.
        if (ActivityRouter.isInstanceof(getActivity(), "com.fenlatro.app.base.activity.MainActivity")) {
            titleBarView.setLeftBtnVisable(false);
            StatusBarUtil.setColor(getActivity(), (ViewGroup) view, -1);
        }
    }

    @Override
    public void initEvents() {
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Passes the field, so each click switches between edit mode and normal mode.
                isEdit(isEdit);
            }

            @Override
            public void onLeftClick() {
                getActivity().finish();
            }
        });
        noView.setOnNodataViewClickListener(new NoDataView.OnNodataViewClickListener() {
            @Override
            public void onCollectionClick() {

                myIntent = new Intent(getActivity(), Collection.class);
                startActivity(myIntent);

            }

            @Override
            public void onHomeClick() {
                // When already inside the main activity, EventMessage 17 is posted on the default
                // EventBus instead of starting a new activity; otherwise the main activity is
                // started and this one finishes.
                if (ActivityRouter.isInstanceof(getActivity(), ActivityRouter.getMainActivityName())) {
                    EventBus.getDefault().post(new EventMessage(17));
                } else {
                    myIntent = ActivityRouter.getMainActivityIntent(mActivity);
                    startActivity(myIntent);
                    mActivity.finish();
                }
            }
        });

        fNum = new DecimalFormat("##0.00");
        // The adapter shares allitem, so any change to that list only needs notifyDataSetChanged.
        adapter = new CartAdapter(getActivity(), allitem);
        myListView.setAdapter(adapter);
        adapter.setListener(new CartAdapter.CartListener() {
            @Override
            public void onPopupVisibilityChanged(boolean isOpenPopup) {
                // Dims the window to half opacity while an adapter popup is open and restores it
                // when the popup closes.
                if (isOpenPopup) {
                    //设置透明
                    DensityUtils.setBackgroundAlpha(0.5f, getActivity().getWindow());
                } else {
                    //取消透明
                    DensityUtils.setBackgroundAlpha(1.0f, getActivity().getWindow());
                }
            }

            @Override
            public void onDelete(String cart_ids) {
                // Goes through Delete so the login check applies, and the result comes back as
                // "del_shoppingcart".
                Delete(cart_ids);
            }

            @Override
            public void onDataChanged() {
                // Item edits in the adapter refresh the rows and recompute the totals and the
                // select-all state.
                adapter.notifyDataSetChanged();
                setMonryAndTotal();
            }
        });
        allCheck.setOnClickListener(this);
        setTlement.setOnClickListener(this);

        categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                int type = 0;
                // Falls back to type 0 when the tab position is beyond classBeans. Selections are
                // cleared first, because the incoming list replaces allitem.
                if (classBeans != null && classBeans.size() > position) {
                    type = classBeans.get(position).getType();
                }
                setChecked(false);
                getList(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        event.observe(this, new Observer<ApiEvent>() {
            @Override
            public void onChanged(ApiEvent result) {
                // Status 1 is the success path. A success with null data is ignored for every tag,
                // including deletions.
                if (result.status == 1) {
                    if (result.data == null) {
                        return;
                    }
                    if (result.tag.equals("shoppingcart_class")) {
                        if (result.data != null) {
                            // classBeans is replaced outright, and initTab rebuilds the tabs from
                            // it.
                            classBeans = (List<ShopCarClassBean>) result.data;
                            initTab();
                        }
                    } else if (result.tag.equals("shoppingcart_list")) {
                        if (result.data != null) {
                            ShoppingCartBean data = (ShoppingCartBean) result.data;
                            if (data != null) {
                                // Refilling in place keeps the adapter's reference valid. An empty
                                // result hides the bottom bar and the edit button and shows the
                                // no-data view.
                                allitem.clear();

                                if (data.getProducts() != null) {
                                    allitem.addAll(data.getProducts());
                                }
                                if (allitem.size() > 0) {
                                    titleBarView.setRightImgVisable(true);
                                    setMyVisibilitys(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    titleBarView.setRightImgVisable(false);
                                    setMyVisibilitys(false);
                                }
                            }
                        } else {
                            setMyVisibilitys(false);
                        }
                    } else if (result.tag.equals("del_shoppingcart")) {
                        // Deletion is applied locally instead of refetching: every checked row is
                        // removed, and groups left with no rows are removed too. Each index is
                        // decremented after a removal so the next element is not skipped. For
                        // example, a group whose rows are [checked, unchecked] keeps one row,
                        // while a group with a single checked row is dropped.
                        for (int i = 0; i < allitem.size(); i++) {
                            List<ShoppingCartBean_prdouct_list> delivery_list = ((ShoppingCartBean_delivery_list) allitem.get(i).getDelivery_list().get(0)).getProduct_list();
                            for (int j = 0; j < delivery_list.size(); j++) {
                                ShoppingCartBean_prdouct_list bean = delivery_list.get(j);
                                if (bean.isChildIsChecked()) {
                                    delivery_list.remove(bean);
                                    j--;
                                }
                            }
                            if (delivery_list.size() == 0) {
                                allitem.remove(i);
                                i--;
                            }
                        }
                        // Leaves edit mode, which clears selections and recomputes the now-smaller
                        // totals.
                        isEdit(false);
                        ToastUtils.show(getString(StringRes.caozuo_success));

                        // When nothing remains, the cart counts are requested again.
                        if (allitem == null || allitem.size() < 1) {
                            MallApi.getInstance().getCartCounts(event);
                        }
                    } else if (result.tag.equals("edit_shoppingcart")) {
                        if (result.data != null) {
                            isEdit(false);

                            // Reloads the list for the selected tab. The position is -1 when no
                            // tab is selected, in which case the first category is used, or type 0
                            // if there are no categories.
                            int index = categoryTab.getSelectedTabPosition();
                            int type = 0;
                            if (classBeans != null && classBeans.size() > index && index != -1) {
                                type = classBeans.get(index).getType();
                            } else if (classBeans != null && classBeans.size() >= 1) {
                                type = classBeans.get(0).getType();
                            }

                            getList(type);
                        }
                    } else if (result.tag.equals("getproduct_guige")) {
                        if (result.data != null) {
                            ProductExtBean data = (ProductExtBean) result.data;
                            // Combines the entry and quantity stored by setCart with the new
                            // spec's ext id from the response.
                            setPeid(product_ext_id, shangpinNum, data.getProduct_ext_id());
                        }
                    } else if (result.tag.equals("mallviewpageproduct")) {
                        if (result.data != null) {
                            // Page 1 replaces the recommendations and ends the pull-to-refresh;
                            // any later page appends and ends the load-more.
                            if (page == 1) {
                                mDatas.clear();
                                refreshView.finishRefresh(0);
                            } else {
                                refreshView.finishLoadMore(0);
                            }

                            List<ProductEntity> data = (List<ProductEntity>) result.data;
                            if (data == null || data.size() < 1) {
                                // An empty page steps page back, so the next load-more asks for
                                // the same page again.
                                if (page > 1) {
                                    page--;
                                }
                            }
                            mDatas.addAll(data);

                            if (mDatas == null || mDatas.size() == 00) {
                                refreshView.setVisibility(View.VISIBLE);
                            } else {
                                refreshView.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // On failure, only a recommendation request stops the matching refresh
                    // indicator; every failure then shows the server message.
                    if (result.tag.equals("mallviewpageproduct")) {
                        if (page == 1) {
                            refreshView.finishRefresh(1);
                        } else {
                            refreshView.finishLoadMore(1);
                        }
                    }
                    ToastUtils.show(result.message);
                }

            }
        });

        initJingpin();
    }

    /*获取精品推荐*/
    public void initJingpin() {
        // Always asks for page 1 and leaves the page field unchanged.
        MallApi.getInstance().getProductPage(event, 1, "");
    }


    /**
     * Collects the product_ext_id of every checked row, each followed by a comma. For example,
     * checked ids 5 and 9 give "5,9,", and nothing checked gives an empty string.
     */
    private String getIds() {
        int size = allitem.size();
        String ids = "";
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products group = allitem.get(i);
            List<ShoppingCartBean_prdouct_list> childView = ((ShoppingCartBean_delivery_list) group.getDelivery_list().get(0)).getProduct_list();
            int item_size = childView.size();
            for (int j = 0; j < item_size; j++) {
                ShoppingCartBean_prdouct_list item = childView.get(j);
                if (item.isChildIsChecked())
                    ids = ids + item.getProduct_ext_id() + ",";
            }
        }
        return ids;
    }

    private void Delete(String cart_ids) {
        if (!isLogined()) {
            return;
        }
        // The result arrives on `event` as "del_shoppingcart".
        MallApi.getInstance().deleteShoppingCart(cart_ids, event);
    }

    //收藏商品
    private void Colection(String product_ids) {
        Map<String, String> data = new TreeMap<>();
        data.put("", "0");
        data.put("", product_ids + "");//商品id
        // Unlike the other requests, this one uses mApi directly. It is observed on the main
        // thread, tied to mDisposable, and shows a toast only when the response status is 1.
        mApi.addCollection(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(getActivity(), mDisposable) {
                    @Override
                    public void onSuccess(final BaseEntity response) {
                        if (response.getStatus() == 1) {
                            ToastUtils.show(StringRes.caozuo_success);
                        }
                    }
                });
    }

    /**
     * 初始金额
     */
    public void setMonryAndTotal() {
        // Recomputes everything from the checked flags: monty sums sell_price times quantity,
        // money sums score times quantity, and selectgroup counts checked groups. For example, one
        // checked row with price "12.5", score "0" and quantity "2" gives monty 25.0, total 2,
        // nums "2," and a displayed cash amount of "25.00". All three values are parsed from
        // strings.
        float monty = 0;
        float money = 0;
        int selectgroup = 0;
        total = 0;
        nums = "";
        ext_ids = "";
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products group = allitem.get(i);
            if (group.isGroupIsChecked()) selectgroup++;

            List<ShoppingCartBean_prdouct_list> childView = ((ShoppingCartBean_delivery_list) group.getDelivery_list().get(0)).getProduct_list();
            int item_size = childView.size();
            for (int j = 0; j < item_size; j++) {
                ShoppingCartBean_prdouct_list item = childView.get(j);
                if (item.isChildIsChecked()) {
                    monty = monty + Float.parseFloat(item.getSell_price()) * Float.parseFloat(item.getTotal_num());
                    money = money + Float.parseFloat(item.getScore()) * Float.parseFloat(item.getTotal_num());
                    total = total + Integer.parseInt(item.getTotal_num());
                    nums = nums + item.getTotal_num() + ",";
                    ext_ids = ext_ids + item.getProduct_ext_id() + ",";
                }
            }
        }
        // When points are involved, the label shows the points sum, followed by the cash sum only
        // if that is also above zero; otherwise only the cash sum is shown.
        if (money > 0) {
            allMoney.setText(getString(StringRes.mall_sorce) + fNum.format(money));
            if (monty > 0) {
                allMoney.setText(getString(StringRes.mall_sorce) + fNum.format(money) + "" + fNum.format(monty));
            }
        } else {
            allMoney.setText("" + fNum.format(monty));
        }

        setTlement.setText(getString(StringRes.shop_string_48));

        // Select-all is ticked only when every group is checked and there is at least one group.
        if (selectgroup == allitem.size() && selectgroup != 0) {
            allCheck.setChecked(true);
        } else {
            allCheck.setChecked(false);
        }
    }


    /**
     * Sets the edit flag on every group for the adapter to render, clears every selection, and
     * swaps the two bottom bars.
     */
    private void isEdit(boolean isChecked) {
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products group = allitem.get(i);
            group.setGroupIsEdit(isChecked);
        }

        // This has to come before the edit-mode branch, because setChecked recomputes totals and
        // rewrites the total and button text, which edit mode then blanks and relabels.
        setChecked(false);
        if (isChecked) {
            editOne.setVisibility(View.GONE);
            editTwo.setVisibility(View.VISIBLE);
            isEdit = false;
            titleBarView.setRightText(getString(StringRes.mall_209));
            titleBarView.setRightTextColor(getResources().getColor(ColorResources.default_stress_color));

            allMoney.setText("");
            setTlement.setText(getString(StringRes.mall_jiesuan));
        } else {
            editTwo.setVisibility(View.GONE);
            editOne.setVisibility(View.VISIBLE);
            isEdit = true;
            titleBarView.setRightText(getString(StringRes.addr_edit));
            titleBarView.setRightTextColor(getResources().getColor(ColorResources.default_text_color));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Applies one flag to every group and every row, keeps the select-all box in step, and
     * recomputes the totals.
     */
    private void setChecked(boolean falg) {
        int size = allitem.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartBean_products group = allitem.get(i);
            group.setGroupIsChecked(falg);
            List<ShoppingCartBean_prdouct_list> childView = ((ShoppingCartBean_delivery_list) group.getDelivery_list().get(0)).getProduct_list();
            int item_size = childView.size();
            for (int j = 0; j < item_size; j++) {
                ShoppingCartBean_prdouct_list item = childView.get(j);
                item.setChildIsChecked(falg);
            }
        }
        allCheck.setChecked(falg);
        setMonryAndTotal();
    }

    private void setPeid(String prod_id, String num, String prod_pei_id) {
        if (!isLogined()) {
            return;
        }

        // The result arrives as "edit_shoppingcart", which reloads the current tab's list.
        MallApi.getInstance().editShoppingCart(prod_id, num, prod_pei_id, event);
    }

    private void getInfo(String prod_id, String prod_pei_id) {
        if (!isLogined()) {
            return;
        }

        // The result arrives as "getproduct_guige", which then calls setPeid.
        MallApi.getInstance().getProductSpec(prod_id, prod_pei_id, event);
    }

    private void setMyVisibilitys(boolean visibility) {
        // The bottom bar and the edit text are shown only while the cart has rows; otherwise the
        // no-data view is shown instead.
        if (visibility) {
            line_bottom.setVisibility(View.VISIBLE);
            noView.setVisibility(View.GONE);
            titleBarView.setRightTextVisable(true);
        } else {
            line_bottom.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
            titleBarView.setRightTextVisable(false);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.all) {
            // The checkbox has already toggled by the time of the click, so its new state is
            // applied to every row.
            if (allCheck.isChecked()) {
                setChecked(true);
            } else {
                setChecked(false);
            }
            adapter.notifyDataSetChanged();
        } else if (id == ViewIds.delete) {//删除
            ids = getIds();
            // A length above 1 means at least one id plus its trailing comma.
            if (ids.length() > 1) {
                showYesNo(0, ids);
            }
        } else if (id == ViewIds.colection) {
            ids = getIds();
            if (ids.length() > 1) {
                showYesNo(1, ids);
            }
        } else if (id == ViewIds.settlement) {
            // The trailing commas are stripped before the two lists are passed on, and selections
            // are cleared after the order screen is launched.
            if (total > 0) {
                myIntent = new Intent(getActivity(), ConfirmOrderNewActivity.class);
                myIntent.putExtra("nums", nums.substring(0, nums.length() - 1));
                myIntent.putExtra("", ext_ids.substring(0, ext_ids.length() - 1));
                myIntent.putExtra("buy_type", 2);
                startActivity(myIntent);

                setChecked(false);
            } else {
                ToastUtils.show("");
            }
        }
    }

    /**
     * type 0 deletes and any other value collects.
     */
    private void showYesNo(int type, String ids) {
        String content = "";
        if (type == 1) {
            content = "";
        } else {
            content = "";
        }
        if (myAlertDialog == null) {
            myAlertDialog = new ConfirmDialog(getActivity(), content);
            myAlertDialog.create();
        } else {
            myAlertDialog.setMessage(content);
        }
        // The listener is replaced on every call, so Yes acts on the latest type and ids, with the
        // trailing comma removed.
        myAlertDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                myAlertDialog.dismiss();
            }

            @Override
            public void Yes() {
                myAlertDialog.dismiss();
                if (type == 0) {
                    Delete(ids.substring(0, ids.length() - 1));
                } else {
                    Colection(ids.substring(0, ids.length() - 1));
                }
            }
        });
        myAlertDialog.show();
    }

    /**
     * Tabs are shown only for two or more categories. Adding the first tab to an empty TabLayout
     * selects it, which fires onTabSelected and loads its list. With fewer than two categories, no
     * tab fires, so the list is loaded here directly: the only category's type, or 0 when there
     * are none.
     */
    private void initTab() {
        categoryTab.removeAllTabs();
        // 如果服务器返回的是空，隐藏分类
        categoryTab.setVisibility(View.GONE);

        if (classBeans != null && classBeans.size() >= 2) {
            categoryTab.setVisibility(View.VISIBLE);
            for (int i = 0; i < classBeans.size(); i++) {
                View itemView = LayoutInflater.from(mActivity).inflate(LayoutRes.shopingcar_class_item, null, false);
                View view = itemView.findViewById(ViewIds.left_view);
                ImageView choose = itemView.findViewById(ViewIds.product_choose);
                TextView name = itemView.findViewById(ViewIds.category_name);
                name.setTextColor(getResources().getColorStateList(ColorResources.main_tab_category_color));
                choose.setImageResource(DrawableRes.main_tabcategory_selector);

                name.setText(classBeans.get(i).getName());
                // Only the last tab shows its left_view.
                if (i == classBeans.size() - 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }

                TabLayout.Tab tab = categoryTab.newTab();
                tab.setCustomView(itemView);
                categoryTab.addTab(tab);
            }

            //设置平分模式
            if (classBeans.size() <= 4) {
                categoryTab.setTabMode(TabLayout.MODE_FIXED);
            } else {
                categoryTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } else {
            if (classBeans != null && classBeans.size() >= 1) {
                getList(classBeans.get(0).getType());
            } else {
                getList(0);
            }
        }
    }

    private void getList(int state) {
        // The category type is sent as a string, and the result arrives as "shoppingcart_list".
        if (isLogined()) {
            MallApi.getInstance().getCartList(state + "", event);
        }
    }



    private void initJptjian() {
        // Only load-more is handled; pull-down does nothing here, and the first page comes from
        // initJingpin.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page += 1;
                loadMore();
            }
        });
        mAdapter = new ProductDetailsAdapter(getActivity());
        // The adapter shares mDatas, so the observer appends to it and only calls
        // notifyDataSetChanged.
        mAdapter.setData(mDatas);
        productsList.setAdapter(mAdapter);
    }

    public void loadMore() {
        MallApi.getInstance().getProductPage(event, page, "");
    }

    public void setCart(String product_ext_id, String chooseId, String shangpinNum, String productId) {
        // Stores the entry and quantity for the later "getproduct_guige" response, then requests
        // the spec for the chosen option.
        this.product_ext_id = product_ext_id;
        this.shangpinNum = shangpinNum;
        // 获取规格
        getInfo(productId, chooseId);
    }

    @Override
    public void succeed(Object params) {
        if (params instanceof ShoppingCartNotice) {
            ShoppingCartNotice msg = (ShoppingCartNotice) params;
            setCart(msg.product_ext_id, msg.chooseid, msg.num, msg.product_id);
        }
    }

}
