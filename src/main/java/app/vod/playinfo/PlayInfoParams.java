/*
 * Holds the arguments for the "GetPlayInfo" action and builds the query map that PlayInfoTask
 * signs. Unlike MtsPlayInfoParams, every key is always put, including PlayDomain when it is empty
 * or null, and it adds a fixed Channel value and the SDK version reported by PlayerWrapper.
 */
package app.vod.playinfo;

import app.player2.PlayerWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * description: PlayInfo 参数
 */
public class PlayInfoParams {

    public String authInfo;
    public String videoId;
    public String rand;
    public String securityToken;
    public String playDomain;

    public PlayInfoParams(String videoId,
                          String authInfo,
                          String securityToken,
                          String playDomain,
                          String rand) {
        this.videoId = videoId;
        this.authInfo = authInfo;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
    }

    public Map<String, String> toParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Action", "GetPlayInfo");
        parameters.put("AuthInfo", authInfo);
        parameters.put("AuthTimeout", "7200");
        parameters.put("Channel", "Android");
        parameters.put("Formats", "mp4|m3u8|flv");
        parameters.put("PlayDomain", playDomain);
        // The version is read on each toParams call rather than stored in the object.
        parameters.put("PlayerVersion", PlayerWrapper.getSdkVersion());
        parameters.put("Rand", rand);
        parameters.put("SecurityToken", securityToken);
        parameters.put("VideoId", videoId);
        return parameters;
    }
}
