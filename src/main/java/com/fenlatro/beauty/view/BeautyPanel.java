package com.fenlatro.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenlatro.beauty.model.BeautyInfo;
import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * Beauty panel over the camera preview. It keeps the chosen levels (BeautyInfo) and applies them
 * to the beauty manager of the pusher or recorder it is attached to.
 */
public class BeautyPanel extends FrameLayout {
    public TXBeautyManager beautyManager;
    public BeautyInfo beautyInfo = new BeautyInfo();
    public OnBeautyListener listener;
    public boolean motionTmplEnable = true;

    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
        apply();
    }

    /**
     * A null info (no "beautyInfo" extra) keeps the current levels.
     */
    public void setBeautyInfo(BeautyInfo info) {
        if (info != null) {
            beautyInfo = info;
            apply();
        }
    }

    public BeautyInfo getBeautyInfo() {
        return beautyInfo;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        this.listener = listener;
    }

    public void setMotionTmplEnable(boolean enable) {
        motionTmplEnable = enable;
    }

    public final void apply() {
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(beautyInfo.beautyStyle);
            beautyManager.setBeautyLevel(beautyInfo.beautyLevel);
            beautyManager.setWhitenessLevel(beautyInfo.whiteLevel);
            beautyManager.setRuddyLevel(beautyInfo.ruddyLevel);
        }
    }

    public interface OnBeautyListener {
        boolean onClose();
    }
}
