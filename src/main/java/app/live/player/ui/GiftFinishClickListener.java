/*
 * Confirms the tangGuo choice. It copies the binder's selected index into selectedTangGuoIndex,
 * shows the matching tangGuoNames entry in selectedTangGuoText and dismisses chooseCoinDialog.
 */
package app.live.player.ui;

import android.view.View;

public class GiftFinishClickListener implements View.OnClickListener {
    public final GiftWheelBinder binder;

    public GiftFinishClickListener(GiftWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.selectedTangGuoIndex = binder.selectedIndex;
        // The index comes from a wheel filled with tangGuoNames, so it stays in range while that
        // list is unchanged.
        binder.fragment.selectedTangGuoText.setText((CharSequence) binder.fragment.tangGuoNames.get(binder.fragment.selectedTangGuoIndex));
        binder.fragment.chooseCoinDialog.dismiss();
    }
}
