/*
 * Closes the time-choice bottom dialog when its close icon is tapped, leaving the fragment's
 * chosen index unchanged.
 */
package app.live.player.ui;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final CoinWheelBinder binder;

    public CloseClickListener(CoinWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.chooseTimeDialog.dismiss();
    }
}
