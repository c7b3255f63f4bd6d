package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Bottom sheet that asks whether to accept or refuse a PK request from pkRoom. If nobody answers,
 * it refuses on its own after about ten seconds.
 */
public class LivePkDialog {

    public Context context;
    public Dialog dialog;
    public RoundImageView avatar;
    public TextView nicknameView;
    public TextView fansView;
    public TextView goldView;
    public TextView refuseButton;
    public TextView acceptButton;
    public OnPkActionListener listener;
    public LiveRoomLinKBean pkRoom;
    public Handler handler = new Handler();
    public CountdownTask countdownTask;
    /**
     * Set back to 10 on every show(). The task labels the button 10 down to 1, one second apart,
     * and refuses on the following tick.
     */
    public int secondsLeft = 10;

    // Counts down on the refuse button and refuses automatically when it reaches zero
    public class CountdownTask implements Runnable {
        @Override
        public void run() {
            if (refuseButton != null) {
                if (secondsLeft == 0) {
                    // The task is not posted again on this branch. If listener or pkRoom is null
                    // at zero, the countdown just stops.
                    if (listener != null && pkRoom != null) {
                        dismiss();
                        listener.onRefuse(pkRoom.getUid());
                    }
                } else {
                    refuseButton.setText("拒绝(" + secondsLeft + "s)");
                    secondsLeft--;
                    handler.postDelayed(countdownTask, 1000);
                }
            }
        }
    }

    public LivePkDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.dialog_bottom_pk, null);
        avatar = (RoundImageView) view.findViewById(ViewIds.userlogo);
        nicknameView = (TextView) view.findViewById(ViewIds.nickname);
        fansView = (TextView) view.findViewById(ViewIds.fensi_num);
        goldView = (TextView) view.findViewById(ViewIds.yinlang);
        refuseButton = (TextView) view.findViewById(ViewIds.jujue);
        acceptButton = (TextView) view.findViewById(ViewIds.jieshou);
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        mWindow.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = -1;
        mLayoutParams.height = -2;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mLayoutParams.windowAnimations = StyleIds.dialogAnim;
        mWindow.setAttributes(mLayoutParams);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null && pkRoom != null) {
                    listener.onAccept(pkRoom.getUid());
                }
            }
        });
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null && pkRoom != null) {
                    listener.onRefuse(pkRoom.getUid());
                }
            }
        });
        // Every close path goes through here, whether accept, refuse, the timer or a cancel.
        // Removing the pending tick keeps a refuse from firing after the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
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

    public void setListener(OnPkActionListener listener) {
        this.listener = listener;
    }

    /**
     * pkRoom is read right away, so it must not be null. Bind before show() so the buttons have a
     * uid to report.
     */
    public void bindRoom(LiveRoomLinKBean pkRoom) {
        this.pkRoom = pkRoom;
        ImageLoader.load(context, pkRoom.getLogo(), avatar);
        nicknameView.setText(this.pkRoom.getNickname());
        fansView.setText(pkRoom.getViewernum() + "观众");
        goldView.setText(pkRoom.getGift_gold_num() + "本场金币");
    }

    public void show() {
        // This resets before the isShowing check. Calling show() on a visible dialog restarts the
        // count from 10 without posting a second task.
        secondsLeft = 10;
        if (dialog.isShowing()) {
            return;
        }
        // A fresh task is needed because the dismiss listener nulls countdownTask.
        countdownTask = new CountdownTask();
        handler.postDelayed(countdownTask, 0L);
        dialog.show();
    }


    /**
     * Both callbacks receive pkRoom.getUid().
     */
    public interface OnPkActionListener {

        void onAccept(String liveId);

        void onRefuse(String uid);

    }

}
