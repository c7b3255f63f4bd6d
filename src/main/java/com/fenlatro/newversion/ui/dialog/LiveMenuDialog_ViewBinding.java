/*
 * Generated ButterKnife binding for LiveMenuDialog. The constructor looks up each view by its
 * ViewIds constant, stores twelve of them in the dialog's fields, and attaches a
 * DebouncingOnClickListener to eleven that forwards the click to onViewClicked. The clickable
 * views are also held in this object's own fields, which unbind uses to remove those listeners
 * after nulling the dialog's fields. Views with a field but no click (lUser, tvSwitchMaiKeFeng,
 * ivMaikefeng, lZhuBo) use findRequiredViewAsType, and views with a click but no field (ivClose,
 * liver_setting, lShareTwo) are looked up only for the listener.
 */
package com.fenlatro.newversion.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveMenuDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    public LiveMenuDialog target;

    /**
     * Held only so unbind can detach the click listeners; the dialog never reads these.
     */
    public View daShangView;
    public View qunView;
    public View shareView;
    public View sendHongBaoView;
    public View qunTwoView;
    public View meiYanView;
    public View sheXiangTouView;
    public View switchMaiKeFengView;
    public View closeView;
    public View settingView;
    public View shareTwoView;

    public LiveMenuDialog_ViewBinding(final LiveMenuDialog target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, or only a listener.
        View view;
        // Throws if the id is missing from the layout; the description names both the field and
        // the method, so the error says which binding failed.
        view = Utils.findRequiredView(source, ViewIds.lDaShang, "field 'lDaShang' and method 'onViewClicked'");
        // castView checks the type separately so that the same View object can also take the
        // listener below.
        target.lDaShang = Utils.castView(view, ViewIds.lDaShang, "field 'lDaShang'", LinearLayout.class);
        daShangView = view;
        // The debouncing listener drops repeated clicks in quick succession, so one tap reaches
        // onViewClicked once; onViewClicked then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.lQun, "field 'lQun' and method 'onViewClicked'");
        target.lQun = Utils.castView(view, ViewIds.lQun, "field 'lQun'", LinearLayout.class);
        qunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.lShare, "field 'lShare' and method 'onViewClicked'");
        target.lShare = Utils.castView(view, ViewIds.lShare, "field 'lShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lUser has no click handler, so lookup and cast happen in one call.
        target.lUser = Utils.findRequiredViewAsType(source, ViewIds.lUser, "field 'lUser'", LinearLayout.class);
        view = Utils.findRequiredView(source, ViewIds.lSendHongBao, "field 'lSendHongBao' and method 'onViewClicked'");
        target.lSendHongBao = Utils.castView(view, ViewIds.lSendHongBao, "field 'lSendHongBao'", LinearLayout.class);
        sendHongBaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.lQunTwo, "field 'lQunTwo' and method 'onViewClicked'");
        target.lQunTwo = Utils.castView(view, ViewIds.lQunTwo, "field 'lQunTwo'", LinearLayout.class);
        qunTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.lMeiYan, "field 'lMeiYan' and method 'onViewClicked'");
        target.lMeiYan = Utils.castView(view, ViewIds.lMeiYan, "field 'lMeiYan'", LinearLayout.class);
        meiYanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.lSheXiangTou, "field 'lSheXiangTou' and method 'onViewClicked'");
        target.lSheXiangTou = Utils.castView(view, ViewIds.lSheXiangTou, "field 'lSheXiangTou'", LinearLayout.class);
        sheXiangTouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSwitchMaiKeFeng = Utils.findRequiredViewAsType(source, ViewIds.tvSwitchMaiKeFeng, "field 'tvSwitchMaiKeFeng'", TextView.class);
        // The id constant here is iv_maikefeng while the field is named ivMaikefeng.
        target.ivMaikefeng = Utils.findRequiredViewAsType(source, ViewIds.iv_maikefeng, "field 'ivMaikefeng'", ImageView.class);
        view = Utils.findRequiredView(source, ViewIds.lSwitchMaiKeFeng, "field 'lSwitchMaiKeFeng' and method 'onViewClicked'");
        target.lSwitchMaiKeFeng = Utils.castView(view, ViewIds.lSwitchMaiKeFeng, "field 'lSwitchMaiKeFeng'", LinearLayout.class);
        switchMaiKeFengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lZhuBo = Utils.findRequiredViewAsType(source, ViewIds.lZhuBo, "field 'lZhuBo'", LinearLayout.class);
        // ivClose has no field in the dialog, so only closeView keeps the reference for unbind.
        view = Utils.findRequiredView(source, ViewIds.ivClose, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click-only binding like ivClose; settingView exists only for unbind.
        view = Utils.findRequiredView(source, ViewIds.liver_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also click-only; onViewClicked maps this id to the same share action as lShare.
        view = Utils.findRequiredView(source, ViewIds.lShareTwo, "method 'onViewClicked'");
        shareTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveMenuDialog target = this.target;
        // Guards against a double unbind: the second call sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields drops its references to views that belong to the destroyed
        // layout.
        target.lDaShang = null;
        target.lQun = null;
        target.lShare = null;
        target.lUser = null;
        target.lSendHongBao = null;
        target.lQunTwo = null;
        target.lMeiYan = null;
        target.lSheXiangTou = null;
        target.tvSwitchMaiKeFeng = null;
        target.ivMaikefeng = null;
        target.lSwitchMaiKeFeng = null;
        target.lZhuBo = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the dialog reachable; clearing these fields then drops this object's own hold on the
        // views.
        daShangView.setOnClickListener(null);
        daShangView = null;
        qunView.setOnClickListener(null);
        qunView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        sendHongBaoView.setOnClickListener(null);
        sendHongBaoView = null;
        qunTwoView.setOnClickListener(null);
        qunTwoView = null;
        meiYanView.setOnClickListener(null);
        meiYanView = null;
        sheXiangTouView.setOnClickListener(null);
        sheXiangTouView = null;
        switchMaiKeFengView.setOnClickListener(null);
        switchMaiKeFengView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        shareTwoView.setOnClickListener(null);
        shareTwoView = null;
    }
}
