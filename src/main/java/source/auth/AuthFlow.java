/*
 * Loads play data for a video source whose title carries an encoded play credential, in two steps.
 * prepare() decodes the title and parses the JSON into authPlayInfo. On success it calls
 * requestMediaInfo(), which signs a fresh client value and starts a PlayInfoTask with the
 * credential fields. The task's result is kept in mediaListInfo, and the outcome goes to
 * internalListener. The getters that build MediaInfo, the URL chooser and the flow name all read
 * from mediaListInfo or authPlayInfo, so they return empty or null results until the matching step
 * has succeeded.
 */
package source.auth;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.AuthPlayInfo;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.VideoMetaInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.VideoBase;

import app.util.LogUtils;
import sdk.vod.core.task.BaseMediaTask;
import sdk.vod.core.request.PlayAuthDecoder;
import app.vod.playinfo.PlayInfoTask;
import app.player.PlayInfoChooser;
import app.player2.MediaInfo;
import app.player2.VideoInfo2;
import player.flow.PlayRequestFlow;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthFlow extends PlayRequestFlow {

    public static final String TAG = "a";

    /**
     * Held weakly so the flow does not keep the Context alive; every use goes through get(), which
     * yields null once the Context has been collected.
     */
    public WeakReference<Context> contextRef;

    /**
     * 授权方式的播放信息
     */
    public AuthPlayInfo authPlayInfo;

    /**
     * The source whose title holds the encoded credential and whose id is the vid sent in the
     * request; when it is null, isActive() is false.
     */
    public VideoInfo2 authSource;

    /**
     * Set again on each fetchMediaInfo call and signed for that request; the success callback
     * reads this field when the result arrives and copies it into mediaListInfo.
     */
    public String clientRand;
    /**
     * Stays null until a PlayInfoTask succeeds; getClientRand, getPlayInfoList and getVideoBase
     * return null before that.
     */
    public MediaListInfo mediaListInfo;

    /**
     * Holds only the most recently started task, so onCancel can stop it.
     */
    public PlayInfoTask mediaRequest = null;


    /**
     * The vid for the request, or null when there is no source.
     */
    public String getSourceId(){
        return authSource != null ? authSource.getId() : null;
    }

    /**
     * 获取点播的播放信息列表
     */
    public final void requestMediaInfo() {
        // Adapts fetchMediaInfo to the flow's internalListener: both outcomes are forwarded
        // unchanged, and they are dropped if no listener is set.
        fetchMediaInfo(contextRef.get(), new FlowResultListener() {
            @Override
            public void onError(int code, String msg, String requestId) {
                if (internalListener != null) {
                    internalListener.onError(code, msg, requestId);
                }
            }

            @Override
            public void onSuccess(String requestId) {
                if (internalListener != null) {
                    internalListener.onSuccess(requestId);
                }
            }
        });
    }

    /**
     * Used by getRequest as the fallback for title, status, id and cover when the media list has
     * no VideoBase.
     */
    public final VideoMetaInfo getVideoMetaInfo() {
        if (authPlayInfo != null) {
            return authPlayInfo.getVideoMeta();
        }
        return null;
    }


    public AuthFlow(Context context, VideoInfo2 source) {
        super();
        contextRef = new WeakReference<>(context);
        authSource = source;
    }

    /**
     * 请求当前视频源的播放信息
     * 如果成功, 则更新mediaListInfo字段
     */
    public void fetchMediaInfo(Context context, FlowResultListener listener) {
        // A cancelled flow starts no request; it reports code -1 with an empty message and request
        // id at once.
        if (cancelled) {
            LogUtils.error(TAG, " fail : stop..");
            if (listener != null) {
                listener.onError(-1, "", "");
            }
            return;
        }
        // GET Access ID
        String region = this.authPlayInfo.getRegion();
        // authPlayInfo is read here without a null check, so parseAuthInfo must have succeeded
        // before this method runs.
        String aliyunKeyId = this.authPlayInfo.getAccessKeyId();
        String aliyunKeySecret = this.authPlayInfo.getAccessKeySecret();
        String accessToken = this.authPlayInfo.getAuthInfo();
        String securityToken = this.authPlayInfo.getSecurityToken();
        String playDomain = this.authPlayInfo.getPlayDomain();
        String vid = this.getSourceId();
        //获取签名的随机数
        clientRand = TBMPlayer.e();
        //根据随机数进行签名
        String signature = TBMPlayer.g(clientRand);

        // A new task is created on every call and replaces the previous reference, so only this
        // one can be cancelled later.
        mediaRequest = new PlayInfoTask(contextRef.get(),
                region,
                vid,
                accessToken,
                aliyunKeyId,
                aliyunKeySecret,
                securityToken,
                playDomain,
                signature,
                new BaseMediaTask.RequestListener<MediaListInfo>() {
                    @Override
                    public void onFail(int code, String msg, String requestId) {
                        LogUtils.error( TAG, "MediaInfoRequest fail : code = " + code + ", msg = " + msg);
                        if (listener != null) {
                            listener.onError(code, msg,requestId);
                        }
                    }

                    @Override
                    public void onSuccess(MediaListInfo mediaInfo, String requestId) {
                        LogUtils.error( TAG, "MediaInfoRequest onSuccess : mediaListInfo = " + mediaInfo);
                        // The result is stored before the client value is attached to it, so
                        // getClientRand() returns that value once the listener hears onSuccess.
                        mediaListInfo = mediaInfo;
                        //注入签名的随机数
                        mediaListInfo.setClientRand(clientRand);
                        if (listener!= null) {
                            listener.onSuccess(requestId);
                        }

                    }
                });
        // The task takes the flow's enabled state at start time.
        mediaRequest.setEnabled(isEnabled());
        mediaRequest.start();
    }


    /**
     * Decodes the source title into credential JSON and fills authPlayInfo. A null decode, a
     * parser returning null, and malformed JSON all report ALIVC_ERR_DATA_ERROR with an empty
     * request id. Success reports an empty request id.
     */
    public void parseAuthInfo(Context context, FlowResultListener listener) {
        //获取视频源title传过来的JSON串，即播放凭证
        String playAuthJson = PlayAuthDecoder.decode(authSource.getTitle());
        // 播放凭证含密钥, 不写入日志
        LogUtils.debug("jsmith"+TAG, "playAuthJson = " + (playAuthJson == null ? "null" : "***"));
        // A title that cannot be decoded fails here, before any JSON parsing.
        if (playAuthJson == null) {
            listener.onError(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(playAuthJson);
                // If the JSON parses but lacks what AuthPlayInfo needs, the result is null, and
                // that is treated as the same data error.
                authPlayInfo = AuthPlayInfo.getInfoFromJson(jsonObject);
                if (authPlayInfo == null) {
                    if (listener != null) {
                        listener.onError(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess("");
                    }
                }
            } catch (JSONException e) {
                // Only the exception message is logged; the JSON itself is not, because it holds
                // keys.
                LogUtils.error(TAG, "e : " + e.getMessage());
                if (listener != null) {
                    listener.onError(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
                }
            }
        }
    }

    @Override
    public MediaInfo getRequest() {
        MediaInfo mediaInfo = new MediaInfo();
        PlayInfoList info  = getPlayInfoList();
        if (info != null) {
            List<PlayInfo> infos = info.getPlayInfos();
            int duration = 0;
            if (infos != null) {
                // The chooser is built with an empty client value and the Saas source, and only
                // resolves a URL for each entry.
                PlayInfoChooser chooser = new PlayInfoChooser(info,
                        "",
                        IQualityChooser.InfoFrom.Saas);
                for (PlayInfo playInfo : infos) {
                    String url = chooser.getPlayUrl(playInfo);
                    LogUtils.debug(TAG, "quality = " + url);
                    // Each resolved URL is mapped to that entry's size.
                    mediaInfo.putDuration(url, playInfo.getSize());
                    // Overwritten on each pass, so the last entry's duration is used; with entries
                    // of 120 and 121 the count becomes 121.
                    duration = playInfo.getDuration();
                }
            }

            // Becomes 0 when the play info list has no entries; it is not set at all when there is
            // no list.
            mediaInfo.setCount(duration);
        }

        // The fetched VideoBase takes priority; the credential's video meta is used only when the
        // fetch has not succeeded or has returned no base.
        VideoBase base = getVideoBase();
        if (base != null) {
            mediaInfo.setSecondaryUrl(base.getTitle());
            mediaInfo.reset(base.getStatus());
            mediaInfo.setPrimaryUrl(base.getVideoId());
            mediaInfo.setLabel(base.getCoverURL());
        } else {
            VideoMetaInfo metaInfo = getVideoMetaInfo();
            if (metaInfo != null) {
                mediaInfo.setSecondaryUrl(metaInfo.getTitle());
                mediaInfo.reset(metaInfo.getStatus());
                mediaInfo.setPrimaryUrl(metaInfo.getVideoId());
                mediaInfo.setLabel(metaInfo.getCoverURL());
            }
        }

        return mediaInfo;
    }

    @Override
    public String getFlowName() {
        // The customer id from the parsed credential, or null before parseAuthInfo succeeds.
        return authPlayInfo != null ? authPlayInfo.getCustomerId() : null;
    }

    @Override
    public PlayInfoChooser getPlayInfoChooser() {
        // Both values come from mediaListInfo, so before a successful fetch the chooser gets a
        // null list and a null client value.
        PlayInfoList playInfoList = getPlayInfoList();
        String clientRand = getClientRand();
        LogUtils.info("js1022", "getQualityChooser = otherFlow");
        return new PlayInfoChooser(playInfoList, clientRand);
    }

    @Override
    public String getUrl() {
        // The source's cover URL, or null without a source.
        return authSource != null ? authSource.getCoverUrl() : null;
    }

    @Override
    public boolean isActive() {
        return authSource != null;
    }

    @Override
    public boolean isCancelable() {
        // False until the media list has been fetched; after that it is the source's live flag.
        if (mediaListInfo != null) {
            return authSource.isLive();
        } else {
            return false;
        }
    }

    @Override
    public void prepare() {
        // Chains the two steps. A parse failure is forwarded to internalListener, but a parse
        // success is not; only the outcome of the media request that follows reaches the listener.
        parseAuthInfo(contextRef.get(), new FlowResultListener() {
            @Override
            public void onError(int code, String msg, String requestId) {
                if (internalListener != null) {
                    internalListener.onError(code, msg, requestId);
                }
            }

            @Override
            public void onSuccess(String requestId) {
                requestMediaInfo();
            }
        });
    }

    @Override
    public void onCancel() {
        // Stops only the latest task and does nothing if none has been started; the parse step has
        // no task to cancel.
        if (mediaRequest != null) {
            mediaRequest.cancel();
        }
    }

    public String getClientRand() {
        return mediaListInfo != null ? mediaListInfo.getClientRand() : null;
    }

    public PlayInfoList getPlayInfoList() {
        return mediaListInfo != null ? mediaListInfo.getPlayInfoList() : null;
    }

    public final VideoBase getVideoBase() {
        return mediaListInfo != null ? mediaListInfo.getVideoBase() : null;
    }
}
