/*
 * Builds a bottom-anchored dialog whose vertical list holds one centered text row per option, up
 * to three. A tap closes the dialog and calls the listener method that matches the row's position.
 */
package core.app.base.im.ui.dialog.invite;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom menu of the group's invite modes: options[0] fully open, options[1] within the group, options[2] owner only. */
public class InviteDialog extends Dialog {

    public interface InviteDialogListener {
        void onOpenSelected(View view);

        void onGroupSelected(View view);

        void onOwnerOnlySelected(View view);
    }

    public InviteDialog(Context context, String[] options, int theme, InviteDialogListener listener) {
        super(context, theme);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Options beyond the third are ignored; fewer than three options simply give fewer rows.
        for (int i = 0; i < options.length && i < 3; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(options[i]);
            item.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(v -> {
                // The dialog is dismissed first, so the listener runs with it already closing.
                dismiss();
                if (index == 0) {
                    listener.onOpenSelected(v);
                } else if (index == 1) {
                    listener.onGroupSelected(v);
                } else {
                    listener.onOwnerOnlySelected(v);
                }
            });
            menu.addView(item);
        }
        setContentView(menu);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
