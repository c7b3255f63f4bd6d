/*
 * Inflates view_no_data into itself as a vertical LinearLayout and forwards taps on its two
 * buttons to one optional listener. The listener can be set at any time after construction.
 */
package com.fenlatro.app.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obsatro.app.R;

/** Empty-list notice with buttons to the collection and to the home page. */
public class NoDataView extends LinearLayout {
    private OnNodataViewClickListener listener;

    public interface OnNodataViewClickListener {
        void onCollectionClick();

        void onHomeClick();
    }

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children are added directly to this view, and the
        // vertical orientation set above stacks them.
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true);
        // The listener is read at click time, so one set after construction still gets the clicks,
        // and a click is dropped while no listener is set.
        findViewById(R.id.no_data_collection).setOnClickListener(v -> {
            if (listener != null) listener.onCollectionClick();
        });
        findViewById(R.id.no_data_home).setOnClickListener(v -> {
            if (listener != null) listener.onHomeClick();
        });
    }

    public void setOnNodataViewClickListener(OnNodataViewClickListener listener) {
        this.listener = listener;
    }
}
