/*
 * Shows a bottom dialog for a connection request, with the requester's avatar, nickname and fan
 * count, accept and reject buttons, and a 10-second auto-reject countdown. bind stores the user
 * whose uid is passed to the LinkListener. show starts a CountdownTask on the handler, which
 * updates the reject label every second and, at zero, dismisses the dialog and calls onReject.
 * Every dismissal goes through the dismiss listener, which removes the pending task so the
 * countdown stops.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.lives.model.LiveRoomLinKBean;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class LinkRequestDialog {
    public Dialog dialog;
    public RoundImageView avatar;
    public TextView nicknameText;
    public TextView fansText;
    public TextView rejectButton;
    public TextView acceptButton;
    public LinkListener listener;
    public Context context;
    /**
     * A no-argument Handler uses the looper of the thread that creates it, so the countdown runs
     * on the thread that constructs this dialog.
     */
    public Handler handler = new Handler();
    public CountdownTask countdownTask;
    /**
     * Seconds left before auto-reject; show resets it to 10.
     */
    public int countdown = 10;
    public LiveRoomLinKBean currentUser;

    public LinkRequestDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutRes.dialog_bottom_lianxian, null);
        avatar = v.findViewById(ViewIds.userlogo);
        nicknameText = v.findViewById(ViewIds.nickname);
        fansText = v.findViewById(ViewIds.fensi_num);
        rejectButton = v.findViewById(ViewIds.jujue);
        acceptButton = v.findViewById(ViewIds.jieshou);
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //无需标题
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches cannot close the dialog, so it only closes through the
        // buttons, the countdown or dismiss().
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        //动画
        layoutParams.windowAnimations = StyleIds.dialogAnim;
        dialogWindow.setAttributes(layoutParams);
        this.dialog = dialog;

        acceptButton.setOnClickListener(view -> {
            // Dismissing first cancels the countdown through the dismiss listener before the
            // accept callback runs.
            LinkRequestDialog.this.dismiss();
            if (listener != null && currentUser != null) {
                listener.onAccept(currentUser.getUid());
            }
        });

        rejectButton.setOnClickListener(view -> {
            LinkRequestDialog.this.dismiss();
            if (listener != null && currentUser != null) {
                listener.onReject(currentUser.getUid());
            }
        });

        // Catches every dismissal path, so no tick can fire after the dialog has closed.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (handler != null && countdownTask != null) {
                    handler.removeCallbacks(countdownTask);
                    countdownTask = null;
                }
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setListener(LinkListener listener) {
        this.listener = listener;
    }

    /**
     * Reads user.getLogo() directly, so a null user throws. bind must run before a tap or timeout
     * so the callbacks have a uid.
     */
    public void bind(LiveRoomLinKBean user) {
        currentUser = user;
        ImageLoader.loadAvatar(context, user.getLogo(), avatar);
        nicknameText.setText(currentUser.getNickname());
        fansText.setText(currentUser.getFansnum() + "粉丝");
    }

    public void show() {
        // The reset happens before the showing check, so calling show on an open dialog restarts
        // the running countdown at 10 without posting a second task.
        countdown = 10;
        if (dialog.isShowing()) {
            return;
        }
        countdownTask = new CountdownTask();
        handler.postDelayed(countdownTask, 0);
        dialog.show();
    }

    public interface LinkListener {
        void onAccept(String userId);

        void onReject(String userId);
    }

    public class CountdownTask implements Runnable {
        @Override
        public void run() {
            if (rejectButton != null) {
                // The label reads 10s down to 1s, one second apart, and the next tick reaches zero
                // and rejects. If the listener or user is missing at zero, nothing further is
                // posted and the dialog stays open.
                if (countdown == 0) {
                    if (listener != null && currentUser != null) {
                        LinkRequestDialog.this.dismiss();
                        listener.onReject(currentUser.getUid());
                    }
                } else {
                    rejectButton.setText("拒绝(" + countdown + "s)");
                    countdown--;
                    handler.postDelayed(countdownTask, 1000);
                }
            }
        }
    }
}
