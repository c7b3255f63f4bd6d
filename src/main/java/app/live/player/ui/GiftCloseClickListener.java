/*
 * Closes the tangGuo bottom dialog (chooseCoinDialog) when its close icon is tapped, without
 * changing selectedTangGuoIndex.
 */
package app.live.player.ui;

import android.view.View;

public class GiftCloseClickListener implements View.OnClickListener {
    public final GiftWheelBinder binder;

    public GiftCloseClickListener(GiftWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.chooseCoinDialog.dismiss();
    }
}
