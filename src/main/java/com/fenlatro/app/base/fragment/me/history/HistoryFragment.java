/*
 * Shows a browsing-history list with a top bar offering back and delete. Delete shows or hides a
 * bottom panel that is added straight to the window through WindowManager, not placed in the
 * fragment's layout. The presenter reaches the list and the panel through getHistoryList and
 * getBottomView. onDestroyView takes the panel off the window if it is still attached.
 */
package com.fenlatro.app.base.fragment.me.history;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

import app.base.mvp.BaseFragment;
import shop.core.app.ui.fragment.me.history.HistoryPresenter;
import shop.core.app.ui.fragment.me.history.HistoryPresenterImpl;
import shop.core.app.ui.fragment.me.history.HistoryView;

public class HistoryFragment extends BaseFragment<HistoryPresenter> implements HistoryView {
    public HistoryPresenter presenter;
    /**
     * Holds 1 while the bottom panel is detached and -2 while it is attached. toggleBottomView
     * flips it with bitwise NOT, since ~1 is -2 and ~(-2) is 1.
     */
    public int state = 1;
    @BindView(R.id.history_topbar)
    public TopBackBar mHistoryTopbar;
    @BindView(R.id.history_ls)
    public ListView mHistoryLs;
    public WindowManager windowManager;
    public View bottomView;
    public WindowManager.LayoutParams bottomLayoutParams;

    @Override
    public void initViews() {
        // creates the presenter for this view
        new HistoryPresenterImpl(this);
        //LayoutInflater.from(mActivity) ：获取实例
        bottomView = LayoutInflater.from(mActivity).inflate(R.layout.history_buttom_item, null);
        //底部的初始化参数
        bottomLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, 520, 1);
        bottomLayoutParams.gravity = Gravity.BOTTOM;//居下
        windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        mHistoryTopbar.setTitle(R.string.me_history, R.color.white);
        mHistoryTopbar.setOnBackClickListener(view -> mActivity.finish());
        mHistoryTopbar.setRightText(R.string.history_delete, view -> {
            toggleBottomView();
        });
        // start dereferences the presenter field, which only setPresenter assigns, so if it is
        // still null here this line throws a NullPointerException.
        presenter.start();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Views are bound, and the Unbinder kept in mUnbinder, before the base onCreateView runs.
        // The base result is ignored and the inflated view is returned.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // -2 (~1) means the bottom view is currently shown
        if (getState() == -2){
            toggleBottomView();
        }
    }


    @Override
    public void setPresenter(HistoryPresenter presenter) {
        this.presenter=presenter;
    }


    public int getState() {
        return state;
    }

    @Override
    public ListView getHistoryList() {
        return mHistoryLs;
    }

    @Override
    public View getBottomView() {
        return bottomView;
    }

    /**
     * 改变底部view的状态
     */
    public final void toggleBottomView() {
        // The flip happens before the check, so the branch reads the new state: landing on 1 means
        // the panel was attached and is now removed, and anything else adds it. state therefore
        // has to stay in step with what the window actually holds.
        state = ~getState();
        if (state==1) {
            windowManager.removeView(bottomView);
        } else {
            windowManager.addView(bottomView, bottomLayoutParams);
        }
    }
}
