/*
 * Shows a full-screen, untitled, non-cancelable dialog holding one line of text, and plays a scale
 * animation on that text each time the dialog appears. The constructor inflates the layout, keeps
 * the text view and sets up the window. Callers then change the text with setMessage and open or
 * close the dialog with show and dismiss.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.res.AnimRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

public class CountdownDialog {

    public Context context;
    public Dialog dialog;
    public TextView timeText;
    public Animation scaleAnimation;

    public CountdownDialog(Context context){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes.dialog_countdowcn, null);
        timeText = (TextView) view.findViewById(ViewIds.time_text);
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both -1 values mean MATCH_PARENT, so the inflated view fills the dialog.
        dialog.setContentView(view,new ViewGroup.LayoutParams(-1,-1));
        // The back key and outside taps cannot close it; only dismiss() does.
        dialog.setCancelable(false);
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0,0,0,0);
        // A transparent decor background with no padding leaves only the layout's own drawing
        // visible.
        mWindow.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = -1;
        mLayoutParams.height = -1;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
        scaleAnimation = AnimationUtils.loadAnimation(context, AnimRes.scalebig);
        // Keeps the scaled end state after the animation finishes instead of snapping back.
        scaleAnimation.setFillAfter(true);
    }

    public void setMessage(String message){
        timeText.setText(message);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show(){
        dialog.show();
        // The animation starts after show(), so every showing replays the same Animation instance
        // on the text.
        timeText.startAnimation(scaleAnimation);
    }

}
