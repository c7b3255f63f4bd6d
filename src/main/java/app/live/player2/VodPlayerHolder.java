/*
 * Lazily creates one process-wide TXVodPlayer on the first call. It is configured with a disk
 * cache under the app's external files directory, holding at most 10 items, and with auto-play on.
 * Later calls return the same instance.
 */
package app.live.player2;

import app.core.base.AccountManager;

import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

/**
 * 全局共享的点播播放器
 */
public class VodPlayerHolder {
    public static TXVodPlayer player;

    /**
     * Synchronized so concurrent first calls don't both construct a player.
     */
    public static synchronized TXVodPlayer getPlayer() {
        if (player == null) {
            player = new TXVodPlayer(AccountManager.getContext());

            //设置缓存目录
            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            String sdcardPath = AccountManager.getContext().getExternalFilesDir(null).getPath();
            playConfig.setCacheFolderPath(sdcardPath + "/acmevideo/cache");
            //设置最多缓存多少文件(路数)
            playConfig.setMaxCacheItems(10);
            //设置缓存文件的名称
            playConfig.setCacheMp4ExtName("mp4_");

            player.setConfig(playConfig);

            player.setAutoPlay(true);
        }
        return player;
    }
}
