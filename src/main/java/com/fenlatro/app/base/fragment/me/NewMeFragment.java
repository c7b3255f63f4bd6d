/*
 * Drives a user profile screen: it shows account details, order-count badges, a flipping strip of
 * shipment entries and a menu whose taps open activities or web pages built on
 * ApiClientProvider.baseUrl. Each time the fragment resumes with a signed-in account, it asks the
 * view model for user info, order counts and shop stats. Results come back as ApiEvent values on
 * one observer, which routes them by tag to the matching show method. The grid adapter and the
 * list adapter share the menuBeans list. loadMenus rebuilds that list, and showUserInfo adds items
 * to it through addMenuItem, which skips duplicates. The password "pattern" flag decides whether
 * the menu is a vertical list or a grid.
 */
package com.fenlatro.app.base.fragment.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.fenlatro.app.mall.CommodityList;
import com.fenlatro.app.my.Address;
import com.fenlatro.app.my.Logistics;
import com.fenlatro.app.my.MyPattern;
import com.fenlatro.app.my.SpreadFragment;
import com.fenlatro.app.my.Web;
import com.fenlatro.app.my.beans.MeLogisticsBean;
import com.fenlatro.app.my.beans.MeMenuBean;
import com.fenlatro.app.my.checkquanma.CheckQuanMaActivity;
import com.fenlatro.app.my.dynamic.MyDynamic;
import com.fenlatro.app.my.personal_info.PersonalInfoActivity;
import com.fenlatro.app.my.quickpayrecord.QuikPayRecordActivity;
import com.fenlatro.app.my.setting.MySettingActivity;
import com.fenlatro.app.my.skill.MySkillActivity;
import com.fenlatro.app.my.skill.SkillCenterActivity;
import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.app.my.wallet.NewWalletActivity;
import com.fenlatro.app.my.wallet.walletdetail.WalletQuanDetailActivity;
import com.fenlatro.app.pojo.XsyConfigBean;
import com.fenlatro.newlivevideo.main.LiveVideoRecordActivity;
import com.obsatro.app.R;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import lib.common.base.module.EventMessage;
import core.shop.app.main.adapter.MenuCallbacks;
import app.core.common.net.http.ApiEvent;
import app.network.ApiClientProvider;
import app.core.base.common.statusbar.StatusBarUtil;
import common.app.core.module.page.mine.presenter.MePresenter;
import app.core.base.common.permission.PermissionCallback;
import app.core.base.mvvm.ui.BaseFragment;
import app.ads.AppConfig;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.ads.IntentHelper;
import common.app.core.util.PasswordDialog;
import app.core.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MePresenter is the type argument for BaseFragment; loading, logout and login state all go
 * through getViewModel().
 */
public class NewMeFragment extends BaseFragment<MePresenter> implements MenuCallbacks.MenuCallback {

    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView; outside that window the
     * bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Read once when the fragment is built, then replaced in onResume; showUserInfo copies several
     * profile fields into whatever instance is held here.
     */
    private Account account = AccountManager.getInstance().getAccount();
    @BindView(R.id.img_head_logo)
    CircularImage imgHeadLogo;
    @BindView(R.id.top_view)
    ImageView topView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gouwuche)
    TextView gouwuche;
    @BindView(R.id.rankTextView)
    TextView rankTextView;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.soucangnumTextView)
    TextView soucangnumTextView;
    @BindView(R.id.zujinumTextView)
    TextView zujinumTextView;
    @BindView(R.id.guanzhunumTextView)
    TextView guanzhunumTextView;
    @BindView(R.id.me_menu)
    RecyclerView meMenu;
    @BindView(R.id.signbtn)
    ImageView signbtn;
    @BindView(R.id.wait_pay_count)
    TextView mWaitPayCount;
    @BindView(R.id.wait_send_count)
    TextView mWaitSendCount;
    @BindView(R.id.wait_get_count)
    TextView mWaitGetCount;
    @BindView(R.id.shouhou_count)
    TextView mShouhouCount;
    @BindView(R.id.wait_rate_count)
    TextView mWaitRateCount;
    /**
     * Gets one inflated child per shipment entry from showLogistics.
     */
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    /**
     * Both adapters are handed the same menuBeans list, so setMenuLayout only swaps which adapter
     * is attached and copies no data.
     */
    private MeMenuGridAdapter gridAdapter;
    private MeMenuListAdapter listAdapter;
    /**
     * Rebuilt on each navigation tap and then started at once.
     */
    private Intent currentIntent;
    /**
     * Remembered sign-button state, 0 hidden and 1 shown, so observeData and showUserInfo can
     * apply it again once the views exist.
     */
    private int signStatus = 0;
    /**
     * Shared menu data. loadMenus clears it and adds at least four fixed items; addMenuItem
     * appends more without duplicating a code.
     */
    private List<MeMenuBean> menuBeans = new ArrayList<>();
    /**
     * Set only to true, by showUserInfo; once set, the "merchants" menu code shows a toast instead
     * of opening the business screen.
     */
    private boolean offlineShop = false;
    /**
     * Sent as the "openOffline" extra to the collection screens; in the code here it is only ever
     * set to zero.
     */
    private int openOffline;
    /**
     * Static, so a value written through setCanLive on one instance is seen by every instance; it
     * is sent as the "canLive" extra for the "merchants" code.
     */
    static int canLive;
    /**
     * Requested together before the "kaiqizhibo" menu code opens the live recording screen.
     */
    private String[] permissions = {
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The null check lets this run before initView binds the views or after onDestroyView unbinds
     * them; signStatus still keeps the choice for later.
     */
    public void showSignButton() {
        signStatus = 1;
        if (signbtn != null) {
            signbtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same null guard as showSignButton; signStatus 0 keeps the button hidden the next time
     * observeData or showUserInfo applies it.
     */
    public void hideSignButton() {
        signStatus = 0;
        if (signbtn != null) {
            signbtn.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the static field through an instance, so the value outlives this fragment instance.
     */
    public void setCanLive(int canLive) {
        this.canLive = canLive;
    }

    /**
     * A true flag gives a vertical list on listAdapter, false gives a four-column grid on
     * gridAdapter. Both adapters must already exist, or a null adapter would be attached.
     */
    private void setMenuLayout(boolean enabled) {
        if (enabled) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            meMenu.setLayoutManager(layoutManager);
            meMenu.setAdapter(listAdapter);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            meMenu.setLayoutManager(layoutManager);
            meMenu.setAdapter(gridAdapter);
        }
    }

    /**
     * Order matters here: the adapters are built first, then setMenuLayout attaches one, and only
     * then loadMenus runs, because loadMenus calls notifyDataSetChanged on whichever adapter is
     * attached.
     */
    @Override
    public void initView(View root) {
        unbinder = ButterKnife.bind(this, root);
        // The top view gets status-bar-height top padding on every API level except 22.
        if (Build.VERSION.SDK_INT != 22) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
            topView.setPadding(0, statusBarHeight, 0, 0);
        }
        // With nested scrolling off, the menu does not scroll on its own inside the page.
        meMenu.setNestedScrollingEnabled(false);
        gridAdapter = new MeMenuGridAdapter(context);
        // Whatever item the user taps in either adapter ends up in handleMenuItem, so both layouts
        // behave the same.
        gridAdapter.setData(menuBeans);
        gridAdapter.setOnItemClickListener(new MeMenuGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeMenuBean menuBean) {
                handleMenuItem(menuBean);
            }
        });

        listAdapter = new MeMenuListAdapter(context);
        listAdapter.setData(menuBeans);
        listAdapter.setOnItemClickListener(new MeMenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeMenuBean menuBean) {
                handleMenuItem(menuBean);
            }
        });

        // When the login state emits true, this opens the login screen and posts an EventMessage
        // of type 3 on the default EventBus.
        getViewModel().observe(getViewModel().loginState, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogin) {
                if (isLogin) {
                Intent intent = LoginFragment.getIntent(NewMeFragment.this.getActivity());
                startActivity(intent);
                EventBus.getDefault().post(new EventMessage(3));
                }
            }
        });

        // The same "pattern" check runs again in onActivityResult after the pattern screen
        // returns, so the layout follows changes made there.
        boolean isEnabled = PasswordDialog.getInstance(getActivity()).isEnabled("pattern");
        setMenuLayout(isEnabled);
        loadMenus();
    }

    /**
     * Clears the list first so repeated calls do not stack items, then rebuilds it from saved
     * config plus the fixed entries.
     */
    public void loadMenus() {
        menuBeans.clear();

        // Skill items are added only when a config JSON string is stored and its skill field
        // equals 1; an empty string skips the parse completely.
        String xsyConfigJson = AppConfig.getXsyConfig();
        if (!TextUtils.isEmpty(xsyConfigJson)) {
            // Gson returns null for some inputs that are not empty, such as a JSON literal null,
            // so that case is logged instead of dereferenced.
            XsyConfigBean xsyConfig = new Gson().fromJson(xsyConfigJson, XsyConfigBean.class);
            if (xsyConfig != null) {
                if (xsyConfig.getSkill() == 1) {
                    menuBeans.add(new MeMenuBean(R.mipmap.me_menu_me_jineng, R.string.app_string_22, "mySkill"));
                    menuBeans.add(new MeMenuBean(R.mipmap.me_menu_jinengjiaohuan, R.string.app_string_23, "exchangeSkill"));
                }
            } else {
                Log.e("NewMeFragment", "xsy config is null");
            }
        }

        // The fixed items always come after any skill items. For a config with skill 1 the order
        // is mySkill, exchangeSkill, shoppingCar, setting, address, exit.
        menuBeans.add(new MeMenuBean(R.mipmap.me_gouwuche, R.string.app_3_7_string_66, "shoppingCar"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_setting, R.string.app_string_25, "setting"));

        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_address, R.string.setting_tv_address, "address"));

        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_exit, R.string.jiaoxuan_tuichudl, "exit"));

        // Notifies whichever adapter setMenuLayout attached; because both share menuBeans, the
        // other adapter sees the same data when swapped in later.
        meMenu.getAdapter().notifyDataSetChanged();
    }

    private void logout() {
        getViewModel().logout();
    }

    /**
     * Dispatches on the item's string code. Each code opens a native screen, a web page under
     * baseUrl, or runs an action such as logout; a code with no case does nothing.
     */
    private void handleMenuItem(MeMenuBean menuBean) {
        switch (menuBean.getCode()) {
            case "tuiguang":
                startActivity(SpreadFragment.getIntent(context));
                break;
            case "ruanwen":
                // Web pages are baseUrl plus a hash route, and the menu item's title resource is
                // used as the page title.
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/promotion", getString(menuBean.getTitle()), null);
                break;
            case "share":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/contrive/index", getString(menuBean.getTitle()), null);
                break;
            case "mySkill":
                currentIntent = new Intent(context, MySkillActivity.class);
                getActivity().startActivity(currentIntent);
                break;
            case "exchangeSkill":
                currentIntent = new Intent(context, SkillCenterActivity.class);
                getActivity().startActivity(currentIntent);
                break;
            case "exit":
                logout();
                break;
            case "setting":
                currentIntent = new Intent(context, MySettingActivity.class);
                getActivity().startActivity(currentIntent);
                break;
            case "baobiao":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/forms", getString(menuBean.getTitle()), null);
                break;
            case "offlineorder":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/offline/takeout/order/list", getString(R.string.offline_order), null);
                break;
            case "address":
                currentIntent = new Intent(context, Address.class);
                getActivity().startActivity(currentIntent);
                break;
            case "wallet":
                currentIntent = new Intent(context, NewWalletActivity.class);
                getActivity().startActivity(currentIntent);
                break;
            case "merchants":
                // The early return skips building the intent, so an offline-shop account only ever
                // sees the toast.
                if (offlineShop) {
                    ToastUtils.show(getString(R.string.notsupport));
                    return;
                }
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.merchants.ui.home.BusinessActivity");
                // Hands the static canLive value to the business screen built by class name
                // through ActivityRouter.
                currentIntent.putExtra("canLive", canLive);
                startActivity(currentIntent);
                break;
            case "agent":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/user/agent", getString(menuBean.getTitle()), null);
                break;
            case "zhongchou_order":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/crowdfund/order/list", getString(menuBean.getTitle()), null);
                break;
            case "pingtuanorder":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/groupbuy/order", getString(menuBean.getTitle()), null);
                break;
            case "rapid_pay":
                currentIntent = new Intent(context, QuikPayRecordActivity.class);
                startActivity(currentIntent);
                break;
            case "youhuiquan":
                currentIntent = new Intent(context, WalletQuanDetailActivity.class);
                currentIntent.putExtra("wallet_type", "quan");
                currentIntent.putExtra("wallet_title", "优惠券");
                currentIntent.putExtra("type", 0);
                startActivity(currentIntent);
                break;
            case "coupon":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/offline/coupons/", getString(menuBean.getTitle()), null);
                break;
            case "helps":
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/help", getString(menuBean.getTitle()), null);
                break;
            case "service":
                IntentHelper.openCustomerService(getActivity(), "", null);
                break;
            // Request code 1 is matched in onActivityResult, which rebuilds the menu layout when
            // the pattern screen ends with RESULT_OK.
            case "pattern":
                currentIntent = new Intent(context, MyPattern.class);
                startActivityForResult(currentIntent, 1);
                break;
            case "checkquanma":
                startActivity(new Intent(context, CheckQuanMaActivity.class));
                break;
            case "kaiqizhibo":
                // The live recording screen, with type 1, opens only after every listed permission
                // is granted.
                checkPermissions(permissions, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(context, LiveVideoRecordActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    // Denial shows nothing and opens no screen.
                    @Override
                    public void onDenied(List<String> deniedList) {

                    }
                });
                break;
            case "live":
                ActivityRouter.startActivity(context, "com.fenlatro.newlivevideo.main.LiveVideoMainActivity");
                break;
            case "edu_small_video_manager":
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.newlivevideo.main.LiveVideoMainActivity");
                context.startActivity(currentIntent);
                break;
            case "friendCircles":
                currentIntent = new Intent(context, MyDynamic.class);
                getActivity().startActivity(currentIntent);
                break;
            case "shoppingCar":
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan by code. A null or empty code counts as absent, so addMenuItem never removes
     * such an item as a duplicate.
     */
    private boolean hasMenuCode(String code) {
        if (TextUtils.isEmpty(code)) return false;
        for (int i = 0; i < menuBeans.size(); i++) {
            if (code.equals(menuBeans.get(i).getCode())) return true;
        }
        return false;
    }


    /**
     * Adding a code that is already in the list is a no-op. For example, a second "agent" call
     * leaves the list size unchanged and does not notify the adapter.
     */
    private synchronized void addMenuItem(@DrawableRes int iconRes, @StringRes int titleRes, String code) {
        if (hasMenuCode(code)) return;
        menuBeans.add(new MeMenuBean(iconRes, titleRes, code));
        meMenu.getAdapter().notifyDataSetChanged();
    }

    /**
     * Ids with no case in the switch below reach default and do nothing.
     */
    @OnClick({R.id.signbtn, R.id.user_setting, R.id.all_order, R.id.userinfo_lin, R.id.daifukuan, R.id.daishouhuo, R.id.daifahuo, R.id.daipingjia, R.id.shouhou,
            R.id.shoucangLinearLayout1, R.id.shoucangLinearLayout, R.id.zujiLinearLayout, R.id.wallet, R.id.xianxiadingdan, R.id.gouwuche, R.id.kuaisumaidan,
            2131298674})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_setting:
                currentIntent = new Intent(getActivity(), MySettingActivity.class);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.signbtn:
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/user/sign", getString(R.string.sign_title), null);
                break;
            case R.id.userinfo_lin:
                currentIntent = new Intent(context, PersonalInfoActivity.class);
                startActivity(currentIntent);
                break;
            case R.id.all_order:
                // All five order buttons open the same Orders screen by class name and differ only
                // in the "pd" extra, which runs from 0 through 4.
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Orders");
                currentIntent.putExtra("pd", 0);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.daifukuan:
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Orders");
                currentIntent.putExtra("pd", 1);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.daifahuo:
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Orders");
                currentIntent.putExtra("pd", 2);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.daishouhuo:
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Orders");
                currentIntent.putExtra("pd", 3);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.daipingjia:
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Orders");
                currentIntent.putExtra("pd", 4);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.shouhou:
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/order/refund/list", getString(R.string.order_refund_shouhoutuikuan), null);
                break;
            // The two collection entries open one screen; only this one adds "type" 1, and both
            // pass openOffline.
            case R.id.shoucangLinearLayout1:
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Collection");
                currentIntent.putExtra("type", 1);
                currentIntent.putExtra("openOffline", openOffline);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.shoucangLinearLayout:
                currentIntent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Collection");
                currentIntent.putExtra("openOffline", openOffline);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.zujiLinearLayout:
                ActivityRouter.startActivity(context, "com.fenlatro.app.my.history.History");
                break;
            case R.id.wallet:
                currentIntent = new Intent(context, NewWalletActivity.class);
                getActivity().startActivity(currentIntent);
                break;
            case R.id.gouwuche:
                currentIntent = new Intent(getActivity(), CommodityList.class);
                currentIntent.putExtra("fromActivity", "shougouqu");
                startActivity(currentIntent);
                break;
            case R.id.xianxiadingdan:
                startActivity(SpreadFragment.getIntent(context));
                break;
            case R.id.kuaisumaidan:
                Web.open(context, ApiClientProvider.baseUrl + "/wap/#/forms", "数据报表", null);
                break;
            default:
                break;
        }
    }


    /**
     * Clears the value that later collection taps send as "openOffline".
     */
    public void resetOpenOffline() {
        openOffline = 0;
    }

    /**
     * The marquee calls this with an empty logistics string; the product image path goes through
     * ImageLoader.resolveUrl before it is put in the extra.
     */
    private void openLogistics(String orderId, String logistics, String productImage) {
        Intent it = new Intent(getContext(), Logistics.class);
        it.putExtra(Logistics.EXTRA_ORDER_ID, orderId);
        it.putExtra(Logistics.EXTRA_LOGISTICS_INFO, logistics);
        it.putExtra(Logistics.EXTRA_PRODUCT_IMAGE, ImageLoader.resolveUrl(productImage));
        startActivity(it);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me_new;
    }

    /**
     * Applies the remembered sign state first, then subscribes to user events for the fragment's
     * lifecycle. Every load started in onResume reports back here.
     */
    @Override
    public void observeData() {
        if (signStatus == 0) {
            signbtn.setVisibility(View.GONE);
        } else {
            signbtn.setVisibility(View.VISIBLE);
        }
        getViewModel().getUserEvents().observe(this, new Observer<ApiEvent>() {
            @Override
            public void onChanged(ApiEvent apiEvent) {
                // Status 1 routes the payload by tag. Any other status shows the event message as
                // a toast, and the payload is left alone.
                if (apiEvent.status == 1) {
                    if (apiEvent.tag.equals("userinfo")) {
                        UserInfo userInfo = (UserInfo) apiEvent.data;
                        if (userInfo != null) {
                            showUserInfo(userInfo);
                        }
                    } else if (apiEvent.tag.equals("orderinfo")) {
                        // Raw cast, with element types unchecked; showOrderCounts reads each
                        // element as a Number.
                        List counts = (List) apiEvent.data;
                        if (counts != null) {
                            showOrderCounts(counts);
                        }
                    } else if (apiEvent.tag.equals("logistics")) {
                        List<MeLogisticsBean> orders = (List<MeLogisticsBean>) apiEvent.data;
                        if (orders != null) {
                            showLogistics(orders);
                        }
                    }
                } else {
                    ToastUtils.show(apiEvent.message);
                }
            }
        });
    }

    /**
     * Adds one child per entry every time it runs; an empty list leaves the marquee exactly as it
     * was.
     */
    private void showLogistics(List<MeLogisticsBean> orders) {
        if (orders.size() > 0) {
            marqueeView.setVisibility(View.VISIBLE);
            for (int i = 0; i < orders.size(); i++) {
                // Each row shows order number, shipment text, formatted time and product image.
                // Tapping a row opens the logistics screen for that order id.
                View view = View.inflate(getActivity(), R.layout.item_dsh, null);
                TextView ordernotext = (TextView) view.findViewById(R.id.ordernotext);
                RoundImageView img = (RoundImageView) view.findViewById(R.id.img);
                TextView info = (TextView) view.findViewById(R.id.info);
                TextView time = (TextView) view.findViewById(R.id.time);
                ordernotext.setText(orders.get(i).getOrder_no());
                info.setText(orders.get(i).getLogistics_info());
                // Selecting the text view is what lets a marquee-style TextView scroll its text.
                info.setSelected(true);
                // The time value is turned into a string by concatenation before
                // DensityUtils.formatTime reads it.
                time.setText(DensityUtils.formatTime(orders.get(i).getLogistics_time() + ""));
                ImageLoader.load(context, orders.get(i).getProduct_image(), img);
                // Copied into a final local so the click listener keeps this row's bean and not
                // the loop index.
                final MeLogisticsBean bean = orders.get(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLogistics(bean.getOrder_id() + "", "", bean.getProduct_image());
                    }
                });
                marqueeView.addView(view);
            }

            // Only two or more entries flip automatically. With one entry, flipping is turned off
            // so that single row stays put.
            if (orders.size() > 1) {
                marqueeView.setAutoStart(true);
                marqueeView.startFlipping();
            } else {
                marqueeView.setAutoStart(false);
                marqueeView.stopFlipping();
            }
        }
    }

    /**
     * An empty list returns at once and leaves every badge as it was. Otherwise the list is padded
     * with zeros up to five elements, so the fixed reads at index 0 to 3 cannot run past its end.
     */
    private void showOrderCounts(List<Number> counts) {
        if (counts.size() < 1) {
            return;
        }

        int count = counts.size();
        // This changes the caller's list. For example, [3, 0] becomes [3, 0, 0, 0, 0]; the first
        // badge then shows "3" and the other three are hidden.
        for (int i = count; i < 5; ++i) {
            counts.add(0);
        }

        // A badge is shown with its number only when the value is above zero; zero or less hides
        // it with GONE.
        Number waitPayCount = counts.get(0);
        if (waitPayCount.intValue() > 0) {
            mWaitPayCount.setVisibility(View.VISIBLE);
            mWaitPayCount.setText(waitPayCount.intValue() + "");
        } else {
            mWaitPayCount.setVisibility(View.GONE);
        }

        Number waitSendCount = counts.get(1);
        if (waitSendCount.intValue() > 0) {
            mWaitSendCount.setVisibility(View.VISIBLE);
            mWaitSendCount.setText(waitSendCount.intValue() + "");
        } else {
            mWaitSendCount.setVisibility(View.GONE);
        }

        int waitReceiveCount = counts.get(2).intValue();
        if (waitReceiveCount > 0) {
            mWaitGetCount.setVisibility(View.VISIBLE);
            mWaitGetCount.setText(waitReceiveCount + "");
        } else {
            mWaitGetCount.setVisibility(View.GONE);
        }

        Number waitRateCount = counts.get(3);
        if (waitRateCount.intValue() > 0) {
            mWaitRateCount.setVisibility(View.VISIBLE);
            mWaitRateCount.setText(waitRateCount.intValue() + "");
        } else {
            mWaitRateCount.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the profile, copies several fields into the held account, then adds
     * any menu items this account qualifies for.
     */
    private void showUserInfo(UserInfo userInfo) {
        soucangnumTextView.setText(userInfo.getFav_product_num());
        guanzhunumTextView.setText(userInfo.getFav_supply_num());
        zujinumTextView.setText(userInfo.getHistory_num());
        if (TextUtils.isEmpty(userInfo.getRank_name())) {
            rankTextView.setVisibility(View.GONE);
        } else {
            rankTextView.setVisibility(View.VISIBLE);
            rankTextView.setText(userInfo.getRank_name());
        }
        name.setText(userInfo.getNickname());
        bianhao.setText("ID:" + userInfo.getUsername());

        String avatar = userInfo.getLogo();
        ImageLoader.load(context, avatar, imgHeadLogo);
        // These setters change the account object held here, which is the one AccountManager
        // returned in onResume.
        account.setIs_set_question(userInfo.getIs_set_question());
        account.setIs_shop(userInfo.getIs_shop());

        account.setQrcode(userInfo.getQrcode());
        account.setQuick_pay(userInfo.getQuick_pay());
        account.setEmail(userInfo.getEmail());

        // The sign button shows only when the server's isSign is exactly "0" and signStatus is not
        // 0. Any other isSign value, including null, hides it.
        if ("0".equals(userInfo.getIsSign()) && signStatus != 0) {
            signbtn.setVisibility(View.VISIBLE);
        } else {
            signbtn.setVisibility(View.GONE);
        }

        if (userInfo.isOfflineShop()) {
            offlineShop = true;
        }


        // A show_sg of 0 hides the gouwuche view, and any other value shows it.
        if (userInfo.show_sg == 0) {
            gouwuche.setVisibility(View.GONE);
        } else {
            gouwuche.setVisibility(View.VISIBLE);
        }

        // The index read is in range because loadMenus always leaves at least four items.
        // addMenuItem also drops duplicates, so "agent" is added at most once.
        if (userInfo.agent_type > 0 && !("agent".equals(menuBeans.get(menuBeans.size() - 1).getCode()))) {
            addMenuItem(R.mipmap.me_menu_dailishang, R.string.app_me_item_agent, "agent");
        }

        // Any non-empty is_shop value adds the live-start item, whatever that value is.
        if (!TextUtils.isEmpty(userInfo.getIs_shop())) {
            addMenuItem(R.mipmap.me_menu_zhibo, R.string.app_string_kaiqzb, "kaiqizhibo");
        }

        if (userInfo.isOfflineShop()) {
            addMenuItem(R.mipmap.me_menu_checkquanma, R.string.me_checkquanma, "checkquanma");
        }
    }


    /**
     * Only a RESULT_OK from request code 1, the pattern screen, rebuilds the menu layout; other
     * results are passed to super and nothing else happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setMenuLayout(PasswordDialog.getInstance(getActivity()).isEnabled("pattern"));
        }
    }

    /**
     * After super runs, the ButterKnife binding is released, so the bound views are null until
     * initView binds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Gets a fresh account on every resume. The three loads run only when an account exists, and
     * their results arrive through the observer set up in observeData.
     */
    @Override
    public void onResume() {
        super.onResume();
        account = AccountManager.getInstance().getAccount();
        if (account != null) {
            loadUserInfo();
            loadOrderCounts();
            loadShopStats();
        }
    }

    private void loadShopStats() {
        getViewModel().loadShopStats();
    }

    /**
     * Reacts only to EventMessage payloads; type 9 reloads order counts and every other type is
     * ignored.
     */
    @Override
    public void succeed(Object object) {
        if (!(object instanceof EventMessage)) return;
        EventMessage eventMessage = (EventMessage) object;
        switch (eventMessage.type) {
            case 9:
                loadOrderCounts();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a fixed comma-separated list of numbers 0 through 10 to the view model.
     */
    private void loadOrderCounts() {
        getViewModel().loadOrderCounts("0,1,2,3,4,5,6,7,8,9,10");
    }

    private void loadUserInfo() {
        getViewModel().loadUserInfo();
    }

}
