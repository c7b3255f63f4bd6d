/*
 * Holds the arguments for the "PlayInfo" action and turns them into the query map that
 * MtsMediaInfoTask signs. Action, Formats and AuthTimeout are fixed values. PlayDomain and
 * HlsUriToken are added only when non-empty, while the other fields are put as given, even if
 * null.
 */
package app.vod.playinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description: MTS PlayInfo 接口参数
 */
public class MtsPlayInfoParams {

    public String mediaId;
    public String authInfo;
    public String securityToken;
    public String playDomain;
    public String rand;
    public String hlsUriToken;

    public MtsPlayInfoParams(String mediaId,
                             String authInfo,
                             String securityToken,
                             String playDomain,
                             String rand, 
                             String hlsUriToken) {
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
        this.hlsUriToken = hlsUriToken;
    }

    public Map<String, String> toParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Action", "PlayInfo");
        parameters.put("MediaId", mediaId);
        parameters.put("Formats", "mp4|m3u8|flv");
        parameters.put("AuthInfo", authInfo);
        parameters.put("AuthTimeout", "7200");
        parameters.put("Rand", rand);
        parameters.put("SecurityToken", securityToken);
        // Empty or null values leave the key out entirely rather than sending it blank; for
        // example, playDomain "" gives a map with no PlayDomain entry.
        if (!TextUtils.isEmpty(playDomain)) {
            parameters.put("PlayDomain", playDomain);
        }

        if (!TextUtils.isEmpty(hlsUriToken)) {
            parameters.put("HlsUriToken", hlsUriToken);
        }
        return parameters;
    }
}
