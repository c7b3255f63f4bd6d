package app.core.player;

import com.tencent.rtmp.TXLiveConstants;

/** Process-wide player settings: render mode and hardware decoding. */
public class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();

    public int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    public boolean hardwareDecode = true;

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }
}
