/*
 * Shows a bottom-anchored dialog that lists end reasons in a grid through a ReasonAdapter and
 * passes the selected ids to a ReasonListener. The constructor inflates the layout and sets the
 * window to full width at the bottom with the dialog animation style. It then wires the close,
 * submit and replace buttons, while show and dismiss forward to the wrapped Dialog. The click
 * handlers read the listener field when tapped, so setListener can be called after construction.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlatro.lives.model.ReasonBean;

import app.core.base.widget.toast.ToastUtils;
import app.live.adapter.ReasonAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class EndReasonDialog {
    public Dialog dialog;
    /**
     * The constructor replaces this initial list with the caller's list, which the adapter also
     * receives, so both work on the same list.
     */
    public List<ReasonBean> reasons = new ArrayList<>();
    public Context context;
    public ReasonAdapter adapter;
    public ReasonListener listener;
    public TextView submitButton;
    public TextView replaceButton;
    public GridView reasonList;


    public EndReasonDialog(Context context, List<ReasonBean> reasons) {
        this.reasons = reasons;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutRes.dialog_bottom_end_pk, null);
        submitButton = v.findViewById(ViewIds.btnSubmit);
        replaceButton = v.findViewById(ViewIds.replaseBtn);
        reasonList = v.findViewById(ViewIds.report_list);
        v.findViewById(ViewIds.close).setOnClickListener(view -> EndReasonDialog.this.dismiss());
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //无需标题
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        // Clearing the decor view's padding and background lets the inflated layout reach the
        // screen edges and draw its own background.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        //动画
        layoutParams.windowAnimations = StyleIds.dialogAnim;
        // Width, height, gravity and animation only take effect once the modified attributes are
        // written back here.
        dialogWindow.setAttributes(layoutParams);
        this.dialog = dialog;
        // The adapter owns the selection state, and both button handlers read it through
        // getSelectedIds().
        adapter = new ReasonAdapter(context, reasons);
        reasonList.setAdapter(adapter);

        // Checks before dismissing, so an empty selection keeps the dialog open, shows only the
        // toast and calls nothing. With no listener set, the tap just closes the dialog.
        submitButton.setOnClickListener(view -> {
            if (listener == null || !TextUtils.isEmpty(adapter.getSelectedIds())) EndReasonDialog.this.dismiss();
            if (listener != null) {
                String content = adapter.getSelectedIds();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.show("请选择结束原因");
                }else{
                    listener.onSubmit(content);
                }
            }
        });

        // Follows the same dismiss-and-check rule as submit, but hands the selection to onReplace
        // instead of onSubmit.
        replaceButton.setOnClickListener(view -> {
            if (listener == null || !TextUtils.isEmpty(adapter.getSelectedIds())) EndReasonDialog.this.dismiss();
            if (listener != null){
                String content = adapter.getSelectedIds();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.show("请选择结束原因");
                }else{
                    listener.onReplace(content);
                }
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each method receives the string from adapter.getSelectedIds() and is only called when that
     * string is non-empty.
     */
    public interface ReasonListener {
        void onSubmit(String content);
        void onReplace(String content);
    }
}
