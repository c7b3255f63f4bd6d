/*
 * Wheel adapter that draws each string of the inherited mList as a centred TextView row.
 */
package app.widget.wheel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Shows each text choice of a wheel as one centred row.
 */
public class WheelAdapter extends BaseWheelAdapter<String> {
    public final Context context;

    public WheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView. The padding is 20 raw pixels above
        // and below, not dp-scaled.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        textView.setText(mList.get(position));
        return textView;
    }
}
