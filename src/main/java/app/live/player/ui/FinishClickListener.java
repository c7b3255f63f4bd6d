package app.live.player.ui;

import android.view.View;

/**
 * Commits the wheel index as the coin send type, then shows the delayOptions entry at that index.
 * The index must be within delayOptions.
 */
public class FinishClickListener implements View.OnClickListener {
    public final CoinWheelBinder binder;

    public FinishClickListener(CoinWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onClick(View view) {
        LiveRoomAnchorFragment.setCoinSendType(binder.fragment,binder.selectedIndex);
        LiveRoomAnchorFragment.getBeginTimeTextField(binder.fragment).setText((CharSequence) binder.fragment.delayOptions.get(LiveRoomAnchorFragment.getCoinSendType(binder.fragment)));
        LiveRoomAnchorFragment.getDelayDialog(binder.fragment).dismiss();
    }
}
