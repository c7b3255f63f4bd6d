/*
 * Base dialog fragment whose subclasses supply a layout id and two setup hooks. The view is
 * inflated from that id, then initViews receives it and initData runs, in that order, so data
 * loading can rely on views already being bound.
 */
package app.live.dialog;

import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLayoutFragment extends DialogFragment {
    public int layoutId;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutId = getLayoutId();
        // A non-positive layout id falls back to the default fragment view
        if (this.layoutId > 0) {
            return inflater.inflate(this.layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Colour 0 is fully transparent, so only the inflated layout's own background shows behind
        // the content.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.initViews(view);
        this.initData();
    }
}
