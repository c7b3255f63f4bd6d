/*
 * Keeps state set from outside: setEffectType, pause and resume only write fields. backPressed
 * turns into onCancel on the listener when one is set, and release drops that listener, so later
 * back presses do nothing.
 */
package com.fenlatro.video.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.editor.ui.ConfirmCancelListener;

/** Effect panel of the editor: keeps the effect type and play state; back counts as cancel. */
public class UGCKitVideoEffect extends FrameLayout {

    private int effectType;
    /**
     * True between pause and resume.
     */
    private boolean paused;
    private ConfirmCancelListener listener;

    public UGCKitVideoEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setOnVideoEffectListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    public void backPressed() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        listener = null;
    }
}
