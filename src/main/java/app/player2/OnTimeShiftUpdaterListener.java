/*
 * Callback taking three long values, registered through
 * PlayerWrapper.setOnTimeShiftUpdaterListener.
 */
package app.player2;

/**
 * 时移更新的回调接口
 */
public interface OnTimeShiftUpdaterListener {

    void onTimeShiftUpdate(long ntp, long starttime, long position);

}
