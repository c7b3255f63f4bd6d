package app.live.player.ui;

import android.view.View;

/**
 * Stores the wheel index as the selected candy, then shows the name at that index. The index must
 * be within the names list.
 */
public class GiftFinishClickListener implements View.OnClickListener {
    public final GiftWheelBinder binder;

    public GiftFinishClickListener(GiftWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onClick(View view) {
        LiveRoomAnchorFragment.setSelectedTangGuoIndex(binder.fragment,binder.selectedIndex);
        LiveRoomAnchorFragment.getSelectedTangGuoText(binder.fragment).setText((CharSequence) LiveRoomAnchorFragment.getTangGuoNames(binder.fragment).get(LiveRoomAnchorFragment.getSelectedTangGuoIndex(binder.fragment)));
        LiveRoomAnchorFragment.getChooseCoinDialog(binder.fragment).dismiss();
    }
}
