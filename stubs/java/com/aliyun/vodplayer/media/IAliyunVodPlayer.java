// Stand-in for the Aliyun VOD player SDK's com.aliyun.vodplayer.media.IAliyunVodPlayer: the enums
// the app's player wrapper uses.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    enum PlayerState {Idle, Prepared, Started, Paused, Stopped, Completed, Error}

    enum VideoScalingMode {VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING}

    enum VideoMirrorMode {VIDEO_MIRROR_MODE_NONE, VIDEO_MIRROR_MODE_HORIZONTAL, VIDEO_MIRROR_MODE_VERTICAL}
}
