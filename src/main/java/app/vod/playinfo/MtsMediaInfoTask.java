/*
 * Fetches play information for one mediaId by signing a GET request to the "mts" service address,
 * running it, and turning the JSON reply into a MediaListInfo. The constructor only stores
 * credentials and request arguments, and fetchMediaInfo does all the work on the calling thread.
 * Results and errors go out through notifySuccess and notifyFailure inherited from BaseMediaTask.
 * The inherited stopped flag is checked once, after signing and before the network call, and
 * cancel aborts whatever helper playInfoRequest holds.
 */
package app.vod.playinfo;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;

import app.ads.AppConfig;
import app.util.LogUtils;
import sdk.vod.core.sign.CommonParams;
import sdk.vod.core.sign.RequestSigner;
import sdk.vod.core.task.BaseMediaTask;
import sdk.vod.core.task.HttpClientHelper;
import sdk.vod.core.task.JsonFields;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MTS PlayInfo 任务 获取媒体播放信息
 */
public class MtsMediaInfoTask extends BaseMediaTask {
    public static final String TAG = "b";
    /**
     * Held weakly, so error descriptions receive contextRef.get(), which is null once the Context
     * has been collected.
     */
    public WeakReference<Context> contextRef;
    public String region;
    public String mediaId;
    public String accessKeyId;
    public String accessKeySecret;
    public String authInfo;
    public String securityToken;
    public String playDomain;
    public String rand;
    public String hlsUriToken;
    /**
     * Assigned only inside fetchMediaInfo, so cancel does nothing until the request step has
     * started.
     */
    public HttpClientHelper playInfoRequest = null;

    public MtsMediaInfoTask(Context context,
                            String region,
                            String mediaId,
                            String authInfo,
                            String accessKeyId,
                            String accessKeySecret,
                            String securityToken,
                            String playDomain,
                            String rand,
                            String hlsUriToken, 
                            RequestListener requestListener) {
        super(context, requestListener);
        contextRef = new WeakReference<>(context);
        this.region = region;
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
        this.hlsUriToken = hlsUriToken;
    }

    @Override
    public void fetchMediaInfo() {
        // 公共参数
        CommonParams commonParams = new CommonParams(accessKeyId, accessKeySecret);
        // 与API对应的各个参数设置
        MtsPlayInfoParams apiParams = new MtsPlayInfoParams(mediaId, authInfo, securityToken,
                playDomain, rand, hlsUriToken);

        RequestSigner requestSigner = new RequestSigner(accessKeyId, accessKeySecret);
        Map<String, String> param = commonParams.getParams();
        Map<String, String> apiParam = apiParams.toParams();
        // The common parameters from the access key pair and the API parameters from
        // MtsPlayInfoParams are both passed to buildSignedUrl, which produces the single URL
        // requested below.
        String url = requestSigner.buildSignedUrl(AppConfig.getVodUrl("mts"), "GET", param, apiParam);
        // 签名后的地址带有 SecurityToken 和 AuthInfo，只记录服务地址
        LogUtils.debug(TAG, "GetMediaInfo url = " + AppConfig.getVodUrl("mts"));

        // A stop requested before this point reports failure code -1 with an empty message and
        // request id, and no network call is made.
        if (stopped) {
            LogUtils.error(TAG, " fail : stop..");
            notifyFailure(-1, "", "");
            return;
        }

        try {
            playInfoRequest = new HttpClientHelper(url);
            String response = playInfoRequest.request();

            LogUtils.debug(TAG, "GetMediaInfo response : " + response);
            // An empty or null body gives no RequestId to read, so the data error carries an empty
            // one.
            if (TextUtils.isEmpty(response)) {
                notifyFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            String lastRequestId = JsonFields.getString(jsonObject, "RequestId");

            // A reply is treated as an error only when it has both StatusCode and ResponseStr. The
            // message text picks the code: for example, ResponseStr "Auth expired" contains
            // "expire" and gives ALIVC_ERR_AUTH_EXPIRED, while any other text gives the MTS server
            // error, each with the reply's RequestId.
            if(jsonObject.has("StatusCode") && jsonObject.has("ResponseStr")){
                String responseStr = JsonFields.getString(jsonObject,"ResponseStr");
                LogUtils.error(TAG,"GetMediaInfo response error: "+responseStr);
                if (responseStr.contains("Expire") || responseStr.contains("expire")) {
                    notifyFailure(AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(),
                            AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(contextRef.get()), lastRequestId);
                } else {
                    notifyFailure(AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getCode(),
                            AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getDescription(contextRef.get()), lastRequestId);
                }
            }else {
                MediaListInfo mediaListInfo = MediaListInfo.getInfoFromJson(jsonObject);

                // A reply that parses as JSON but yields no MediaListInfo is reported as a data
                // error, still carrying the RequestId.
                if (mediaListInfo == null) {
                    notifyFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                            AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), lastRequestId);
                } else {
                    notifySuccess(mediaListInfo, lastRequestId);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON maps to a data error with an empty request id.
            LogUtils.error(TAG, "e : " + e.getMessage());
            notifyFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
        } catch (Exception e) {
            // Every other exception thrown inside the try block is reported as no network, with an
            // empty request id.
            LogUtils.error(TAG, "e : " + e.getMessage());
            notifyFailure(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(),
                    AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(contextRef.get()), "");
        }
    }

    @Override
    public void cancel() {
        // Aborts only the helper created by the latest fetchMediaInfo call, and does not set
        // stopped.
        if (playInfoRequest != null) {
            playInfoRequest.abort();
        }
    }
}
