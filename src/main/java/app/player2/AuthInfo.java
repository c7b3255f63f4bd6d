package app.player2;

/**
 * An MTS play source (PlayerWrapper.setSource, the flow of PlayRequestFlow.createDownloadFlow): the
 * media id and the STS credential its PlayInfo request is signed and authorised with.
 */
public class AuthInfo {
    public String mediaId;
    public String region;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String authInfo;
    public String playDomain;
    public String hlsUriToken;
    public String title;
}
