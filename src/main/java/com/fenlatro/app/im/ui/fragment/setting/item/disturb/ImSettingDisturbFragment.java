/*
 * Edits the do-not-disturb setting: a master switch shows or hides the begin and end rows, and two
 * time pickers set the quiet range. Each edit goes into the ImSetting taken from AppSession in
 * getBundleData and is handed to DisturbPresenter's saveDisturbSetting. A disturbPattern of 1
 * marks a timed range, and 0 marks it off. beginSeconds and endSeconds hold picks made on this
 * screen as seconds after midnight, so a pick of one end can be paired with the stored value of
 * the other. Stored times are shown through showServerTime, fresh picks through setTimeText.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.disturb;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImSetting;

import app.util.LogUtils;
import app.common.DateUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import module.shared.core.im.AppSession;
import module.shared.core.im.ui.fragment.setting.item.disturb.DisturbPresenter;
import module.shared.core.im.ui.fragment.setting.item.disturb.DisturbView;
import module.shared.core.im.ui.fragment.setting.item.disturb.DisturbViewHelper;

import java.util.Calendar;

/**
 *
 * @功能描述 : 设置 勿扰模式设置  先判断全局开关 再判断 分时
 *
 */
public class ImSettingDisturbFragment extends BaseFragment<DisturbPresenter> implements DisturbView {

    /**
     * Shared by every listener below; it is null until getBundleData runs, so no switch or picker
     * callback may fire before that.
     */
    public ImSetting setting;

    @BindView(4443)
    public TopBackBar mImSettingDisturbTopbar;

    @BindView(4442)
    public TextView mImSettingDisturbTips;
    @BindView(4439)
    public SlideSwitchButton mImSettingDisturbSlide;

    @BindView(4440)
    public TextView mImSettingDisturbTimeBegin;

    @BindView(4441)
    public TextView mImSettingDisturbTimeEnd;

    @BindView(4453)
    public RelativeLayout mImSettingTimeBeginP;
    @BindView(4454)
    public RelativeLayout mImSettingTimeEndP;


    /**
     * Both stay 0 until a switch-on or a pick sets them, and 0 is read as "not picked on this
     * screen" by the pickers' fallbacks.
     */
    public long beginSeconds;
    public long endSeconds;


    @Override
    public void getBundleData(boolean isFirstInit) {
        super.getBundleData(isFirstInit);
        setting = AppSession.getInstance().getNotifySettings();
    }

    @Override
    public void initViews() {
        new DisturbViewHelper(this);
        mImSettingDisturbTopbar.setTitleWithBack(StringRes.im_seeting_msg_not_disturb, ColorResources.default_titlebar_left_color, v -> mActivity.finish());

        // The initial switch state and the visibility of both rows come from the stored disturb
        // flag, so reopening the screen reflects the saved state.
        mImSettingDisturbSlide.setDefaultState(AppSession.getInstance().getNotifySettings().isDisturbEnabled());

        mImSettingTimeBeginP.setVisibility(AppSession.getInstance().getNotifySettings().isDisturbEnabled() ? View.VISIBLE : View.GONE);
        mImSettingTimeEndP.setVisibility(AppSession.getInstance().getNotifySettings().isDisturbEnabled() ? View.VISIBLE : View.GONE);

        // getDisturbTimes must hold at least two entries: index 0 is the begin offset and index 1
        // the end offset, in seconds after midnight.
        showServerTime(mImSettingDisturbTimeBegin, AppSession.getInstance().getNotifySettings().getDisturbTimes()[0]);
        showServerTime(mImSettingDisturbTimeEnd, AppSession.getInstance().getNotifySettings().getDisturbTimes()[1]);
    }

    @Override
    public void initEvents() {
        /**
         global switch
         */
        mImSettingDisturbSlide.setSlideListener((open, view) -> {
            mImSettingTimeBeginP.setVisibility(open ? View.VISIBLE : View.GONE);
            mImSettingTimeEndP.setVisibility(open ? View.VISIBLE : View.GONE);

            if (open) {
                // Switching on always resets the range to 9:00–21:00, whatever was stored: 32400 =
                // 9 × 3600 and 75600 = 21 × 3600 seconds, matching the labels set just below.
                // Keeping them in the fields stops a later pick from falling back to stored times.
                beginSeconds = 32400L;
                endSeconds = 75600L;
                saveDisturbRange(beginSeconds, endSeconds);
                setTimeText(mImSettingDisturbTimeBegin, 9, 0);
                setTimeText(mImSettingDisturbTimeEnd, 21, 0);
            } else {
                // Switching off only flips the pattern and saves; beginTime and endTime stay in
                // the setting as they were.
                setting.disturbPattern = 0;
                mPresenter.saveDisturbSetting(setting);
            }
        });
        /**
         pick begin time point  TimePickerDialog.OnTimeSetListener
         */
        Calendar bCalendar = Calendar.getInstance();
        // Both calendars are read once, when initEvents runs, so each picker opens at that
        // moment's hour and minute, not at the time the row is tapped.
        Calendar eCalendar = Calendar.getInstance();
        mImSettingTimeBeginP.setOnClickListener(v -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity,
                    android.R.style.Theme_DeviceDefault_Light_Dialog, (timePicker, hourOfDay, minute) -> {
                // Converts the pick to seconds after midnight, e.g. 9:30 gives (9 × 60 + 30) × 60
                // = 34200; the largest value, 23:59, gives 86340, well within int.
                beginSeconds = ((hourOfDay * 60) + minute) * 60;
                // If no end was picked, fall back to the stored end so the saved range always has
                // both ends.
                endSeconds = (0L == endSeconds) ? setting.endTime : endSeconds;
                saveDisturbRange(beginSeconds, endSeconds);
                setTimeText(mImSettingDisturbTimeBegin, hourOfDay, minute);
            },
                    bCalendar.get(Calendar.HOUR_OF_DAY), bCalendar.get(Calendar.MINUTE),
                    false);
            timePickerDialog.show();
        });
        /**
         pick end time point
         */
        mImSettingTimeEndP.setOnClickListener(v -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity,
                    android.R.style.Theme_DeviceDefault_Light_Dialog, (timePicker, hourOfDay, minute) -> {
                // A picked 00:00 gives 0 here, which the begin picker then reads as unpicked and
                // replaces with setting.endTime.
                endSeconds = ((hourOfDay * 60) + minute) * 60;
                // Mirrors the begin picker: a begin that was never picked falls back to the stored
                // begin.
                beginSeconds = (0L == beginSeconds) ? setting.beginTime : beginSeconds;
                saveDisturbRange(beginSeconds, endSeconds);
                setTimeText(mImSettingDisturbTimeEnd, hourOfDay, minute);
                LogUtils.debug("ImSettingDisturbFragment", DateUtils.formatDefaultDate(endSeconds));
            }, eCalendar.get(Calendar.HOUR_OF_DAY), eCalendar.get(Calendar.MINUTE), false);
            timePickerDialog.show();
        });
    }

    /**
     * Every timed save goes through here: it marks the pattern as a range, writes both ends and
     * sends the whole setting to the presenter, so begin and end are always saved together.
     */
    public final void saveDisturbRange(long bs, long es) {
        setting.disturbPattern = 1;
        setting.beginTime = bs;
        setting.endTime = es;
        mPresenter.saveDisturbSetting(setting);
    }

    /**
     * Builds a 12-hour label from a 24-hour pick. The day part picks one of four strings, and from
     * 12 on the hour is reduced by 12. For example, 21:00 gives the night string with 09 and 00,
     * and 14:05 gives the afternoon string with 02 and 05. Before 12 the hour passes through
     * unchanged.
     */
    public final void setTimeText(TextView textView, int hourOfDay, int minute) {
        String time;
        int hour;
        if (hourOfDay < 6) {
            time = getString(StringRes.early_morning);
            hour = hourOfDay;
        } else if (hourOfDay >= 6 && hourOfDay < 12) {
            time = getString(StringRes.morning);
            hour = hourOfDay;
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            time = getString(StringRes.afternoon);
            hour = hourOfDay - 12;
        } else {
            time = getString(StringRes.night);
            hour = hourOfDay - 12;
        }

        textView.setText(String.format(mActivity.getString(StringRes.time_format), time, DateUtils.padTwoDigits(hour), DateUtils.padTwoDigits(minute)));
    }

    public final void showServerTime(TextView textView, long offsetSeconds) {

        long currentSeconds = System.currentTimeMillis() / 1000L;
        // start of the current day in UTC+8, plus the offset
        long nowSeconds = offsetSeconds + (currentSeconds - (28800 + currentSeconds) % 86400);
        // The hour parsed here only chooses the day-part string; the time text shown beside it
        // comes from formatDefaultDate on the same nowSeconds.
        int hour = Integer.valueOf(DateUtils.formatHour(nowSeconds));
        String time;
        if (hour < 6) {
            time = getString(StringRes.early_morning);
        } else if (hour >= 6 && hour < 12) {
            time = getString(StringRes.morning);
        } else if (hour >= 12 && hour < 18) {
            time = getString(StringRes.afternoon);
        } else {
            time = getString(StringRes.night);
        }
        textView.setText(String.format(mActivity.getString(StringRes.servertime_format), time, DateUtils.formatDefaultDate(nowSeconds)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_im_setting_disturb, container, false);
        // Binding here fills the fields that initViews and initEvents dereference, so it has to
        // happen before either runs.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
