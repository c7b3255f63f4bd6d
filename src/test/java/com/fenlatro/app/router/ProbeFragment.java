package com.fenlatro.app.router;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.mvp.BaseFragment;

/** A page on the presenter base, opened by class name. */
public class ProbeFragment extends BaseFragment<Object> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }
}
