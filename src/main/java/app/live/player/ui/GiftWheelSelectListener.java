/*
 * Tracks the tangGuo wheel's current position by copying each selected index into
 * GiftWheelBinder.selectedIndex.
 */
package app.live.player.ui;

import com.wx.wheelview.widget.WheelView;

public class GiftWheelSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final GiftWheelBinder binder;

    public GiftWheelSelectListener(GiftWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onItemSelected(int index,Object sMy) {
        // The item object is ignored; only the position is kept, and it is later used to look up
        // tangGuoNames.
        binder.selectedIndex = index;
    }
}
