/*
 * Fills in the fragment's time-choice bottom dialog. It wires the close and finish buttons, loads
 * the wheel with fragment.sendTimeOptions and styles it. WheelSelectListener records each wheel
 * selection in selectedIndex. FinishClickListener then copies that index into the fragment. Until
 * the user taps finish, the fragment's own state stays untouched.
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

public class CoinWheelBinder implements BottomDialog.ViewListener {
    public final LiveRoomAnchorFragment fragment;
    /**
     * Written only by WheelSelectListener and read by FinishClickListener. It is 0 until the
     * listener first fires.
     */
    public int selectedIndex;

    public CoinWheelBinder(LiveRoomAnchorFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void bindView(View view) {
        ((ImageView) view.findViewById(ViewIds.ivClose)).setOnClickListener(new CloseClickListener(this));
        ((ButtonStyle) view.findViewById(ViewIds.btFinish)).setOnClickListener(new FinishClickListener(this));
        WheelView wheelView = (WheelView) view.findViewById(ViewIds.wvCoin);
        wheelView.setWheelAdapter(new WheelAdapter(fragment.getHostActivity()));
        // Five rows are visible at once.
        wheelView.setWheelSize(5);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setWheelData(fragment.sendTimeOptions);
        // The second option starts highlighted, so sendTimeOptions needs at least two entries for
        // this to point at an item.
        wheelView.setSelection(1);
        wheelView.setLoop(false);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // -1 is 0xFFFFFFFF as an Android ARGB int, which is opaque white.
        style.backgroundColor = -1;
        style.textColor = fragment.getResources().getColor(ColorResources.default_text_two_color);
        style.selectedTextColor = fragment.getResources().getColor(ColorResources.default_text_color);
        style.holoBorderColor = fragment.getResources().getColor(ColorResources.default_background_color);
        style.selectedTextSize = 22;
        wheelView.setStyle(style);
        // Registered last, after the data and initial selection are set.
        wheelView.setOnWheelItemSelectedListener(new WheelSelectListener(this));
    }
}
