/*
 * Bottom control bar for a live camera stream: it inflates its layout, keeps references to the
 * buttons, and turns each click into local icon, activation and visibility changes followed by a
 * call on the ControlListener. Activated state doubles as the toggle state for the flash, camera,
 * audio, mute and screen buttons. The flash is tied to the camera button and is dimmed and
 * unclickable whenever switchCameraButton is not activated. A listener must be set through
 * setOnControlClickListener before the first click, since onClick calls it without a null check.
 */
package com.fenlatro.lives.LiveRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

public class AlivcControlView extends RelativeLayout implements View.OnClickListener {

    /**
     * View references are filled in by initViews and stay null until the layout has been inflated.
     */
    public TextView chatTextView;
    public ImageView switchCameraButton;
    public ImageView flashButton;
    public ImageView audioControlButton;
    public ImageView beautyButton;
    public ImageView messageInputButton;
    public ImageView silentButton;
    public ImageView likeButton;
    public ImageView screenButton;
    public View divider;
    public ControlListener controlListener;

    public AlivcControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end in initState, which passes false, so the bar starts with the flash
        // disabled and the camera button inactive.
        initState();
    }

    public AlivcControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }

    public final void initState() {
        initViews(false);
    }


    /**
     * Inflates through the application context and attaches to this layout. beautyOn true enables
     * the flash at full alpha and clickable and activates the camera button; false dims the flash
     * to 0.7 alpha, makes it unclickable and leaves the camera button inactive. Either way the
     * flash starts deactivated with the off icon.
     */
    public final void initViews(boolean beautyOn) {
        // 布局文件
        View view = LayoutInflater.from(getContext().getApplicationContext())
                .inflate(LayoutRes.alivc_control_bar_view_layout,
                        this, true);
        messageInputButton = (ImageView) view.findViewById(ViewIds.btn_message_input);
        chatTextView = (TextView) view.findViewById(ViewIds.tv_chat);
        flashButton = (ImageView) view.findViewById(ViewIds.flash_btn);
        switchCameraButton = (ImageView) view.findViewById(ViewIds.switch_camera);
        beautyButton = (ImageView) view.findViewById(ViewIds.beauty_btn);
        audioControlButton = (ImageView) view.findViewById(ViewIds.btn_audio_control);
        silentButton = (ImageView) view.findViewById(ViewIds.btn_silent);
        likeButton = (ImageView) view.findViewById(ViewIds.btn_like);
        screenButton = view.findViewById(ViewIds.btn_screen);
        divider = view.findViewById(ViewIds.line);
        messageInputButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        audioControlButton.setOnClickListener(this);
        silentButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        chatTextView.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        if (beautyOn) {
            flashButton.setActivated(false);
            flashButton.setImageResource(DrawableRes.icon_flash_off);
            flashButton.setAlpha(1.0f);
            flashButton.setClickable(true);
            switchCameraButton.setActivated(true);
        } else {
            flashButton.setActivated(false);
            flashButton.setImageResource(DrawableRes.icon_flash_off);
            flashButton.setAlpha(0.7f);
            flashButton.setClickable(false);
            switchCameraButton.setActivated(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.btn_message_input || id == ViewIds.tv_chat){
            controlListener.onChatClicked();
        } else if(id == ViewIds.flash_btn){
            // For example, with the flash enabled and off, a click activates it, shows icon_flash
            // and reports true; v is the flash button, so v.isActivated() is the new state.
            flashButton.setActivated(!flashButton.isActivated());
            if (flashButton.isActivated()) {
                flashButton.setImageResource(DrawableRes.icon_flash);
            } else {
                flashButton.setImageResource(DrawableRes.icon_flash_off);
            }
            controlListener.onFlashChanged(v.isActivated());
        } else if(id == ViewIds.switch_camera){
            // The listener hears of the switch before the flash is reset. From the initial state
            // one click activates the camera button and makes the flash clickable without turning
            // it on; a second click forces the flash off, dims it and calls onFlashChanged(false).
            switchCameraButton.setActivated(!switchCameraButton.isActivated());
            controlListener.onCameraSwitched();
            flashButton.setImageResource(DrawableRes.icon_flash_off);
            if (!switchCameraButton.isActivated()) {
                flashButton.setActivated(false);
                flashButton.setAlpha(0.7f);
                flashButton.setClickable(false);
                controlListener.onFlashChanged(false);
            } else {
                flashButton.setAlpha(1.0f);
                flashButton.setClickable(true);
            }
        } else if (id == ViewIds.beauty_btn){
            controlListener.onBeautyClicked();
        } else if(id == ViewIds.btn_audio_control){
            // This branch flips the button's activated state and reports the new state.
            audioControlButton.setActivated(!audioControlButton.isActivated());
            controlListener.onAudioControlToggled(v.isActivated());
        } else if (id == ViewIds.btn_silent) {
            // Activated means muted: the mic_off icon is shown and onSilentChanged receives true.
            if (silentButton.isActivated()) {
                silentButton.setActivated(false);
                silentButton.setImageResource(DrawableRes.icon_mic);
            } else {
                silentButton.setActivated(true);
                silentButton.setImageResource(DrawableRes.icon_mic_off);
            }
            controlListener.onSilentChanged(v.isActivated());
        } else if (id == ViewIds.btn_like) {
            controlListener.onLikeClicked();
        } else if(id == ViewIds.btn_screen){
            // Activating hides the like button and divider with GONE but the chat text with
            // INVISIBLE, so the chat text keeps its space; deactivating shows all three again.
            // onScreenToggled carries no state, which callers can read from
            // screenButton.isActivated().
            if (screenButton.isActivated()) {
                screenButton.setActivated(false);
                screenButton.setImageResource(DrawableRes.course_fullscrence_icon_defa);
                chatTextView.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                screenButton.setActivated(true);
                likeButton.setVisibility(View.GONE);
                chatTextView.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.GONE);
                screenButton.setImageResource(DrawableRes.course_fullscrence_icon_hen);
            }
            controlListener.onScreenToggled();
        }

    }

    /**
     * Callbacks for the bar's buttons; boolean arguments carry the button's activated state after
     * the click.
     */
    public interface ControlListener {

        void onLikeClicked();

        void onChatClicked();

        void onCameraSwitched();

        void onFlashChanged(boolean isTorchOn);

        void onAudioControlToggled(boolean open);

        void onSilentChanged(boolean isSilent);

        void onBeautyClicked();

        void onScreenToggled();
    }


    /**
     * 设置控制台监听器
     */
    public void setOnControlClickListener(ControlListener listener) {
        // Only one listener is held; a new call replaces the previous one.
        this.controlListener = listener;
    }
}
