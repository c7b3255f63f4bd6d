/*
 * Builds the menu in code: one white text row per entry in LABELS, in order, and each click
 * handler captures its index as the code it reports. The PopupWindow is created after the rows but
 * before any click can happen, so popup is set by the time a handler runs. Outside touches dismiss
 * it, and showPopup places it below the anchor.
 */
package core.common.app.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import core.common.app.R;

/**
 * The product page's "more" menu under its button: home (0), cart (1), the product's QR code (2),
 * share (3) and copy the link (4); a choice closes the menu and reports its code.
 */
public class ShareDialog {

    public interface ItemListener {
        void onItemClick(int code);
    }

    /**
     * A label's index is its reported code, so inserting a label shifts every later code.
     */
    private static final int[] LABELS = {R.string.product_menu_home, R.string.product_menu_cart,
            R.string.product_menu_qrcode, R.string.product_menu_share, R.string.product_menu_copy};

    private PopupWindow popup;
    private ItemListener itemListener;

    public ShareDialog(Activity activity) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFF333333);
        for (int i = 0; i < LABELS.length; i++) {
            // A copy of i, because a lambda can capture only an effectively final variable.
            final int code = i;
            TextView item = new TextView(activity);
            item.setText(LABELS[i]);
            item.setTextColor(0xFFFFFFFF);
            // Padding is in pixels, not dp.
            item.setPadding(32, 20, 32, 20);
            item.setOnClickListener(v -> {
                // The menu closes before the listener is told, so whatever the listener opens is
                // not covered by it.
                popup.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(code);
                }
            });
            menu.addView(item);
        }
        popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable());
        // Outside touches dismiss the popup; the background drawable set above is needed for that
        // on older Android versions.
        popup.setOutsideTouchable(true);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void showPopup(View anchor) {
        // Drops down from the anchor's bottom-left corner.
        popup.showAsDropDown(anchor);
    }
}
