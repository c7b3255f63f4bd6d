/*
 * Fills in the fragment's chooseCoinDialog bottom sheet the same way CoinWheelBinder does for
 * times, but with fragment.tangGuoNames as the wheel data. GiftWheelSelectListener writes each
 * selection into selectedIndex. GiftFinishClickListener commits that index to the fragment, and
 * GiftCloseClickListener dismisses the dialog without committing.
 */
package app.live.player.ui;

import android.view.View;
import android.widget.ImageView;

import com.fenlatro.lives.widget.ButtonStyle;
import com.wx.wheelview.widget.WheelView;

import app.ui.ids.ColorResources;
import app.ui.ids.ViewIds;
import app.widget.wheel.adapter.WheelAdapter;

import me.shaohui.bottomdialog.BottomDialog;

public class GiftWheelBinder implements  BottomDialog.ViewListener {
    public final LiveRoomAnchorFragment fragment;
    /**
     * Starts at 0 until GiftWheelSelectListener first reports a selection.
     */
    public int selectedIndex;

    public GiftWheelBinder(LiveRoomAnchorFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void bindView(View view) {
        ((ImageView) view.findViewById(ViewIds.ivClose)).setOnClickListener(new GiftCloseClickListener(this));
        ((ButtonStyle) view.findViewById(ViewIds.btFinish)).setOnClickListener(new GiftFinishClickListener(this));
        WheelView wheelView = (WheelView) view.findViewById(ViewIds.wvCoin);
        wheelView.setWheelAdapter(new WheelAdapter(fragment.getHostActivity()));
        wheelView.setWheelSize(5);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setWheelData(fragment.tangGuoNames);
        // The second name starts highlighted, which needs at least two entries in tangGuoNames.
        wheelView.setSelection(1);
        wheelView.setLoop(false);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // -1 is opaque white as an Android ARGB colour int.
        style.backgroundColor = -1;
        style.textColor = fragment.getResources().getColor(ColorResources.default_text_two_color);
        style.selectedTextColor = fragment.getResources().getColor(ColorResources.default_text_color);
        style.holoBorderColor = fragment.getResources().getColor(ColorResources.default_background_color);
        style.selectedTextSize = 22;
        wheelView.setStyle(style);
        wheelView.setOnWheelItemSelectedListener(new GiftWheelSelectListener(this));
    }
}
