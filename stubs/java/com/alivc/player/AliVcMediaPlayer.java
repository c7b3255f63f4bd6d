// Stand-in for the Aliyun VOD player SDK's native player com.alivc.player.AliVcMediaPlayer (its
// obfuscated member names, as the app's VodPlayer calls them): a device stand-in that keeps the
// source and state and reports prepared/seek/stopped to the set callbacks.
package com.alivc.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.Map;

import app.media.OnCompletionCallback;
import app.media.OnErrorCallback;
import app.media.OnInfoCallback;
import app.media.OnPcmDataCallback;
import app.media.OnPreparedCallback;
import app.media.OnSeekCompleteCallback;
import app.media.OnStoppedCallback;
import app.media.OnVideoSizeChangeCallback;
import app.media.PlayerStartCallback;
import app.media.RotationMode;

/**
 * Keeps the source URL, start position, play and pause flags, loop flag and volume in public
 * fields, and calls back only three of the callbacks it is given, at once and on the caller's
 * thread: V reports prepared, Y stores the position and reports the seek's end, z0 clears both
 * flags and reports stopped. The other callback setters drop their argument.
 */
public class AliVcMediaPlayer {
    public String url;
    public boolean playing;
    public boolean paused;
    public boolean looping;
    public int position;
    public int volume = 100;
    private OnPreparedCallback prepared;
    private OnStoppedCallback stopped;
    private OnSeekCompleteCallback seekComplete;

    public AliVcMediaPlayer(Context context, Surface surface) {
    }

    public static String F() {
        return "3.4.10";
    }

    public static void N(Context context) {
    }

    public void V(String url, int start, int mediaType, String key, int value, String header) {
        this.url = url;
        this.position = start;
        if (prepared != null) {
            prepared.onPrepared();
        }
    }

    public boolean P() { return paused; }
    public void T() { playing = true; paused = false; }
    public void X() { playing = true; paused = false; }
    public void R() { playing = false; paused = true; }
    public void z0() {
        playing = false;
        paused = false;
        if (stopped != null) {
            stopped.onStopped();
        }
    }
    public void Y(int msec) {
        position = msec;
        if (seekComplete != null) {
            seekComplete.onSeekComplete();
        }
    }
    public void s() { playing = false; }
    public void q0() { }
    public void Z(boolean loop) { looping = loop; }
    public void e0(int audioType) { }
    public void g0(float speed) { }
    public void h0(boolean enabled, String dir, int maxDuration, long maxSize) { }
    public void j0(AlivcEventPublicParam params) { }
    public void k0(String referer) { }
    public void l0(MediaPlayer.VideoMirrorMode mode) { }
    public void m0(RotationMode mode) { }
    public void r0(Map<String, Object> options) { }
    public void t0(MediaPlayer.VideoScalingMode mode) { }
    public void v0(Surface surface) { }
    public void w0(int volume) { this.volume = volume; }
    public Bitmap x0() { return null; }
    public int w() { return position; }
    public int x() { return 0; }
    public int y() { return position; }
    public double C(int key, double def) { return def; }
    public long D(int key, long def) { return def; }
    public int J() { return volume; }
    public void t() { }
    public void v() { }
    public void u0(OnVideoSizeChangeCallback c) { }
    public void n0(OnSeekCompleteCallback c) { seekComplete = c; }
    public void b0(OnCompletionCallback c) { }
    public void i0(OnPreparedCallback c) { prepared = c; }
    public void c0(OnErrorCallback c) { }
    public void d0(OnInfoCallback c) { }
    public void o0(OnStoppedCallback c) { stopped = c; }
    public void a0(PlayerStartCallback c) { }
    public void f0(OnPcmDataCallback c) { }
}
