/*
 * Base DialogFragment. It keeps its host activity from attach, calls initViews then initEvents
 * once the view exists, and unbinds ButterKnife in onDestroyView. It also offers small wrappers
 * for showing, dismissing and toasts.
 */
package base.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

/**
 * Dialog fragment whose subclass inflates (and binds) its view; initViews and initEvents run once
 * the view exists. A presenter may be handed in through setPresenter.
 */
public abstract class BaseDialog<P> extends DialogFragment {

    public P presenter;
    public FragmentActivity activity;
    public Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null before onAttach; getHostActivity instead asks the fragment again each time.
        activity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initEvents, so listeners can rely on views that are already set
        // up.
        initViews();
        initEvents();
    }

    public void initViews() {
    }

    public void initEvents() {
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Dialog getCurrentDialog() {
        return getDialog();
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Unlike dismiss, this doesn't throw once the host has saved its state.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public void showMsg(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A subclass that binds stores its Unbinder here. It is released with the view and
        // cleared, so a recreated view binds anew.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
