// Stand-in for com.wx.wheelview (WheelView): a list of choices with one selected item, reporting
// each selection to its listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    public BaseWheelAdapter<T> wheelAdapter;
    public List<T> wheelData;
    public int wheelSize = 3;
    public Skin skin = Skin.None;
    public boolean loop;
    public WheelViewStyle style;
    public int selection;
    public OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        if (wheelData != null) {
            adapter.setData(wheelData);
        }
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        wheelData = data;
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
        }
    }

    /**
     * setWheelSize, setSkin, setLoop and setStyle only store their values here; WheelView uses
     * them to size, draw and loop the wheel.
     */
    public void setWheelSize(int size) {
        wheelSize = size;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        selection = position;
        if (listener != null && wheelData != null && position >= 0 && position < wheelData.size()) {
            listener.onItemSelected(position, wheelData.get(position));
        }
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }
}
