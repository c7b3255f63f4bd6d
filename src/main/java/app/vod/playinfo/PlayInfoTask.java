/*
 * Fetches playback addresses for one videoId. fetchMediaInfo signs the common parameters and the
 * PlayInfoParams map into a GET URL for the "vod" service address, requests it, and turns the JSON
 * reply into a MediaListInfo. Results and errors go out through notifySuccess and notifyFailure
 * from BaseMediaTask, with the same error mapping as MtsMediaInfoTask except that a server error
 * reply maps to the SaaS server error code. The stopped flag is checked once, after signing and
 * before the request.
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
 * SaaS播放任务 获取点播视频播放地址
 */
public class PlayInfoTask extends BaseMediaTask {
    public static final String TAG = "d";
    public WeakReference<Context> contextRef;
    public String region;
    public String videoId;
    public String accessKeyId;
    public String accessKeySecret;
    public String authInfo;
    public String securityToken;
    public String playDomain;
    public String rand;
    public HttpClientHelper playInfoRequest = null;

    public PlayInfoTask(Context context,
                        String region,
                        String videoId,
                        String authInfo,
                        String accessKeyId,
                        String accessKeySecret,
                        String securityToken,
                        String playDomain,
                        String rand,
                        RequestListener requestListener) {
        super(context, requestListener);
        // Held weakly, so error descriptions receive contextRef.get(), which is null once the
        // Context has been collected.
        contextRef = new WeakReference<>(context);
        this.region = region;
        this.videoId = videoId;
        this.authInfo = authInfo;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
    }


    @Override
    public void fetchMediaInfo() {
        CommonParams commonParams = new CommonParams(accessKeyId, accessKeySecret);
        PlayInfoParams apiParams =
                new PlayInfoParams(videoId, authInfo, securityToken, playDomain, rand);

        RequestSigner requestSigner = new RequestSigner(accessKeyId, accessKeySecret);
        Map<String, String> param = commonParams.getParams();
        // The common map is changed in place to carry the API version this action needs, and it
        // must happen before buildSignedUrl receives that map.
        param.put("Version", "2017-03-21"); // 用于GetPlayInfo接口
        String url =
                requestSigner.buildSignedUrl(AppConfig.getVodUrl("vod"), "GET", param, apiParams.toParams());
        // 签名后的地址带有 SecurityToken 和 AuthInfo，只记录服务地址
        LogUtils.debug(TAG, "GetPlayInfo url = " + AppConfig.getVodUrl("vod"));

        // A stop requested before this point reports failure code -1 with an empty message and
        // request id, and skips the network call.
        if (stopped) {
            LogUtils.error(TAG, " fail : stop..");
            notifyFailure(-1, "", "");
            return;
        }

        try {
            // playInfoRequest is assigned here, and cancel later aborts whatever helper it holds.
            playInfoRequest = new HttpClientHelper(url);
            String response = HttpClientHelper.requestUrl(url);
            LogUtils.debug(TAG, "GetPlayInfo response : " + response);
            // An empty or null body gives no RequestId to read, so the data error carries an empty
            // one.
            if (TextUtils.isEmpty(response)) {
                notifyFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            String lastRequestId = JsonFields.getString(jsonObject, "RequestId");

            // Both keys must be present to mark an error reply. A ResponseStr containing "Expire"
            // or "expire" gives auth expired, and any other text, for example "InvalidParameter",
            // gives the SaaS server error, each with the reply's RequestId.
            if (jsonObject.has("StatusCode") && jsonObject.has("ResponseStr")) {
                String responseStr = JsonFields.getString(jsonObject, "ResponseStr");
                LogUtils.error(TAG, "GetPlayInfo response error: " + responseStr);
                if (responseStr.contains("Expire") || responseStr.contains("expire")) {
                    notifyFailure(AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(),
                            AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(contextRef.get()), lastRequestId);
                } else {
                    notifyFailure(AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode(),
                            AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getDescription(contextRef.get()), lastRequestId);
                }
            } else {
                MediaListInfo mediaListInfo = MediaListInfo.getInfoFromJson(jsonObject);
                // A null result from parsing is reported as a data error with the RequestId read
                // above.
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
        // Does nothing before fetchMediaInfo reaches its try block, and does not set stopped.
        if (playInfoRequest != null) {
            playInfoRequest.abort();
        }
    }
}
