/*
 * Base for screens built as fragments. It gets the view model from the fragment's store and is
 * registered with the default EventBus from onCreate to onDestroy. It can inflate and bind a
 * layout, then runs a fixed chain of setup hooks each time a view is created. It also keeps the
 * attached context for toasts, holds one loading dialog at a time, looks up the account through
 * AccountManager, and routes permission requests through PermissionHelper, with results coming
 * back in onRequestPermissionsResult.
 */
package app.core.base.mvvm.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenlatro.app.lg4e.entity.Account;


import app.core.base.AccountManager;
import app.core.base.common.permission.PermissionCallback;
import app.core.base.common.permission.PermissionHelper;
import app.core.base.mvvm.viewmodel.BaseViewModel;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a view model of the class its type argument names. initParams runs on create; the
 * layout of getLayoutId is inflated and bound; then initView (for that layout), initData,
 * observeData, loadData and initEvents run. onFirstVisible runs on the first resume; bus events
 * arrive in succeed.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    public VM viewModel;
    /**
     * Set in onAttach and null before attachment, so showMsg needs an attached fragment.
     */
    public Context context;
    private Unbinder unbinder;
    /**
     * Not saved in state: a recreated fragment runs onFirstVisible again, but a view rebuilt from
     * the back stack does not.
     */
    private boolean firstVisible = true;
    /**
     * Set once a layout is inflated here and never cleared, so it stays true for later views of
     * the same instance.
     */
    private boolean inflatedHere;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing BaseFragment.class stops the superclass walk here, so a subclass with no type
        // argument below this class gets a null view model.
        viewModel = BaseViewModel.create(this, BaseFragment.class);
        // EventBus requires a @Subscribe method on a registered object; succeed supplies one, so
        // subclasses without their own can still register, and events arrive even before any view
        // exists.
        EventBus.getDefault().register(this);
        initParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId(inflater, container, savedInstanceState);
        // A layout id of 0 means the subclass builds its own view: the Fragment default is used,
        // nothing is bound and unbinder stays null.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        inflatedHere = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView is for the layout inflated here: a fragment that builds its own view in
        // onCreateView sets that view up itself.
        if (inflatedHere) {
            initView(view);
        }
        // These four run on every view creation, including a return from the back stack, always in
        // this order: data setup, observers, loading, then listeners.
        initData();
        observeData();
        loadData();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstVisible) {
            // Cleared before the callback, so it fires once per instance.
            firstVisible = false;
            onFirstVisible();
        }
    }

    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    public void initParams() {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void observeData() {
    }

    public void loadData() {
    }

    public void initEvents() {
    }

    public void onFirstVisible() {
    }

    /**
     * With EventBus's default event inheritance, a subscriber on Object receives every event
     * posted to the default bus, delivered on the main thread; subclasses override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void succeed(Object event) {
    }

    public VM getViewModel() {
        return viewModel;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Account getLoginAccount() {
        return AccountManager.getInstance().getAccount();
    }

    public boolean isLogined() {
        return getLoginAccount() != null;
    }

    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        // The result reaches PermissionHelper through onRequestPermissionsResult below.
        PermissionHelper.request(this, permissions, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onResult(requestCode, permissions, grantResults);
    }

    public void showMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        // Dismisses any earlier dialog first, so at most one is held; the new dialog can be
        // cancelled by the user.
        hideLoading();
        loadingDialog = ProgressDialog.show(getActivity(), null, message, false, true);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog is dismissed with the view so its window does not outlive the screen;
        // unbinder is null when no layout was inflated here.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
