/*
 * BottomSheetDialog that remembers its content view and, every time the dialog starts, makes the
 * sheet container transparent, sets the peek height to two thirds of the screen height and pins
 * the sheet to the top centre of its CoordinatorLayout. A content view must be set before onStart
 * or the adjustment is skipped.
 */
package app.ui.input;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ads.DensityUtil;

public  class FullScreenDialog extends BottomSheetDialog
{
    public View contentView;
    public Context context;

    public FullScreenDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    public FullScreenDialog(Context context, int theme)
    {
        super(context, theme);
        this.context = context;
    }

    /**
     * Both overloads record the view so adjustSheetLayout can reach the sheet container through
     * its parent.
     */
    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        contentView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        contentView = view;
    }

    public final void adjustSheetLayout()
    {
        if (contentView == null) return;

        // The parent is taken to be the sheet container; BottomSheetBehavior.from throws if that
        // view has no BottomSheetBehavior in its CoordinatorLayout params.
        View bottomSheet = (View) contentView.getParent();
        bottomSheet.setBackgroundColor(Color.parseColor("#00000000"));


        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // Multiplying before dividing keeps precision: a 2400px screen gives 4800 / 3 = 1600px.
        int peekHeight = DensityUtil.getScreenHeight(context) * 2 / 3;
        behavior.setPeekHeight(peekHeight);

        // 底部 Sheet 靠顶部水平居中
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        bottomSheet.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        adjustSheetLayout();
    }
}
