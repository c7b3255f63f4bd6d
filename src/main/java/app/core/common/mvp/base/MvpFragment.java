/*
 * Dialog screens driven by a presenter. The presenter hands itself in through attach; this
 * fragment starts it after each view setup and detaches it on destroy. The field is null until
 * attach is called, and both start and detach are skipped then.
 */
package app.core.common.mvp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.base.mvp.BasePresenter;

/**
 * Dialog fragment with a presenter that attaches itself. Arguments are read on create
 * (parseArguments); once the view exists initViews and initEvents run and the presenter starts.
 */
public abstract class MvpFragment<P extends BasePresenter> extends DialogFragment implements MvpPresenter<P> {

    public P presenter;

    @Override
    public void attach(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
        // Runs after initViews and initEvents, so the presenter starts against a ready view; it
        // runs again on each view recreation.
        if (presenter != null) {
            presenter.start();
        }
    }

    public void parseArguments() {
    }

    public void initViews() {
    }

    public void initEvents() {
    }

    public void showMsg(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy rather than onDestroyView, so one presenter outlives view
        // recreation.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
