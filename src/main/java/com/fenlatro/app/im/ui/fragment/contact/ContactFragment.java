package com.fenlatro.app.im.ui.fragment.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatro.app.R;

import app.base.mvp.BaseFragment;

/** Target screen: the contacts hub (friends, fans, follows, groups); shows its title. */
public class ContactFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.contact_title);
        return title;
    }
}
