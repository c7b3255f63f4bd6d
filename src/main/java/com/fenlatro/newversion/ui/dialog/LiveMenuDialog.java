/*
 * Bottom-anchored live-room menu that reports the tapped item to a listener as an action string.
 * Callers configure it through the chained setters setHost, setMaiKeFengOn and setListener, then
 * call showDialog. host and maiKeFengOn are read when the views are set up and host again when the
 * size is set in onResume, so both should be set before showing. host picks which of the lUser and
 * lZhuBo sections is visible and the dialog's height, and every click routed here closes the
 * dialog before reporting.
 */
package com.fenlatro.newversion.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.live.dialog.BaseLayoutFragment;
import app.ads.DensityUtil;
import app.ui.util.ViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class LiveMenuDialog extends BaseLayoutFragment {

    @BindView(7362)
    public LinearLayout lDaShang;
    @BindView(7377)
    public LinearLayout lQun;
    @BindView(7381)
    public LinearLayout lShare;
    @BindView(7387)
    public LinearLayout lUser;
    public Unbinder unbinder;
    @BindView(7380)
    public LinearLayout lSendHongBao;
    @BindView(7378)
    public LinearLayout lQunTwo;
    @BindView(7370)
    public LinearLayout lMeiYan;
    @BindView(7383)
    public LinearLayout lSheXiangTou;
    @BindView(8955)
    public TextView tvSwitchMaiKeFeng;
    @BindView(7268)
    public ImageView ivMaikefeng;
    @BindView(7385)
    public LinearLayout lSwitchMaiKeFeng;
    @BindView(7390)
    public LinearLayout lZhuBo;

    /**
     * true selects the lZhuBo section and a 270 dp height; false selects lUser and 170 dp.
     */
    public boolean host;

    public boolean maiKeFengOn;

    public MenuActionListener listener;

    public static LiveMenuDialog newInstance() {
        Bundle b = new Bundle();
        LiveMenuDialog instance = new LiveMenuDialog();
        instance.setArguments(b);
        return instance;
    }

    @Override
    public void initData() {
        // Label text and icon follow the flag: new_maikefeng when on, new_maikefeng_open when off.
        if (maiKeFengOn) {
            tvSwitchMaiKeFeng.setText("关闭麦克风");
            ivMaikefeng.setImageResource(DrawableRes.new_maikefeng);
        } else {
            tvSwitchMaiKeFeng.setText("打开麦克风");
            ivMaikefeng.setImageResource(DrawableRes.new_maikefeng_open);
        }
    }

    @Override
    public int getLayoutId() {
        // requestFeature only takes effect before the window's content is set, so this setup
        // relies on getLayoutId being called before the layout is attached.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutRes.dialog_live_menu;
    }

    @Override
    public void initViews(View view) {
        ViewBinder.bind(view);
        // The returned Unbinder is kept so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);
        if (host) {
            lUser.setVisibility(View.GONE);
            lZhuBo.setVisibility(View.VISIBLE);
        } else {
            lUser.setVisibility(View.VISIBLE);
            lZhuBo.setVisibility(View.GONE);
        }

    }

    public LiveMenuDialog setListener(MenuActionListener listener) {
        this.listener = listener;
        return this;
    }

    public LiveMenuDialog setMaiKeFengOn(boolean on) {
        this.maiKeFengOn = on;
        return this;
    }

    public LiveMenuDialog setHost(boolean host) {
        this.host = host;
        return this;
    }

    public LiveMenuDialog showDialog(FragmentManager fragmentManager, String tag) {
        // Skips show() when already added, so repeated calls don't add a second copy; the same
        // instance is returned either way.
        if (!this.isAdded()) {
            show(fragmentManager, tag);
        }
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in initViews, so this assumes the view was created.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is the full screen; height is dp2px of 270 dp for a host and 170 dp otherwise.
        getDialog().getWindow().setLayout(DensityUtil.getScreenWidth(getContext()),
                DensityUtil.dp2px(getContext(), host ? 270.0F : 170.0F));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Receives one of dashang, qun, share, hongbao, meiyan, shexiangtou, maikefeng or setting.
     */
    public interface MenuActionListener {
        void onAction(String action);
    }

    @OnClick({7194, 7362, 7577, 7377, 7381, 7380, 7378, 7370, 7383, 7385, 7382})
    public void onViewClicked(View view) {
        // Dismisses first on every click, so ivClose needs no action of its own and the listener
        // runs after the dialog has started closing.
        dismiss();
        int id = view.getId();
        if (id == ViewIds.ivClose) {
            // the close button only dismisses the dialog
        } else if (id == ViewIds.lDaShang) {
            // With no listener set, taps only close the dialog.
            if (listener != null) {
                listener.onAction("dashang");
            }
        } else if (id == ViewIds.lQun) {
            if (listener != null) {
                listener.onAction("qun");
            }
        } else if (id == ViewIds.lShare) {
            if (listener != null) {
                listener.onAction("share");
            }
        } else if (id == ViewIds.lShareTwo) {
            if (listener != null) {
                listener.onAction("share");
            }
        } else if (id == ViewIds.lSendHongBao) {
            if (listener != null) {
                listener.onAction("hongbao");
            }
        } else if (id == ViewIds.lQunTwo) {
            if (listener != null) {
                listener.onAction("qun");
            }
        } else if (id == ViewIds.lMeiYan) {
            if (listener != null) {
                listener.onAction("meiyan");
            }
        } else if (id == ViewIds.lSheXiangTou) {
            if (listener != null) {
                listener.onAction("shexiangtou");
            }
        } else if (id == ViewIds.lSwitchMaiKeFeng) {
            // The label is chosen from the flag given to setMaiKeFengOn; this method does not
            // change the flag.
            if (maiKeFengOn) {
                tvSwitchMaiKeFeng.setText("关闭麦克风");
            } else {
                tvSwitchMaiKeFeng.setText("打开麦克风");
            }
            if (listener != null) {
                listener.onAction("maikefeng");
            }
        } else if (id == ViewIds.liver_setting) {
            if (listener != null) {
                listener.onAction("setting");
            }

        }
    }
}
