/*
 * Shows the add-group page: two entries that both open CreateGroupFragment in group-create mode,
 * and a search box that slides the whole content upward when tapped. The slide distance is stored
 * in translationY so that onActivityResult can play the reverse slide and then reset it to 0. A
 * bus event with code 9 finishes the hosting activity.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.addgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.ui.fragment.group.select_meb.CreateGroupFragment;

import app.common.event.BusEvent;
import app.contact.addgroup.listener.AddGroupSearchAnimationListener;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.ads.DensityUtil;

/**
 * 通讯录-添加群聊
 */
public class AddGroupFragment extends BaseFragment {

    @BindView(5133)
    public TextView mSearch;
    @BindView(3670)
    public TextView mAddGroupChat;
    @BindView(3671)
    public TextView mAddGroupGroup;
    @BindView(4312)
    public LinearLayout mGroupAddParent;

    /**
     * Pixels the content was moved up by the last search tap. A value of 0 means it has not moved,
     * and onActivityResult uses that to skip the reverse slide.
     */
    public int translationY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.fragment_add_group, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void initViews() {
        mSearch.setText(StringRes.add_group);
        setLeftDrawable(mSearch, DrawableRes.add_group_search);
    }

    @Override
    public void initEvents() {

        // Both entries build the same GroupType with an empty second argument, so they open the
        // same create flow.
        mAddGroupChat.setOnClickListener(v -> {
            CreateGroupFragment.GroupType type = new CreateGroupFragment.GroupType("GROUP_CREATE", "");
            targetFragment4P(CreateGroupFragment.class.getName(), type);
        });

        mAddGroupGroup.setOnClickListener(v -> {
            CreateGroupFragment.GroupType type = new CreateGroupFragment.GroupType("GROUP_CREATE", "");
            targetFragment4P(CreateGroupFragment.class.getName(), type);
        });

        mSearch.setOnClickListener((View v) -> {
            int[] location = new int[2];
            mSearch.getLocationOnScreen(location);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // The distance is the search box's top on screen, minus the status bar height, minus
            // its top margin. For a box at y=300 with a 60px status bar and a 20px margin,
            // translationY is 220, and the content slides up 220px.
            translationY = location[1] - DensityUtil.getStatusBarHeight() - params.topMargin;
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0 - translationY);
            animation.setDuration(100);
            // fillAfter keeps the content at its moved position after the 100ms animation ends,
            // instead of letting it snap back.
            animation.setFillAfter(true);
            // What follows the slide is left to AddGroupSearchAnimationListener, which receives
            // this fragment.
            animation.setAnimationListener(new AddGroupSearchAnimationListener(this));
            mGroupAddParent.startAnimation(animation);
        });
    }

    @Override
    public void succeed(Object o) {
        if (o instanceof BusEvent) {
            BusEvent busEvent = (BusEvent) o;
            if (busEvent.code == 9) {
                // 收到类型为9的事件时关闭当前页面
                mActivity.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reverse slide runs only for request code 1 with a recorded offset, moving from
        // -translationY back to 0. Resetting translationY to 0 keeps a later result from sliding
        // the content again.
        if (requestCode == 1 && translationY != 0) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0 - translationY, 0);
            animation.setDuration(100);
            animation.setFillAfter(true);
            mGroupAddParent.startAnimation(animation);
            translationY = 0;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
