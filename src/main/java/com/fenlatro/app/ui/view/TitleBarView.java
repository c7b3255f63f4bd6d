/*
 * Inflates view_title_bar into itself and finds the back button, the title and two right-side
 * buttons by id. Back clicks go to onLeftClick. Clicks on either right button, text or image, go
 * to onRightClick, so the listener cannot tell which one was tapped. The setters change the text,
 * colour and visibility of those views directly.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsatro.app.R;

/** Title bar with a back button, a title and a right text or image button. */
public class TitleBarView extends RelativeLayout {
    private final ImageView left;
    private final TextView title;
    private final TextView rightText;
    private final ImageView rightImg;
    private OnTitleBarClickListener listener;

    public interface OnTitleBarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // findViewById finds them. If the layout lacks one of these ids, that field is null and
        // the setOnClickListener calls below throw.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        left = findViewById(R.id.btn_titlebar_left);
        title = findViewById(R.id.tv_titlebar_name);
        rightText = findViewById(R.id.btn_titlebar_right);
        rightImg = findViewById(R.id.btn_titlebar_rights);
        // The listener is read at click time, so it may be set after construction. With no
        // listener set, clicks do nothing.
        left.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick();
        });
        // The same handler serves both right views, so either one triggers onRightClick.
        OnClickListener right = v -> {
            if (listener != null) listener.onRightClick();
        };
        rightText.setOnClickListener(right);
        rightImg.setOnClickListener(right);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        title.setText(text);
    }

    /**
     * Setting the text also shows the button; setRightTextVisable(false) hides it again.
     */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * false uses GONE, so the hidden view takes no space in the bar; the other visibility setters
     * work the same way.
     */
    public void setRightTextVisable(boolean visible) {
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImgVisable(boolean visible) {
        rightImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftBtnVisable(boolean visible) {
        left.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
