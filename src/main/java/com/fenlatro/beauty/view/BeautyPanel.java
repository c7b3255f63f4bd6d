package com.fenlatro.beauty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenlatro.beauty.model.BeautyInfo;
import com.obsatro.app.R;
import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * Beauty panel over the camera preview: a row of filters and a smoothing level. It keeps the
 * chosen levels and filter (BeautyInfo) and applies them to the beauty manager of the pusher or
 * recorder it is attached to. A filter is handed on as its lookup image, here a plain tint.
 */
public class BeautyPanel extends FrameLayout {
    /** The filters' tints, in the order of the filters names; the first is no filter. */
    static final int[] FILTER_TINTS = {Color.TRANSPARENT, 0x3300c8a0, 0x33ff9a00, 0x66808080};
    public TXBeautyManager beautyManager;
    public BeautyInfo beautyInfo = new BeautyInfo();
    public OnBeautyListener listener;
    public boolean motionTmplEnable = true;
    public final LinearLayout filterRow;
    public final SeekBar levelBar;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xcc000000);
        filterRow = new LinearLayout(context);
        String[] names = getResources().getStringArray(R.array.filters);
        for (int i = 0; i < names.length; i++) {
            TextView name = new TextView(context);
            name.setText(names[i]);
            name.setPadding(24, 16, 24, 16);
            final int index = i;
            name.setOnClickListener(v -> selectFilter(index));
            filterRow.addView(name);
        }
        TextView levelName = new TextView(context);
        levelName.setText(R.string.beauty_level);
        levelName.setTextColor(Color.WHITE);
        levelBar = new SeekBar(context);
        levelBar.setMax(9);
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                beautyInfo.beautyLevel = progress;
                apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        panel.addView(filterRow);
        panel.addView(levelName);
        panel.addView(levelBar);
        addView(panel);
        showFilter();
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
            levelBar.setProgress((int) info.beautyLevel);
            showFilter();
            apply();
        }
    }

    public BeautyInfo getBeautyInfo() {
        return beautyInfo;
    }

    /** Chooses a filter by its place in the row (wrapping around, as a swipe over the preview does). */
    public void selectFilter(int index) {
        beautyInfo.filterIndex = (index + FILTER_TINTS.length) % FILTER_TINTS.length;
        showFilter();
        apply();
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
            Bitmap tint = null;
            if (beautyInfo.filterIndex > 0) {
                tint = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                tint.eraseColor(FILTER_TINTS[beautyInfo.filterIndex]);
            }
            beautyManager.setFilter(tint);
        }
    }

    private void showFilter() {
        for (int i = 0; i < filterRow.getChildCount(); i++) {
            ((TextView) filterRow.getChildAt(i)).setTextColor(i == beautyInfo.filterIndex ? Color.WHITE : 0xff999999);
        }
    }

    public interface OnBeautyListener {
        boolean onClose();
    }
}
