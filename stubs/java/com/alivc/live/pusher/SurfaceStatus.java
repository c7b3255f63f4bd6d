// Stand-in for the Aliyun live pusher SDK's com.alivc.live.pusher.SurfaceStatus.
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
