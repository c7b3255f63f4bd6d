/*
 * Provides the side menu of recording controls and turns its taps into camera actions or into
 * callbacks on a PlayerEventListener. Camera flip and torch are handled here: both read or write
 * the front-camera flag held in the shared CameraConfig singleton and forward the change to the
 * recorder from RecordManager when one exists. The other items are routed to the listener set
 * through setOnItemClickListener. showCameraMode, showGoodsMode and showRecordMode pick which
 * items are visible for each mode, and torchOn tracks whether the torch was last switched on from
 * this view.
 */
package com.fenlatro.video.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ugc.TXUGCRecord;

import app.ui.ids.AttrRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.live.player2.PlayerEventListener;
import app.core.video.sdk.record.model.CameraConfig;
import app.core.video.sdk.module.music.RecordManager;
import com.fenlatro.video.picture.edit.util.ResourceUtils;

public class MyRecordRightLayout extends RelativeLayout implements View.OnClickListener {
    public TextView flipButton;
    public TextView speed;
    public TextView filter;
    public TextView beauty;
    public TextView countdown;
    public ImageView torchIcon;
    public TextView encrypt;
    public LinearLayout torchLayout;
    public TextView goodsButton;
    public PlayerEventListener listener;

    public Activity activity;
    /**
     * True after toggleTorch turned the torch on; switchCamera and resetTorchState set it back to
     * false.
     */
    public boolean torchOn;
    /**
     * Drawable ids set in initViews and swapped into torchIcon whenever the torch state changes.
     */
    public int torchOnIcon;
    public int torchOffIcon;


    public MyRecordRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyRecordRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MyRecordRightLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * 重置手电筒状态
     */
    public void resetTorchState() {
        // Acts only when the torch is marked on. The icon is shown with the off image on either
        // camera. Only UI state changes here.
        if (torchOn) {
            torchOn = false;
            if (!CameraConfig.getInstance().frontCamera) {
                torchIcon.setVisibility(View.VISIBLE);
                torchIcon.setImageResource(torchOffIcon);
            } else {
                torchIcon.setImageResource(torchOffIcon);
                torchIcon.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The context must be an Activity because it is cast directly. Each menu item gets this view
     * as its click handler; the torch responds through its container torchLayout, not the icon
     * itself. The torch icons are resolved through ResourceUtils from theme attributes, with a
     * bundled selector passed alongside each.
     */
    public final void initViews() {
        this.activity = (Activity) getContext();
        RelativeLayout.inflate(activity, LayoutRes.livevideo_recore_menu, this);
        flipButton = (TextView) findViewById(ViewIds.fanzhuan);
        flipButton.setOnClickListener(this);
        speed = (TextView) findViewById(ViewIds.sudu);
        speed.setOnClickListener(this);
        filter = (TextView) findViewById(ViewIds.lvjing);
        filter.setOnClickListener(this);
        beauty = (TextView) findViewById(ViewIds.meihua);
        beauty.setOnClickListener(this);
        countdown = (TextView) findViewById(ViewIds.daojishi);
        countdown.setOnClickListener(this);
        encrypt = (TextView) this.findViewById(ViewIds.jiami);
        encrypt.setOnClickListener(this);
        torchIcon = (ImageView) findViewById(ViewIds.shanguangdeng);
        torchLayout = (LinearLayout) findViewById(ViewIds.shanguangdeng_lin);
        torchLayout.setOnClickListener(this);
        goodsButton = (TextView) findViewById(ViewIds.daihuo);
        goodsButton.setOnClickListener(this);
        torchOffIcon = ResourceUtils.getAttrResourceId(activity, AttrRes.recordTorchOffIcon, DrawableRes.selector_torch_close);
        torchOnIcon = ResourceUtils.getAttrResourceId(activity, AttrRes.recordTorchOnIcon, DrawableRes.selector_torch_open);
    }

    public boolean isFrontCamera() {
        return CameraConfig.getInstance().frontCamera;
    }

    /**
     * Camera mode hides speed, countdown, goods and encrypt; the torch row shows only while
     * CameraConfig reports the back camera.
     */
    public void showCameraMode() {
        speed.setVisibility(View.GONE);
        countdown.setVisibility(View.GONE);
        if (!CameraConfig.getInstance().frontCamera) {//false后置camera true 前置camera
            torchLayout.setVisibility(View.VISIBLE);
        } else {
            torchLayout.setVisibility(View.GONE);
        }
        goodsButton.setVisibility(View.GONE);
        encrypt.setVisibility(View.GONE);
    }

    /**
     * Goods mode leaves the goods button as the only visible item among those these mode methods
     * control, and hides the torch whatever the camera.
     */
    public void showGoodsMode() {
        speed.setVisibility(View.GONE);
        countdown.setVisibility(View.GONE);
        torchLayout.setVisibility(View.GONE);
        goodsButton.setVisibility(View.VISIBLE);
        encrypt.setVisibility(View.GONE);
    }

    /**
     * Record mode matches camera mode except that speed and countdown are shown.
     */
    public void showRecordMode() {
        speed.setVisibility(View.VISIBLE);
        countdown.setVisibility(View.VISIBLE);
        if (!CameraConfig.getInstance().frontCamera) {//false后置camera true 前置camera
            torchLayout.setVisibility(View.VISIBLE);
        } else {
            torchLayout.setVisibility(View.GONE);
        }
        goodsButton.setVisibility(View.GONE);
        encrypt.setVisibility(View.GONE);
    }

    /**
     * Flips the shared front-camera flag first, so the torch row visibility and the recorder both
     * use the new side. The torch state and icon are reset to off on every switch; for example,
     * switching from back with the torch on to front sets torchOn false, shows the off icon and
     * hides the torch row. If no recorder exists, only the flag and the UI change.
     */
    public final void switchCamera() {
        CameraConfig.getInstance().frontCamera = !CameraConfig.getInstance().frontCamera;
        torchOn = false;
        if (!CameraConfig.getInstance().frontCamera) {
            torchIcon.setImageResource(torchOffIcon);
            torchLayout.setVisibility(View.VISIBLE);
        } else {
            torchIcon.setImageResource(torchOffIcon);
            torchLayout.setVisibility(View.GONE);
        }
        TXUGCRecord mTXCameraRecord = RecordManager.getInstance().getRecorder();
        if (mTXCameraRecord != null) {
            mTXCameraRecord.switchCamera(CameraConfig.getInstance().frontCamera);
        }
    }

    public TextView getSudu() {
        return speed;
    }

    /**
     * Replaces only the field: the new view gets no click handler here, and the mode methods will
     * change its visibility instead of the inflated one's.
     */
    public void setSudu(TextView sudu) {
        this.speed = sudu;
    }

    /**
     * Flips torchOn, then sets the matching icon and asks the recorder to match it. The icon
     * changes even when RecordManager has no recorder, so the UI can show the torch on while no
     * camera call was made.
     */
    public final void toggleTorch() {
        torchOn = !torchOn;
        if (torchOn) {
            torchIcon.setImageResource(torchOnIcon);
            TXUGCRecord mTXCameraRecord = RecordManager.getInstance().getRecorder();
            if (mTXCameraRecord != null) {
                // 使能闪光灯
                mTXCameraRecord.toggleTorch(true);
            }
        } else {
            torchIcon.setImageResource(torchOffIcon);
            TXUGCRecord mTXCameraRecord = RecordManager.getInstance().getRecorder();
            if (mTXCameraRecord != null) {
                mTXCameraRecord.toggleTorch(false);
            }
        }

    }

    /**
     * Flip and torch are handled locally; every other item calls listener without a null check, so
     * setOnItemClickListener must run before those items are tapped. Filter and beauty both map to
     * onPause, so the listener cannot tell them apart by callback alone.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.fanzhuan) {
            switchCamera();
        } else if (i == ViewIds.sudu) {
            listener.onPrepared();
        } else if (i == ViewIds.lvjing) {

            listener.onPause();
        } else if (i == ViewIds.meihua) {
            listener.onPause();
        } else if (i == ViewIds.daojishi) {
            listener.onRelease();
        } else if (i == ViewIds.daihuo) {
            listener.onResume();
        } else if (i == ViewIds.shanguangdeng_lin) {
            toggleTorch();
        } else if (i == ViewIds.jiami) {
            listener.onStop();
        }
    }

    public void setOnItemClickListener(PlayerEventListener listener) {
        this.listener = listener;
    }

}
