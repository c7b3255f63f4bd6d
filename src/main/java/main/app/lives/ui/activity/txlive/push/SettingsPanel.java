package main.app.lives.ui.activity.txlive.push;

import android.content.Context;

/**
 * Push settings of the pusher screen: scene (quality 1..7), bitrate adjustment, hardware encoding,
 * ear monitoring, reverb and voice changer. Changes are reported to the listener.
 */
public class SettingsPanel {
    public Context context;
    public OnSettingChangeListener listener;
    public int pushScene = 2;
    public boolean adjustBitrate = true;
    public boolean hardwareAcceleration = true;
    public boolean earMonitoring;
    public int reverbType;
    public int voiceChangerType;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnSettingChangeListener(OnSettingChangeListener listener) {
        this.listener = listener;
    }

    /** Chooses the push scene (quality 1..7); the listener applies it to the pusher. */
    public void setPushScene(int scene) {
        pushScene = scene;
        if (listener != null) {
            listener.onQualityChange(scene);
        }
    }

    public int getPushScene() {
        return pushScene;
    }

    public boolean isAdjustBitrate() {
        return adjustBitrate;
    }

    public boolean isHardwareAcceleration() {
        return hardwareAcceleration;
    }

    public boolean isEarMonitoring() {
        return earMonitoring;
    }

    public int getReverbType() {
        return reverbType;
    }

    public int getVoiceChangerType() {
        return voiceChangerType;
    }

    public interface OnSettingChangeListener {
        void onQualityChange(int quality);

        void onAdjustBitrateChange(boolean enable);

        void onHardwareAccelerationChange(boolean enable);

        void onEarMonitoringChange(boolean enable);

        void onReverbChange(int type);

        void onVoiceChangerChange(int type);
    }
}
