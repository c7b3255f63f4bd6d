/*
 * Shows a full-width dialog with delete and cancel buttons. The constructor stores the listener,
 * builds the window and finds both buttons, then wires clicks; delete forwards the clicked view to
 * the listener before hiding, and cancel only hides.
 */
package chat.delete.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;

/**
 *  删除聊天操作Dialog
 */
public class DeleteDialog extends Dialog{

    public interface OnDeleteListener{
        void delete(View v);
    }

    public OnDeleteListener adapter;
    public Button deleteButton;
    public Button cancelButton;

    public DeleteDialog(Context context, int theme, OnDeleteListener adapter) {
        super(context, theme);
        this.adapter = adapter;
        initWindow(context);
        // Must follow initWindow, because both buttons stay null until it looks them up, so wiring
        // them first would throw.
        initListeners();
    }

    public final void initListeners() {
        deleteButton.setOnClickListener(v -> {
            adapter.delete(v);
            hide();
        });
        cancelButton.setOnClickListener(v -> hide());
    }

    public final void initWindow(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        View layout = getLayoutInflater().inflate(LayoutRes.dialog_delete_message, null);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(StyleIds.ButtonDialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The vertical offset is the full display height in pixels, for example 1920 on a
        // 1080x1920 screen.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        deleteButton = layout.findViewById(ViewIds.bt_delete_action);
        cancelButton = layout.findViewById(ViewIds.bt_delete_cancel);
    }
}
