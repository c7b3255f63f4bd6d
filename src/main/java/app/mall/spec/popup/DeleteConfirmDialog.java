package app.mall.spec.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Dialog showing the caller's inflated view (its buttons are wired by the caller). */
public class DeleteConfirmDialog extends Dialog {

    public DeleteConfirmDialog(Context context, View view, String title) {
        super(context);
        setTitle(title);
        setContentView(view);
    }
}
