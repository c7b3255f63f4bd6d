/*
 * Base for dialogs whose subclass supplies a layout id. The view is inflated from that id, bound
 * with ButterKnife, and then initView and initData run in that order. On start, the window gets a
 * transparent background and a width of the screen width minus 50 dp, keeping its current height.
 * The binding is released in onDestroy.
 */
package app.base.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.DensityUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    protected int layoutId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutId = getLayoutId();
        // An id of zero or less falls back to the DialogFragment default view.
        if (layoutId > 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, on a screen 1080 px wide where 50 dp converts to 150 px, the dialog is 930
        // px wide.
        getDialog().getWindow().setLayout(dm.widthPixels - DensityUtils.dp2px(this.getContext(), 50), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first so that bound fields are set before initView and initData use
        // them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
    }

    public void showDialog(FragmentManager manager, String tag) {
        // Passes through to show, which commits its own transaction.
        show(manager, tag);
    }

    protected abstract int getLayoutId();
    protected abstract void initView(View view);
    public abstract void initData();
}
