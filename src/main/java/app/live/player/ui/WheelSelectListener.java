/*
 * Tracks the time wheel's current position by copying each selected index into
 * CoinWheelBinder.selectedIndex, ignoring the item object.
 */
package app.live.player.ui;

import com.wx.wheelview.widget.WheelView;

public class WheelSelectListener implements WheelView.OnWheelItemSelectedListener {

    public final CoinWheelBinder binder;

    public WheelSelectListener(CoinWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onItemSelected(int index, Object sMy) {
        binder.selectedIndex = index;
    }
}
