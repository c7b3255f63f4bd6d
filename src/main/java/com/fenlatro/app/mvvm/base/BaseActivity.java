/*
 * Base screen that wires the event bus, view binding, permission results and teardown around the
 * hook sequence in onCreate. The bus registration made in onCreate is held in a
 * CompositeDisposable and undone in onDestroy, so each instance stays registered from onCreate
 * until onDestroy. Both setContentView overloads bind ButterKnife after setting content, which is
 * why bound fields are ready by the time initView runs.
 */
package com.fenlatro.app.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.base.AccountManager;
import app.core.base.common.permission.PermissionCallback;
import app.core.base.common.permission.PermissionHelper;
import app.core.base.mvvm.viewmodel.BaseViewModel;
import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Screen with a view model of the class its type argument names. initParam runs first, then the
 * layout of getLayoutId is set and bound (subclasses that set content themselves are bound too),
 * then initView, initTitleBar (its views are looked up in initView), initData and initEvent. Bus events arrive in onEvent.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {

    /** The screens that a finished recording or live session closes together (one list app-wide). */
    public static final java.util.List<android.app.Activity> activityList = AccountManager.activityList;

    public VM viewModel;
    public Context context;
    public View mRootView;
    /**
     * Holds the disposables dropped in onDestroy; the bus registration is the first one added.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        viewModel = BaseViewModel.create(this, BaseActivity.class);
        // The bus is registered before initParam, so events posted while the screen sets up can
        // already reach onEvent.
        addSubscription(createEventSubscription());
        initParam();
        int layoutId = getLayoutId(savedInstanceState);
        // When getLayoutId returns 0, its default, nothing is inflated and none of initView,
        // initTitleBar, initData or initEvent run here; a subclass that sets content itself gets
        // only the binding from the setContentView overrides.
        if (layoutId != 0) {
            mRootView = LayoutInflater.from(this).inflate(layoutId, null);
            setContentView(mRootView);
            initView(mRootView);
            initTitleBar();
            initData();
            initEvent();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    public void initParam() {
    }

    public void initTitleBar() {
    }

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
    }

    /** Registers this screen on the bus; disposing the result unregisters it. */
    public Disposable createEventSubscription() {
        // EventBus throws if an object registers twice, hence the check; the unregister action is
        // guarded the same way, so disposing after a manual unregister does nothing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return Disposables.fromAction(() -> {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        });
    }

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public boolean isLoggedIn() {
        return AccountManager.getInstance().getAccount() != null;
    }

    public void registerObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        PermissionHelper.request(this, permissions, callback);
    }

    /**
     * Runs onGranted only when the helper reports a grant; a denial is dropped without any
     * message.
     */
    public void requestRuntimePermissions(String[] permissions, Runnable onGranted) {
        PermissionHelper.request(this, permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                onGranted.run();
            }

            @Override
            public void onDenied(java.util.List<String> denied) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper, which is how callbacks given to
        // checkPermissions and requestRuntimePermissions get answered.
        PermissionHelper.onResult(requestCode, permissions, grantResults);
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(int resId) {
        showMsg(getString(resId));
    }

    public void hideKeyboard(IBinder token) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy unregisters the screen from the bus first; after this,
        // a disposable passed to addSubscription is disposed at once by the composite.
        subscriptions.dispose();
        super.onDestroy();
    }
}
