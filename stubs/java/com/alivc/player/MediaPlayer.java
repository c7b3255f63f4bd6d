// Stand-in for the Aliyun VOD player SDK's com.alivc.player.MediaPlayer: the enums the app's player
// code uses.
package com.alivc.player;

public interface MediaPlayer {
    enum Definition {ud, ld, sd, hd, _2k, _4k, od, custom}

    enum VideoScalingMode {VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING}

    enum VideoMirrorMode {VIDEO_MIRROR_MODE_NONE, VIDEO_MIRROR_MODE_HORIZONTAL, VIDEO_MIRROR_MODE_VERTICAL}
}
