/*
 * Placeholder pager page that only shows a room's background image; LiveListActivity places these
 * before and after the playing room.
 */
package com.fenlatro.lives.ui.activity.livelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.lives.R2;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;

import app.core.base.mvvm.ui.BaseFragment;

/**
 * 空白直播间
 */
public class LiveRoomEmptyFragment extends BaseFragment {
    @BindView(R2.id.room_bg)
    ImageView roomBgView;
    private String roomBackground;

    /**
     * The background string is stored in the fragment arguments under the key roombg, which the
     * framework keeps when the fragment is recreated.
     */
    public static LiveRoomEmptyFragment newInstance(String roomBackground) {
        Bundle params = new Bundle();
        params.putString("roombg", roomBackground);
        LiveRoomEmptyFragment fragment = new LiveRoomEmptyFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Reads the background from the arguments before the layout is returned, so it is already set
     * when initView loads it.
     */
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            roomBackground = getArguments().getString("roombg");
            getArguments().getInt("position");
        }
        return LayoutRes.fragment_empty_live;
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because roomBgView is null until then.
        ButterKnife.bind(this, view);
        loadBackground();
    }

    /**
     * 加载背景图
     */
    private void loadBackground() {
        ImageLoader.load(context, roomBackground, roomBgView);
    }

    @Override
    public void initData() {

    }
}
