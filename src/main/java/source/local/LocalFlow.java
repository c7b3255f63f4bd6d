/*
 * Plays a local source, with no credential or server step. prepare() runs a LocalMediaRequest on
 * the source and stores the resulting LocalMediaInfo before it notifies internalListener.
 * getRequest() and getPlayInfoChooser() then build a single-entry description from that info. The
 * constant "OD" serves both as the URL key and as the one definition.
 */
package source.local;

import android.content.Context;

import com.aliyun.vodplayer.core.requestflow.localSource.bean.LocalMediaInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import app.player2.AuthInfoProvider;
import app.player2.MediaInfo;
import app.player.PlayInfoChooser;
import sdk.vod.core.task.BaseMediaTask;
import player.flow.PlayRequestFlow;
import source.local.request.LocalMediaRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocalFlow extends PlayRequestFlow {

    public WeakReference<Context> contextRef;

    /**
     * The source whose second value is the local URL; when it is null, isActive() is false.
     */
    public AuthInfoProvider localSource;
    /**
     * Null until the request succeeds; getRequest and getPlayInfoChooser then fall back to
     * defaults.
     */
    public LocalMediaInfo localMediaInfo;

    public LocalFlow(Context context, AuthInfoProvider source) {
        super();
        contextRef = new WeakReference<>(context);
        localSource = source;
    }

    @Override
    public MediaInfo getRequest() {
        MediaInfo mediaInfo = new MediaInfo();
        // A single entry keyed by the "OD" constant with size 0, and a fixed status string, are
        // set even before any media info exists.
        mediaInfo.putDuration(getUrl(), 0);
        mediaInfo.reset("已完成");

        if (localMediaInfo != null) {
            mediaInfo.setCount(localMediaInfo.duration);
            mediaInfo.setLabel(localMediaInfo.coverPath);
            mediaInfo.setSecondaryUrl(localMediaInfo.title);
            // The same second value that LocalMediaRequest copied into the media info's url.
            mediaInfo.setPrimaryUrl(localSource.getSecondValue());
        }

        return mediaInfo;
    }

    @Override
    public String getFlowName() {
        return null;
    }

    @Override
    public PlayInfoChooser getPlayInfoChooser() {
        // An entry is always added, so before prepare() succeeds the chooser gets a list with one
        // empty PlayInfo.
        PlayInfo playInfo = new PlayInfo();
        if (localMediaInfo != null) {
            playInfo.setFormat(localMediaInfo.format);
            playInfo.setDuraion(localMediaInfo.duration);
            playInfo.setUrl(localMediaInfo.url);
            playInfo.setWidth(localMediaInfo.width);
            // Matches getUrl(), so the only definition and the URL key agree.
            playInfo.setDefinition("OD");
        }

        List<PlayInfo> playInfos = new ArrayList<>();
        playInfos.add(playInfo);
        PlayInfoList list = new PlayInfoList(playInfos);
        // No signing applies to local playback, so the client value is empty.
        return new PlayInfoChooser(list, "");
    }

    @Override
    public String getUrl() {
        return "OD";
    }

    @Override
    public boolean isActive() {
        return localSource != null;
    }

    @Override
    public boolean isCancelable() {
        // Always cancelable; onCancel has no pending work to stop.
        return true;
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void prepare() {
        // The listener stores the info before it forwards success, so internalListener can read
        // getRequest() right away.
        LocalMediaRequest request = new LocalMediaRequest(contextRef.get(), localSource, new BaseMediaTask.RequestListener<LocalMediaInfo>() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                if (internalListener != null) {
                    internalListener.onError(code, msg, requestId);
                }
            }

            @Override
            public void onSuccess(LocalMediaInfo mediaInfo, String requestId) {
                localMediaInfo = mediaInfo;
                if (internalListener != null) {
                    internalListener.onSuccess(requestId);
                }
            }
        });

        request.start();
    }
}
