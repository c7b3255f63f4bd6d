/*
 * Confirms the time choice. It stores the wheel's index as fragment.sendTimeIndex, shows the
 * matching sendTimeOptions entry in beginTimeText and dismisses the dialog.
 */
package app.live.player.ui;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final CoinWheelBinder binder;

    public FinishClickListener(CoinWheelBinder binder1) {
        binder = binder1;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.sendTimeIndex = binder.selectedIndex;
        // The index comes from a wheel filled with this same list, so it stays in range as long as
        // the list has not shrunk since binding.
        binder.fragment.beginTimeText.setText((CharSequence) binder.fragment.sendTimeOptions.get(binder.fragment.sendTimeIndex));
        binder.fragment.chooseTimeDialog.dismiss();
    }
}
