/*
 * Shows a titleless dialog with one button, sized to 85% of the screen width. Tapping the button
 * dismisses the dialog, then runs the callback set through setOnOkClickListener, if any. Views are
 * bound when the view is created and unbound when it is destroyed.
 */
package com.fenlatro.lives.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.ids.LayoutRes;

public class LiveWalletDividendDialogFragment extends DialogFragment {

    @BindView(7558)
    public TextView mLiveWalletDividendDliagBt;
    public Unbinder unbinder;

    /**
     * Stays null until setOnOkClickListener is called; until then a tap only dismisses the dialog.
     */
    public View.OnClickListener okClickListener;

    public final void initClickListener() {
        mLiveWalletDividendDliagBt.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (okClickListener != null) {
                // The callback receives a null view, so listeners must not rely on its argument.
                okClickListener.onClick(null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before inflating, because a window feature has to be set before its content is
        // added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(LayoutRes.fragment_live_wallet_dividend_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        initClickListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            final DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // A 1080-pixel-wide display, for example, gives 918 pixels; the height follows the
            // content.
            int width = (int) (dm.widthPixels * 0.85);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        this.okClickListener = listener;
    }
}
