/*
 * Shows a modal loading dialog with a message and a looping animation. The constructor inflates
 * the layout and builds a Dialog that ignores taps outside it. showDialog shows the dialog and
 * starts the animation view repeating without end, and dismiss closes the dialog only while it is
 * showing. Exceptions thrown by show and dismiss are caught and dropped.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;

public class ProgressDialogHelper {

  public Dialog dialog;
  /**
   * Not assigned in this class; showDialog and dismiss start and stop it only when something
   * outside has set it.
   */
  public AnimationDrawable animationDrawable = null;

  public TextView messageView;
  public LottieAnimationView animationView;

  public ProgressDialogHelper(Context context, String message) {
    View v = LayoutInflater.from(context).inflate(LayoutRes.progress_view, null);// 得到加载view
    messageView = v.findViewById(ViewIds.progress_messagess);
    messageView.setText(message);
    // 加载动画
    animationView = v.findViewById(ViewIds.animation_view);
    // 创建自定义样式dialog
    dialog = new Dialog(context, StyleIds.dialog);
    dialog.setContentView(v);// 设置布局
    // Outside taps do not close the dialog; it stays up until dismiss is called.
    dialog.setCanceledOnTouchOutside(false);
  }

  public void dismiss() {
    // This guard makes repeated dismiss calls no-ops.
    if (dialog.isShowing()) {
      try {
        dialog.dismiss();
        if (animationDrawable != null) {
          animationDrawable.stop();
        }
      } catch (Exception exception) {
      }
    }
  }

  public boolean isShowing() {
    if (dialog.isShowing()) {
      return true;
    }
    return false;
  }

  public void setMessage(String message) {
    messageView.setText(message);
  }

  public void showDialog() {
    try {
      dialog.show();
      if (animationView != null) {
        // INFINITE makes the animation loop until the view is detached or stopped.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
      }
      if (animationDrawable != null) {
        animationDrawable.setOneShot(false);
        animationDrawable.start();
      }
    } catch (Exception exception) {
    }
  }
}
