/*
 * Generated ButterKnife binder that fills VideoMainFragment's three view fields from the inflated
 * layout and sends clicks on the search and back icons to onViewClicked. The constructor throws
 * when a required view is missing or of the wrong type, naming the field or method in the message.
 * unbind undoes all of this and may run only once.
 */
package com.fenlatro.newlivevideo.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.lives.widget.tablayout.TabLayout;

import app.ui.ids.ViewIds;

public class VideoMainFragment_ViewBinding implements Unbinder {
    private VideoMainFragment target;

    /**
     * The click-bound views are kept so unbind can detach their listeners.
     */
    private View ivSearchView;

    private View backImgView;

    public VideoMainFragment_ViewBinding(final VideoMainFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, ViewIds.tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.rlTop = Utils.findRequiredView(source, ViewIds.rlTop, "field 'rlTop'");
        view = Utils.findRequiredView(source, ViewIds.ivSearch, "method 'onViewClicked'");
        ivSearchView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
        // passing the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.back_img, "method 'onViewClicked'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    public void unbind() {
        VideoMainFragment videoMainFragment = this.target;
        // A null target means unbind already ran, which the exception below reports.
        if (videoMainFragment != null) {
            this.target = null;
            videoMainFragment.tabLayout = null;
            videoMainFragment.viewPager = null;
            videoMainFragment.rlTop = null;
            ivSearchView.setOnClickListener(null);
            ivSearchView = null;
            backImgView.setOnClickListener(null);
            backImgView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
