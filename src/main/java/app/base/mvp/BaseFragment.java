/*
 * Hosts a screen whose presenter and views follow the fragment lifecycle. onAttach keeps the
 * context, and the host when it is a BaseActivity. onCreate subscribes the fragment to the default
 * EventBus and reads its arguments. onViewCreated runs initViews, then initEvents, then starts the
 * presenter. Teardown is split in two: onDestroyView dismisses the loading dialog and unbinds the
 * views, and onDestroy unsubscribes and detaches the presenter. The remaining methods are small
 * helpers for toasts, drawables, tabs, child fragments, the clipboard and opening other pages.
 */
package app.base.mvp;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.base.BaseActivity;

import java.util.ArrayList;

import app.core.base.AccountManager;
import butterknife.Unbinder;

/**
 * Fragment driven by a presenter. The subclass inflates (and binds) its view in onCreateView; the
 * base reads the argument "PARAM_DATA" into mParamData, then runs initViews and initEvents once the
 * view exists. The presenter arrives through setPresenter; bus events arrive in succeed. Other
 * screens open in ContentActivity through the targetFragment calls.
 */
public abstract class BaseFragment<P> extends Fragment {

    /**
     * Only started and detached when it implements BasePresenter, and it must be set before
     * onViewCreated or start is never called for it.
     */
    public P mPresenter;
    /**
     * Stays null when the host activity is not a BaseActivity.
     */
    public BaseActivity mActivity;
    /**
     * Set in onAttach; showMsg and clipboardText read it, so they only work while the fragment is
     * attached.
     */
    public Context context;
    /**
     * The subclass sets this when it binds its views; onDestroyView unbinds it and clears it, so a
     * second teardown does nothing.
     */
    public Unbinder mUnbinder;
    public Object mParamData;
    /**
     * True for any ArrayList argument, whatever its element type.
     */
    public boolean mIsArrayString;
    /**
     * At most one dialog is open at a time, because showLoading dismisses the previous one first.
     */
    private ProgressDialog loadingDialog;
    private String loadingTitle;

    /**
     * Only builds the intent; the caller decides how to start it.
     */
    public static Intent getParIntent(Context context, Parcelable data, String fragmentName) {
        return ActivityRouter.getPContentActivity(context, fragmentName, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // greenrobot EventBus throws on register when the class has no @Subscribe method, and
        // succeed supplies one so every subclass can register. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // isNewCreate is true on first creation and false when the fragment is restored; the base
        // reads the arguments either way.
        getBundleData(savedInstanceState == null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews and initEvents run before the presenter starts, so views and listeners already
        // exist when it first updates the screen.
        initViews();
        initEvents();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    /** Reads this fragment's argument; subclasses call it first and then take what they need. */
    public void getBundleData(boolean isNewCreate) {
        Bundle args = getArguments();
        // Without arguments, mParamData is null and mIsArrayString becomes false.
        mParamData = args == null ? null : args.get(ActivityRouter.EXTRA_DATA);
        mIsArrayString = mParamData instanceof ArrayList;
    }

    public void initViews() {
    }

    public void initEvents() {
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public boolean needAutoHide() {
        return true;
    }

    public boolean isNeedLogin() {
        return false;
    }

    public boolean isLogined() {
        return AccountManager.getInstance().getAccount() != null;
    }

    /** Bus events handed to this page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void succeed(Object data) {
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    public void showMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(int resId) {
        showMsg(getString(resId));
    }

    /** The title the next showLoading shows. */
    public void setTitle(String title) {
        loadingTitle = title;
    }

    public void showLoading() {
        hideLoading();
        // The title is null unless setTitle ran first. There is no message, the dialog is not
        // indeterminate, and the user can cancel it.
        loadingDialog = ProgressDialog.show(getActivity(), loadingTitle, null, false, true);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public int getDimension(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    public void setLeftDrawable(TextView view, int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        setLeftDrawable(view, drawableRes, drawable.getIntrinsicWidth());
    }

    public void setLeftDrawable(TextView view, int drawableRes, int size) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        // Height keeps the drawable's aspect ratio, for example a 48x24 drawable at size 24 gets
        // 24*24/48 = 12. Math.max keeps the divisor at least 1 when the intrinsic width is 0 or
        // negative.
        drawable.setBounds(0, 0, size, size * drawable.getIntrinsicHeight() / Math.max(1, drawable.getIntrinsicWidth()));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public void setRightDrawable(TextView view, int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    public void setTabModel(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /** Lets the clickable spans of the view's text take taps. */
    public void setTouchableSpan(TextView view) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setChildFragement(int containerId, Fragment fragment) {
        // Commits even after the state has been saved, without throwing, but the replacement can
        // then be lost when the fragment is restored.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void clipboardText(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public void targetFragment(String fragmentName) {
        ActivityRouter.startEmptyContentActivity(getActivity(), fragmentName);
    }

    public void targetFragment4P(String fragmentName, Parcelable data) {
        ActivityRouter.startPContentActivity(getActivity(), fragmentName, data);
    }

    public void targetFragment4P(String fragmentName, Parcelable data, int requestCode) {
        // Started from the fragment, so the result reaches this fragment's onActivityResult with
        // the given request code.
        startActivityForResult(ActivityRouter.getPContentActivity(getActivity(), fragmentName, data), requestCode);
    }

    public void targetFragment4S(String fragmentName, String data) {
        ActivityRouter.startStrContentActivity(getActivity(), fragmentName, data);
    }

    public void targetFragment4SList(String fragmentName, ArrayList<String> data) {
        startActivity(ActivityRouter.getArrayStrContentActivity(getActivity(), fragmentName, data));
    }

    /** Opens the page for a result, which comes back to onActivityResult with request code 1. */
    public void targetFragment4PForResult(String fragmentName, Parcelable data) {
        startActivityForResult(ActivityRouter.getPContentActivity(getActivity(), fragmentName, data), 1);
    }

    public void targetFragment4SForResult(String fragmentName, String data) {
        startActivityForResult(ActivityRouter.getStrContentActivity(getActivity(), fragmentName, data), 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the dialog here stops it from outliving the view it was shown over.
        hideLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; otherwise the bus keeps the destroyed fragment and
        // keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detach();
        }
    }
}
