/*
 * Runs the app's main screen, with three tabs built from the home, cart and me strings, plus the
 * session-wide background work behind it. initData builds the tab list and the fragments, and
 * initViews binds them to the ViewPager and TabLayout, so initData has to run first. onCreate also
 * decides whether to download the area tree into the local city database. Error notices that reach
 * onEventMessage are parked in pendingNotice and shown as dialogs only while the activity is not
 * paused; onResume replays them after a short delay. On each resume a logged-in user gets a
 * repeating 11-second IM connection check and, until synced, a token fetch that authorizes the
 * socket and loads notices.
 */
package com.fenlatro.app.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.fragment.mall.MallHomeFragment;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.base.fragment.me.NewMeFragment;
import com.fenlatro.app.im.ui.dialog.error.ErrorDialog;
import com.fenlatro.app.im.ui.dialog.error.ErrorUrlDialog;
import com.fenlatro.app.im.ui.view.RoundNumber;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.mall.db.CityImpl;
import com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment;
import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.app.my.beans.ActiveBean;
import com.fenlatro.app.pojo.MainTabBean;
import com.fenlatro.app.pojo.XsyConfigBean;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.fenlatro.websocket.bean.KaiboBean;
import com.fenlatro.websocket.bean.SocketNoticeBean;
import com.obsatro.app.R;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import core.shop.app.ImManager;
import core.shop.app.Reporter;
import app.remote.api.UserApi;
import app.live.base.net.http.api.callback.ApiCallback;
import app.data.observer.ApiObserver;
import app.data.cart.ApiRequestHelper;
import app.core.base.common.permission.PermissionCallback;
import app.qrcode.QrCodeHandler;
import app.core.base.common.statusbar.StatusBarUtil;
import core.shop.app.crash.CrashHandler;
import core.shop.app.im.ImLoginHelper;
import app.common.event.BusEvent;
import lib.common.module.im.event.ConnectStateEvent;
import core.shop.app.im.event.ErrorNoticeEvent;
import app.ui.dialog.FloatZhiboViewManager;
import lib.common.base.module.EventMessage;
import core.shop.app.main.adapter.MenuCallbacks;
import app.mall.spec.popup.ActiveBannerDialog;
import app.core.base.widget.toast.ToastUtils;
import app.ads.AppConfig;
import app.ads.DensityUtils;
import app.ads.FileUploader;
import app.ads.LocationPrefs;
import app.util.LogUtils;
import app.ads.NetworkChangeHandler;
import app.ads.NotificationHelper;
import core.shop.app.util.PinyinUtils;
import core.shop.app.util.ThreadPool;
import app.ads.crypto.PasswordHasher;
import core.shop.chat.ChatManager;
import core.shop.chat.ConnectStateCallback;
import app.socket.WebSocketManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Holds UI, request and notice state shared by the lifecycle methods and the anonymous callbacks
 * below. Request results are moved to the main thread with observeOn, while the checkSynTime timer
 * consumer runs on an io thread.
 */
public class MainActivity extends BaseActivity {

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;

    /**
     * Source of the area-list, socket-token and active-banner requests used by syncCities,
     * fetchToken and loadActiveBanner.
     */
    public ApiRequestHelper apiService = new ApiRequestHelper();
    /**
     * Filled by initData in display order: index 0 home, 1 cart, 2 me. A position in this list is
     * both the page index in viewPager and the tab index in tabLayout, and the last constructor
     * flag marks tabs that need a login.
     */
    public List<MainTabBean> tabs;
    public Gson gson = new Gson();
    /**
     * Last page actually shown, updated in onPageSelected. onTabSelected uses it to jump back when
     * a login-only tab is tapped while logged out.
     */
    public int tabIndex = 0;
    public NewMeFragment meFragment;

    public MallHomeFragment mallFragment;
    public ShoppingCartFragment cartFragment;

    /**
     * Passed to every ApiObserver in this class and disposed in onDestroy, so pending requests
     * stop delivering results after the activity is gone.
     */
    public CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * Requested when an EventMessage of type 26 arrives, before the live player is opened.
     */
    public String[] permissions = {
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Message 1 is sent from onResume with a delay, so a parked notice is shown only after the
     * activity has been in the foreground for that long. onDestroy removes any messages still
     * pending.
     */
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Left within the delay, the notice stays pending for the next onResume.
            if (msg.what == 1 && !paused) {
                dispatchShowDialog(MainActivity.this);
            }
        }
    };

    public BroadcastReceiver netReceiver;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Set true only when verifyToken gets status 1. While it stays false, every onResume of a
     * logged-in user calls fetchToken again.
     */
    public boolean synced = false;
    /**
     * Set in onPause and cleared in onResume. Dialogs and network handling check it so that
     * nothing is shown while the activity is in the background.
     */
    public boolean paused = false;
    /**
     * Notice waiting to be shown. showErrorDialog clears it just before showing and type 13 clears
     * it without showing, so a stored notice is displayed at most once.
     */
    public ErrorNoticeEvent pendingNotice;
    public ErrorDialog errorDialog = null;
    public ErrorUrlDialog errorUrlDialog = null;
    /**
     * Computed for each dialog in showErrorDialog and read again inside the button listener at
     * click time, so it holds the value set by the most recently built dialog.
     */
    public boolean retryable = true;
    /**
     * Created in onCreate, so it is null before that. The onSubscribe overrides in verifyToken,
     * loadSocketNoticeData and loadActiveBanner add their subscriptions here.
     */
    public CompositeDisposable disposables;
    /**
     * Handle to the single pending connection-check timer; checkSynTime disposes it before
     * starting a new one.
     */
    public Disposable synTimerDisposable;
    /**
     * Registered in initData only when IM is enabled. Only state 1 is forwarded as a
     * ConnectStateEvent; other states and other actions are ignored.
     */
    public BroadcastReceiver chatStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (action.equals("chat.connect.state.changed")) {
                final int state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    EventBus.getDefault().post(new ConnectStateEvent(state));
                }
            }
        }
    };

    /**
     * Static helpers that take the activity as an argument; the anonymous classes in this file
     * call them to reach fields and private steps.
     */
    public static void dispatchShowDialog(MainActivity mainActivity) {
        mainActivity.showErrorDialog();
    }

    public static CompositeDisposable getDisposables(MainActivity mainActivity) {
        return mainActivity.disposables;
    }

    /**
     * Returns the value just assigned, so a caller can use it inline.
     */
    public static boolean setSynced(MainActivity mainActivity, boolean z) {
        mainActivity.synced = z;
        return z;
    }

    public static void loadSocketNotice(MainActivity mainActivity) {
        mainActivity.loadSocketNoticeData();
    }

    public static Gson getGson(MainActivity mainActivity) {
        return mainActivity.gson;
    }

    public static boolean isPaused(MainActivity mainActivity) {
        return mainActivity.paused;
    }

    public static List getTabs(MainActivity mainActivity) {
        return mainActivity.tabs;
    }

    public static int getTabIndex(MainActivity mainActivity) {
        return mainActivity.tabIndex;
    }

    public static int setTabIndex(MainActivity mainActivity, int tabIndex) {
        mainActivity.tabIndex = tabIndex;
        return tabIndex;
    }

    public static boolean isLoggedIn(MainActivity mainActivity) {
        return mainActivity.isLogin();
    }

    public static MallHomeFragment getMallFragment(MainActivity mainActivity) {
        return mainActivity.mallFragment;
    }

    public static void saveCityData(MainActivity mainActivity, List list, int version) {
        mainActivity.saveCityList(list, version);
    }

    public static void postCheckSynTime(MainActivity mainActivity) {
        mainActivity.checkSynTime();
    }

    /**
     * Downloads the full area tree and, if it holds any entries, rebuilds the city database and
     * records the given version through saveCityList.
     */
    public final void syncCities(final int version) {
        final TreeMap<String, Object> params = new TreeMap<>();
        apiService
            .getAreaList(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new ApiObserver<BaseEntity>(this, requestDisposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            Gson gson = new Gson();
                            // Serializing getData back to JSON and parsing it with a TypeToken
                            // turns whatever generic structure the response holds into typed City
                            // objects with their child lists.
                            List<City> data =
                                gson.fromJson(gson.toJson(baseEntity.getData()), new TypeToken<List<City>>() {}.getType());
                            // An empty or failed response saves nothing and leaves the stored area
                            // version unchanged, so the next launch with the same config compares
                            // lower again and retries.
                            if (data != null && data.size() > 0) {
                                saveCityData(MainActivity.this, data, version);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only on first start (see onCreate), off the main thread: loads the config, collects
     * device info and uploads it.
     */
    public final void initBackgroundData() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppConfig.load();
                Map<String, Object> m = DensityUtils.getDeviceInfo("");
                Reporter.uploadDeviceInfo(MainActivity.this, m);
            }
        });
    }

    /**
     * Creates the fragments once, so the same instances are used by the pager and by applyConfig
     * and the tab listener. Cart and me are flagged as needing a login; home is not.
     */
    @Override
    public void initData() {
        mallFragment = new MallHomeFragment();
        meFragment = new NewMeFragment();
        tabs = new ArrayList<>();
        cartFragment = new ShoppingCartFragment();
        tabs.add(new MainTabBean(getString(R.string.home), R.drawable.main_tab_selector_mall_red, mallFragment, false));
        tabs.add(new MainTabBean(getString(R.string.gouwuche), R.drawable.main_tab_selector_shopp_red, cartFragment, true));
        tabs.add(new MainTabBean(getString(R.string.me), R.drawable.main_tab_selector_me_red, meFragment, true));

        // Registration depends on the same IM check that onDestroy uses before unregistering.
        if (ImManager.getInstance().isEnabled()) {
            registerReceiver(chatStateReceiver, new IntentFilter("chat.connect.state.changed"));
        }
    }

    /**
     * Polls the IM connection every 11 seconds for as long as IM is enabled. Every branch of the
     * timer callback calls checkSynTime again, so one tick schedules the next.
     */
    public final void checkSynTime() {
        if (!ImManager.getInstance().isEnabled()) {
            Log.w("MainActivity", getString(R.string.app_3_7_string_1));
            return;
        }
        Log.d("", "postDelaycheckSynTime()--");
        // Disposing the previous timer first keeps a single poll running even though onResume and
        // each tick both call this method.
        if (synTimerDisposable != null) {
            synTimerDisposable.dispose();
            synTimerDisposable = null;
        }

        synTimerDisposable =
            Observable
                .timer(11, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                Account account = AccountManager.getInstance().getAccount();

                                // With no account or no token the check is skipped and retried 11
                                // seconds later; for example, before login the method just keeps
                                // rescheduling itself.
                                if (account == null || TextUtils.isEmpty(account.getAccessToken())) {
                                    Log.d("", "account == null || account.getAccessToken = null");
                                    postCheckSynTime(MainActivity.this);
                                } else {
                                    ChatManager.getInstance()
                                        .checkConnectState(account.innerAccount, new ConnectStateCallback() {
                                                @Override
                                                public void onConnectState(int state) {
                                                    Log.d("", "postDelaycheckSynTime()--" + String.valueOf(state));
                                                    try {
                                                        // State 2 triggers an IM login before the event is
                                                        // posted. Every state is posted to EventBus so that
                                                        // subscribers see the current connection state.
                                                        if (state == 2) {
                                                            loginImSdk();
                                                            EventBus.getDefault().post(new ConnectStateEvent(state));
                                                        } else {
                                                            EventBus.getDefault().post(new ConnectStateEvent(state));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Runs after the callback whether or not posting
                                                    // threw, so the poll continues after every reported
                                                    // state.
                                                    postCheckSynTime(MainActivity.this);
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failure while reading the account or starting the check also
                                // reschedules, so one exception does not stop the poll.
                                postCheckSynTime(MainActivity.this);
                            }
                        }
                    });
    }

    /**
     * Watches connectivity and runs a NetworkChangeHandler check when the network changes or comes
     * back. Below API 21 this uses the connectivity broadcast, otherwise a NetworkCallback limited
     * to networks with internet capability.
     */
    @SuppressLint("MissingPermission")
    public void registerNetworkListener() {
        if (Build.VERSION.SDK_INT < 21) {
            IntentFilter filter = new IntentFilter();
            //监听网络状态变化
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            unregisterNetworkListener();
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Network changes that arrive while the activity is paused are dropped;
                    // nothing is queued for resume.
                    if (MainActivity.isPaused(MainActivity.this)) {
                        return;
                    }
                    NetworkChangeHandler networkChangeHandler = new NetworkChangeHandler(context, 1);
                    networkChangeHandler.check(() -> {

                    });
                }
            };
            registerReceiver(netReceiver, filter);
        } else {
            // The callback is kept in networkCallback so onDestroy can unregister it from
            // ConnectivityManager.
            unregisterNetworkListener();
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager instanceof ConnectivityManager) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                //判断当前是否可以联网
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                manager.registerNetworkCallback(builder.build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // This callback can run off the main thread, so it only reads the paused
                        // flag through isPaused.
                        if (MainActivity.isPaused(MainActivity.this)) {
                            return;
                        }
                        NetworkChangeHandler networkChangeHandler = new NetworkChangeHandler(MainActivity.this, 1);
                        networkChangeHandler.check(() -> {

                        });
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }
                });
            }
        }
    }

    /**
     * Builds and shows the dialog for pendingNotice and does nothing when there is none. A message
     * starting with "http" gets the URL dialog, any other message the plain one, and a dialog of
     * the same kind that is already open is dismissed first.
     */
    public final void showErrorDialog() {
        if (pendingNotice == null) {
            return;
        }
        // Worked example: code 10002 with a message starting with "http" goes to this branch,
        // where only 4692 and 4693 disable retry, so retryable stays true and the button only
        // closes the dialog. The same code with a plain message would force logout below.
        if (pendingNotice.message.startsWith("http")) {
            if (errorUrlDialog != null) {
                errorUrlDialog.dismissAllowingStateLoss();
            }
            errorUrlDialog = new ErrorUrlDialog();
            // These error codes log the user out instead of offering a retry
            retryable =
                4692 != pendingNotice.code
                    && 4693 != pendingNotice.code;
            errorUrlDialog.setArguments(
                ErrorDialog.newArguments(
                    pendingNotice.title,
                    pendingNotice.message,
                    retryable,
                    pendingNotice.code));
            errorUrlDialog.setOnUrlBtnClickListener(
                i -> {
                    errorUrlDialog.dismiss();
                    if (!retryable) {
                        // The session is cleared locally only after the server logout succeeds.
                        // Type 3 makes this activity finish in onEventMessage, and the login
                        // screen is opened. On failure the dialog is already gone and only the
                        // message is shown.
                        UserApi.getInstance().logout(new TreeMap<>(),
                            new ApiCallback<Boolean>(MainActivity.this) {
                                @Override
                                public void onSuccess(Boolean result) {
                                    AccountManager.logout();
                                    EventBus.getDefault().post(new EventMessage(3));
                                    startActivity(LoginFragment.getIntent(MainActivity.this));
                                    MainActivity.this.finish();
                                }

                                @Override
                                public void onFailure(String info, Boolean result, Throwable tr) {
                                    showMsg(info);
                                }
                            });
                    }
                });
            // Cleared before show, so an onResume that follows will not show the same notice
            // again.
            pendingNotice = null;
            errorUrlDialog.show(getSupportFragmentManager(), errorUrlDialog.getClass().getSimpleName());
        } else {
            Log.d("MainActivity", "showDialog()" + pendingNotice.toString());
            if (errorDialog != null) {
                errorDialog.dismissAllowingStateLoss();
            }
            errorDialog = new ErrorDialog();
            // These error codes log the user out (or force a password reset) instead of offering a retry
            retryable =
                10002 != pendingNotice.code
                    && 4692 != pendingNotice.code
                    && 4693 != pendingNotice.code
                    && 4694 != pendingNotice.code;
            errorDialog.setArguments(
                ErrorDialog.newArguments(
                    pendingNotice.title,
                    pendingNotice.message,
                    retryable,
                    pendingNotice.code));
            errorDialog.setOnBtnClickListener(
                i -> {
                    errorDialog.dismiss();
                    if (!retryable) {
                        // When the listener passes 4694, the user is sent to password retrieval
                        // and no logout call is made.
                        if (i == 4694) {
                            startActivity(RetrievePwdFragment.getIntent(MainActivity.this));
                            return;
                        }
                        UserApi.getInstance().logout(new TreeMap<>(),
                            new ApiCallback<Boolean>(MainActivity.this) {
                                @Override
                                public void onSuccess(Boolean result) {
                                    AccountManager.logout();
                                    EventBus.getDefault().post(new EventMessage(3));
                                    startActivity(LoginFragment.getIntent(MainActivity.this));
                                    MainActivity.this.finish();
                                }

                                @Override
                                public void onFailure(String info, Boolean result, Throwable tr) {
                                    showMsg(info);
                                }
                            });
                    }
                });
            pendingNotice = null;
            errorDialog.show(getSupportFragmentManager(), errorDialog.getClass().getSimpleName());
        }
    }

    /**
     * Needs tabs and both fragments from initData and the view fields set in onCreate; calling it
     * earlier would hit null fields.
     */
    @Override
    public void initViews() {
        viewPager.setAdapter(
            new MenuCallbacks(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // 返回标题，这样tablayout就有标题了
                    return tabs.get(position).getTabTitle();
                }

                @Override
                public Fragment createItem(ViewGroup container, int position) {
                    // 返回Fragment，也就绑定了tab
                    return tabs.get(position).getFragment();
                }
            });
        // Keep parent views from intercepting touch events
        viewPager.setOnTouchListener(
            (view, motionEvent) -> {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        viewPager.addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                }

                @Override
                public void onPageSelected(int i) {
                    // Only page changes update tabIndex, so a tap that is rejected for lack of a
                    // login never changes it.
                    tabIndex = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {}
            });
        // Builds one custom tab view per entry in tabs, in the same order as the pager pages, with
        // icon, title and text color. The number badge starts hidden.
        for (int i = 0; i < tabs.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null, false);
            ImageView tab_iv = (ImageView) view.findViewById(R.id.tab_iv);
            tab_iv.setImageResource(tabs.get(i).getTabLogo());
            TextView tab_tv = (TextView) view.findViewById(R.id.tab_tv);
            tab_tv.setText(tabs.get(i).getTabTitle());
            tab_tv.setTextColor(getResources().getColorStateList(R.color.main_tab_tv_color));
            RoundNumber tab_number = (RoundNumber) view.findViewById(R.id.tab_number);
            tab_number.setVisibility(View.GONE);
            tab_tv.setText(tabs.get(i).getTabTitle());
            TabLayout.Tab tabI = tabLayout.newTab();
            tabI.setCustomView(view);
            tabLayout.addTab(tabI);
        }
        tabLayout.addOnTabSelectedListener(
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    final Fragment fragment = tabs.get(position).getFragment();

                    // Worked example: on tab 0, a logged-out user taps cart at index 1. Tab 0 is
                    // selected again, which runs this method for position 0 and refreshes the
                    // mall. The login screen then opens, and tabIndex stays 0 because the pager
                    // never moved.
                    if (tabs.get(position).isNeedLogin()) {
                        if (!MainActivity.this.isLogin()) {
                            tabLayout.getTabAt(tabIndex).select();
                            startActivity(LoginFragment.getIntent(MainActivity.this));
                            return;
                        }
                    }
                    // The home page asks for fresh data every time its tab is selected, including
                    // when it is selected again after a rejected tap.
                    if (fragment instanceof MallHomeFragment) {
                        getMallFragment(MainActivity.this).requestData();
                    }
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
        // A limit equal to the tab count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(tabs.size());
        tabLayout.getTabAt(tabIndex).select();
        // applyConfig calls into meFragment and mallFragment, which only exist after initData.
        registerNetworkListener();
        loadActiveBanner();
        applyConfig();
    }

    /**
     * EventMessage types are handled by number; an ErrorNoticeEvent is stored and shown right away
     * unless the activity is paused, in which case onResume shows it later.
     */
    @Override
    public void onEventMessage(Object event) {
        if (event instanceof EventMessage) {
            int typeT = ((EventMessage) event).type;
            // Type 3 is the one posted after a successful logout from the error dialogs.
            if (typeT == 3) {
                finish();
            } else if (typeT == 26) {// 判断是否有直播信息，如果有就直接跳转到直播界面
                checkPermissions(
                    permissions,
                    new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Without a stored room id the floating live view is hidden and the
                            // player is not opened.
                            if (TextUtils.isEmpty(AppConfig.getZhiboStatusRoomId())) {
                                FloatZhiboViewManager.hideFloatZhibo(MainActivity.this);
                                return;
                            }
                            Intent intent = new Intent(MainActivity.this, LivePlayerActivity.class);
                            intent.putExtra("roomId", AppConfig.getZhiboStatusRoomId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied(List<String> denied) {
                        }
                    });
            } else if (typeT == 27) {
                Intent intent = ActivityRouter
                    .getIntent(this, "com.fenlatro.app.my.wallet.walletdetail.WalletQuanDetailActivity");
                intent.putExtra("wallet_type", "quan");
                intent.putExtra("wallet_title", "");
                intent.putExtra("type", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (typeT == 17) {
                // Type 17 selects the first tab, which also refreshes the mall through
                // onTabSelected.
                tabLayout.getTabAt(0).select();
            } else if (typeT == 12) {
                // Type 12 parks a notice with code 4694 built from local strings, and it goes
                // through the same showErrorDialog path as server notices.
                pendingNotice =
                    new ErrorNoticeEvent(getString(R.string.main_set_pwd_title), getString(R.string.main_set_pwd_content), 4694);
                if (!paused) {
                    showErrorDialog();
                }
                Log.d("MainActivity", "rxnotice force set pwd");
            } else if (typeT == 13) {
                // Type 13 drops any pending notice and closes the plain error dialog, then
                // returns; the URL dialog is left as it is.
                pendingNotice = null;
                if (errorDialog != null) {
                    errorDialog.dismissAllowingStateLoss();
                }
                Log.d("MainActivity", "rxnotice remove force set pwd");
                return;
            }
        }
        if (event instanceof ErrorNoticeEvent) {
            pendingNotice = (ErrorNoticeEvent) event;
            LogUtils.debug("MainActivity", pendingNotice + "succeed");
            if (!paused) {
                showErrorDialog();
            }
        }
    }

    /**
     * Logs into IM only when the account has a user name and an access token. It uses innerAccount
     * as the login id and a PasswordHasher hash of it as the credential.
     */
    public void loginImSdk() {
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.userName) && !TextUtils.isEmpty(account.getAccessToken())) {
            String mobile = account.innerAccount;
            String mhash = PasswordHasher.hash("" + mobile);
            ImLoginHelper.getInstance().login(this, mobile, mhash);
        }
    }

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing, so this activity and its
        // state survive a back press.
        moveTaskToBack(true);// 设置app在后台运行
    }

    /**
     * Authorizes the socket with a token from fetchToken. On status 1 it marks the session synced,
     * so later resumes skip fetchToken, and loads socket notices.
     */
    public void verifyToken(String token) {
        WebSocketManager
            .getInstance()
            .authorize(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new ApiObserver<BaseEntity>(this, requestDisposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            setSynced(MainActivity.this, true);
                            loadSocketNotice(MainActivity.this);
                        } else {
                            ToastUtils.show("");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        getDisposables(MainActivity.this).add(disposable);
                    }
                });
    }

    /**
     * Setup order matters here: the crash handler is registered first, the views are looked up
     * before super.onCreate, and the area version check runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        installCrashHandler();
        if (AppConfig.isFirstStart()) {
            initBackgroundData();
        }
        disposables = new CompositeDisposable();
        Intent intent = getIntent();
        String action = intent.getAction();

        // 处理扫描链接
        if (Intent.ACTION_VIEW.equals(action)) {
            // An activity opened from a view intent passes its data URI to the QR code handler
            // before any layout is set.
            Uri uri = intent.getData();

            if (uri != null) {
                String uriStr = uri.toString();
                if (uriStr.startsWith("")) {
                    QrCodeHandler.getInstance(this).handleQrResult(uri.toString());
                }
            }
        }
        setContentView(R.layout.activity_main);
        // Every release except API 22 gets the translucent status bar.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
        }
        // Assigned before super.onCreate, so the view fields are set before anything that runs
        // inside it.
        tabLayout = (TabLayout) findViewById(R.id.tl_main);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_main);
        super.onCreate(savedInstanceState);
        // Worked example: a stored area version of 3 and a config area_version of 5 start
        // syncCities(5). saveCityList then stores 5, so the next launch takes the default-location
        // branch. With no config, version stays 0 and a sync runs only if the stored version is
        // below 0.
        int version = 0;
        String configStr = AppConfig.getXsyConfig();
        if (!TextUtils.isEmpty(configStr)) {
            XsyConfigBean xsyConfig = gson.fromJson(configStr, XsyConfigBean.class);
            if (xsyConfig != null) {
                version = xsyConfig.getArea_version();
            } else {
                Log.e("MainActivity", "xsy config is null");
            }
        }
        if (AppConfig.getAreaVersion() < version) {
            syncCities(version);
        } else {
            applyDefaultLocation();
        }
        FileUploader.init();

        if (!TextUtils.isEmpty(getIntent().getStringExtra(""))) {
            startActivity(RetrievePwdFragment.getIntent(MainActivity.this));
        }
    }

    /**
     * Releases everything this activity registered: cached upload files, network listeners, the
     * crash handler, the chat receiver, the poll timer, both disposable sets and pending handler
     * messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("");
        FileUploader.deleteFile(new File(FileUploader.cacheDir));

        if (netReceiver != null) {
            unregisterNetworkListener();
            unregisterReceiver(netReceiver);
        }
        // Only the API 21+ branch of registerNetworkListener sets networkCallback, so this is
        // skipped on older releases.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        CrashHandler.unregister();
        if (ImManager.getInstance().isEnabled()) {
            if (chatStateReceiver != null) {
                try {
                    // Any exception from unregistering is swallowed, so teardown continues.
                    unregisterReceiver(chatStateReceiver);
                } catch (Exception e) {
                }
            }
        }
        if (synTimerDisposable != null) {
            synTimerDisposable.dispose();
        }
        if (requestDisposables != null) {
            requestDisposables.dispose();
        }
        if (delayHandler != null) {
            // Removing message 1 keeps a delayed notice from being shown after the activity is
            // destroyed.
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        AppConfig.setBackground(false);
        // Binds the current account to IM on every resume.
        ImManager.getInstance().bindAccount(this, AccountManager.getInstance().getAccount());

        if (pendingNotice != null) {
            delayHandler.removeMessages(1);
            // 0x1f4 is a 500 ms delay, and removing message 1 first keeps a single show pending
            // across quick resumes. The handler checks paused again when it fires.
            delayHandler.sendEmptyMessageDelayed(1, 0x1f4);
        }
        if (isLogin()) {
            // Restarts the 11-second poll; checkSynTime disposes any timer already running.
            checkSynTime();
            EventBus.getDefault().post(new BusEvent(105));
            if (!synced) {
                fetchToken();
            }
        }
    }

    /**
     * First step of the socket chain: fetchToken, then verifyToken, then loadSocketNoticeData.
     * Only a response with status 1 moves on, and the data is read as a single string token.
     */
    public final void fetchToken() {
        final TreeMap<String, Object> params = new TreeMap<>();
        apiService.getSocketToken(params).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new ApiObserver<BaseEntity>(this, requestDisposables) {
                @Override
                public void onSuccess(BaseEntity baseEntity) {
                    if (baseEntity.getStatus() == 1) {
                        verifyToken(baseEntity.getData().getAsString());
                    }
                }
            });
    }

    /**
     * Subscribes to socket notices and, for a notice whose content has cType "kaibo", shows a
     * system notification built from the nickname.
     */
    public final void loadSocketNoticeData() {
        WebSocketManager.getInstance().subscribeNotice("0").observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new ApiObserver<BaseEntity>(this, requestDisposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            if (baseEntity.getData() != null) {
                                // Parsing happens in two stages: the response data becomes a
                                // SocketNoticeBean, and its content field is parsed again as a
                                // KaiboBean.
                                SocketNoticeBean socketNoticeBean = getGson(MainActivity.this)
                                    .fromJson(
                                        baseEntity.getData(),
                                        SocketNoticeBean.class);
                                KaiboBean kaiboBean = getGson(MainActivity.this)
                                    .fromJson(
                                        socketNoticeBean.getContent(),
                                        KaiboBean.class);
                                if ("kaibo".equals(kaiboBean.getcType())) {
                                    NotificationHelper.getInstance().showNotification(MainActivity.this, "",
                                        kaiboBean.getNickName() + "",
                                        kaiboBean.getNickName() + "", true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        getDisposables(MainActivity.this).add(disposable);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Applies the stored config to the me and home fragments. It returns early when no config is
     * stored or it fails to parse.
     */
    public final void applyConfig() {
        if (TextUtils.isEmpty(AppConfig.getXsyConfig())) {
            return;
        }

        XsyConfigBean xsyConfigBean = null;
        try {
            xsyConfigBean = gson.fromJson(AppConfig.getXsyConfig(), XsyConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (xsyConfigBean == null) {
            return;
        }
        // A sign flag of 0 hides the sign button and any other value shows it; an offline-supply
        // flag of 0 resets the offline option, and other values leave it as it is.
        if (xsyConfigBean.getIs_enable_sign() == 0) {
            meFragment.hideSignButton();
        } else {
            meFragment.showSignButton();
        }

        if (xsyConfigBean.getIs_enable_offlinesupply() == 0) {
            meFragment.resetOpenOffline();
        }

        meFragment.setCanLive(xsyConfigBean.getLivevideo());
        // Logo values of 5 characters or fewer are ignored and the mall keeps its current logo; 6
        // or more characters are passed on.
        if (xsyConfigBean.getLogo_mobile().length() > 5) {
            mallFragment.setLogoUrl(xsyConfigBean.getLogo_mobile());
        }
    }

    /**
     * Returns the source cities, in source order, whose trimmed names produce non-empty pinyin.
     * Each one is given a sort letter, either the upper-cased first letter when it passes the
     * pattern check or "#".
     */
    public final List<City> buildSortedCities(List<City> source) {
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            City c = source.get(i);
            String pinyin = PinyinUtils.getPinyin(c.getName().trim());
            // Names that give no pinyin are left out of the result, so they are never inserted
            // into the database.
            if (pinyin == null || pinyin.length() < 1) {
                continue;
            }
            City cityModel = new City();
            String sortString = PinyinUtils.getFirstLetter(pinyin);
            if (c.getName().trim().startsWith("")) {
                sortString = "";
            }
            if (sortString.matches("")) {
                c.setSortLetters(sortString.toUpperCase());
                cityModel.setSortLetters(sortString.toUpperCase());
            } else {
                c.setSortLetters("#");
                cityModel.setSortLetters("#");
            }
            cities.add(c);
        }

        return cities;
    }

    /**
     * Asks for the current promotion and shows it in an ActiveBannerDialog only when status is 1
     * and the image is non-empty. Errors are ignored.
     */
    public final void loadActiveBanner() {
        final TreeMap<String, Object> params = new TreeMap<>();
        apiService.getActiveInfo(params).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Observer<BaseEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    getDisposables(MainActivity.this).add(d);
                }

                @Override
                public void onNext(BaseEntity baseEntity) {
                    if (baseEntity.getStatus() == 1) {
                        ActiveBean bean =
                            getGson(MainActivity.this)
                                .fromJson(
                                    getGson(MainActivity.this).toJson(baseEntity.getData()),
                                    ActiveBean.class);
                        // A missing bean or an empty image shows nothing.
                        if (bean == null || bean.getImage() == null || TextUtils.isEmpty(bean.getImage())) {
                        } else {
                            ActiveBannerDialog dialog = new ActiveBannerDialog(MainActivity.this, bean);
                            dialog.show();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Resets the stored location to the default address string and the coordinate 0.0, 0.0. It
     * runs after every city sync and when no sync is needed.
     */
    public final void applyDefaultLocation() {
        LocationPrefs.setAddress(this, getString(R.string.common_string_0));
        LocationPrefs.setLatLng(this, new LatLng(0.0, 0.0));
    }

    /**
     * Flattens the area tree into three levels. Provinces' children become cities and cities'
     * children become districts, and provinces and cities are tagged with their level. Example: 2
     * provinces with 3 cities each and 4 districts per city insert 2, 6 and 24 rows, minus any
     * names without pinyin.
     */
    public final void saveCityList(List<City> provinceList, int version) {
        List<City> cityList = new ArrayList<>();
        List<City> districtList = new ArrayList<>();

        for (int j = 0; j < provinceList.size(); j++) {
            cityList.addAll(provinceList.get(j).getChild());
            provinceList.get(j).setType("province");
        }

        for (int k = 0; k < cityList.size(); k++) {
            districtList.addAll(cityList.get(k).getChild());
            cityList.get(k).setType("city");
        }

        CityImpl cityDb = new CityImpl();
        // The whole table is wiped before inserting, so a re-sync replaces the data instead of
        // adding duplicates.
        cityDb.delAll();
        cityDb.insertCityList(buildSortedCities(provinceList));
        cityDb.insertCityList(buildSortedCities(cityList));
        cityDb.insertCityList(buildSortedCities(districtList));
        // The version is recorded only after all three levels are inserted, which marks this area
        // data as current for the check in onCreate.
        AppConfig.setAreaVersion(version);
        PreferenceManager.getDefaultSharedPreferences(this)
            .edit()
            .putBoolean("cityFrist24", false)
            .apply();
        applyDefaultLocation();
    }

    /**
     * On any reported crash, posts an error report with the throwable text and stack trace to the
     * main looper. A failure while reporting is caught and logged, so it does not throw again.
     */
    public final void installCrashHandler() {
        CrashHandler.register(new CrashHandler.CrashListener() {
            @Override
            public void onCrash(Thread thread, final Throwable throwable) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (throwable != null) {
                                Reporter
                                    .reportError(
                                        MainActivity.this,
                                        1,
                                        MainActivity.this.getString(R.string.app_string_2),
                                        "mainactivity",
                                        "100",
                                        "200",
                                        "",
                                        "",
                                        throwable.toString() + Log.getStackTraceString(throwable));
                            }
                        } catch (Throwable t) {
                            LogUtils.error("logN", t.toString());
                        }
                    }
                });
            }
        });
    }
}
