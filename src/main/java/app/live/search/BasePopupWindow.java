/*
 * A plain PopupWindow subclass that adds no behaviour of its own.
 */
package app.live.search;

import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
}
