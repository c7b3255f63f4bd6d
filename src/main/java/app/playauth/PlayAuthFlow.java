/*
 * Fetches the stream list for an AuthInfo source and exposes it through the PlayRequestFlow hooks.
 * Until prepare()'s request succeeds, mediaListInfo is null: getRequest then carries only the
 * source's id and title, and the chooser gets a null list. The clientRand made in prepare is
 * stored on the result and given to every chooser, so both hold the same value. Success and
 * failure are both reported to internalListener.
 */
package app.playauth;

import android.content.Context;

import com.alivc.player.TBMPlayer;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import java.lang.ref.WeakReference;

import app.player.PlayInfoChooser;
import app.player2.AuthInfo;
import app.player2.MediaInfo;
import app.vod.playinfo.MtsMediaInfoTask;
import player.flow.PlayRequestFlow;
import sdk.vod.core.task.BaseMediaTask;

/**
 * Play flow of an MTS source (AuthInfo): prepare() sends the signed MTS PlayInfo request
 * (MtsMediaInfoTask) and reports its outcome; the streams it answers are chosen from by an MTS
 * quality chooser.
 */
public class PlayAuthFlow extends PlayRequestFlow {
    /**
     * The weak reference does not keep the Context alive; prepare passes whatever get() returns at
     * that moment.
     */
    private final WeakReference<Context> contextRef;
    private final AuthInfo authInfo;
    private MtsMediaInfoTask mediaRequest;
    private MediaListInfo mediaListInfo;
    private String clientRand;

    public PlayAuthFlow(Context context, AuthInfo authInfo) {
        this.contextRef = new WeakReference<>(context);
        this.authInfo = authInfo;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isActive() {
        // Without a source the flow reports itself inactive.
        return authInfo != null;
    }

    @Override
    public String getFlowName() {
        return "PlayAuthFlow";
    }

    /** The chosen streams' sizes by URL, the media's duration and its title. */
    @Override
    public MediaInfo getRequest() {
        MediaInfo mediaInfo = new MediaInfo();
        PlayInfoList list = mediaListInfo == null ? null : mediaListInfo.getPlayInfoList();
        if (list != null) {
            PlayInfoChooser chooser = getPlayInfoChooser();
            for (PlayInfo info : list.getPlayInfos()) {
                mediaInfo.putDuration(chooser.getPlayUrl(info), info.getSize());
                // Each stream overwrites the count, so the last stream's duration is the one that
                // remains.
                mediaInfo.setCount(info.getDuration());
            }
        }
        mediaInfo.setPrimaryUrl(authInfo.mediaId);
        mediaInfo.setSecondaryUrl(authInfo.title);
        return mediaInfo;
    }

    @Override
    public void prepare() {
        if (cancelled) {
            // A cancelled flow starts no request and reports error -1 with an empty message and
            // request id.
            internalListener.onError(-1, "", "");
            return;
        }
        clientRand = TBMPlayer.e();
        mediaRequest = new MtsMediaInfoTask(contextRef.get(), authInfo.region, authInfo.mediaId, authInfo.authInfo,
                authInfo.accessKeyId, authInfo.accessKeySecret, authInfo.securityToken, authInfo.playDomain,
                TBMPlayer.g(clientRand), authInfo.hlsUriToken, new BaseMediaTask.RequestListener<MediaListInfo>() {
                    @Override
                    public void onSuccess(MediaListInfo result, String requestId) {
                        mediaListInfo = result;
                        // Stores this call's clientRand with the result; getPlayInfoChooser passes
                        // the same field.
                        mediaListInfo.setClientRand(clientRand);
                        internalListener.onSuccess(requestId);
                    }

                    @Override
                    public void onFail(int code, String message, String requestId) {
                        internalListener.onError(code, message, requestId);
                    }
                });
        // The request takes the flow's enabled state as it is when the request starts.
        mediaRequest.setEnabled(isEnabled());
        mediaRequest.start();
    }

    @Override
    public PlayInfoChooser getPlayInfoChooser() {
        // Each call builds a new chooser from the current list, so one built before the request
        // succeeds holds a null list.
        return new PlayInfoChooser(mediaListInfo == null ? null : mediaListInfo.getPlayInfoList(), clientRand,
                IQualityChooser.InfoFrom.Mts);
    }

    @Override
    public void onCancel() {
        if (mediaRequest != null) {
            mediaRequest.cancel();
        }
    }

    @Override
    public String getUrl() {
        // No direct URL exists; play URLs come from the chooser.
        return null;
    }
}
