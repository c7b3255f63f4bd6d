/*
 * Gives dialog screens a view model from the fragment's own store, so the same instance comes back
 * when the fragment is recreated, and ButterKnife field binding that lasts only as long as the
 * view. Subclasses supply the layout id and may override the two setup hooks.
 */
package app.core.base.mvvm.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment with a view model of the class its type argument names: the layout of
 * getLayoutId is inflated and bound, then initView and initData run.
 */
public abstract class BaseMvvmDialogFragment<VM extends BaseViewModel> extends DialogFragment {

    private VM viewModel;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // create walks up from the runtime class to the first parameterised superclass: for X
        // extends ChatDialog extends BaseMvvmDialogFragment<ChatVM> it skips X and reads ChatVM;
        // with no type argument before this class the view model stays null.
        viewModel = BaseViewModel.create(this, BaseMvvmDialogFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs before initData, so data setup can already use the bound views.
        initData();
    }

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initView(View view) {
    }

    public void initData() {
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView, so the fields no longer point at the destroyed
        // view.
        unbinder.unbind();
    }
}
