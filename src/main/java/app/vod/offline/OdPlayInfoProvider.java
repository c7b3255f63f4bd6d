/*
 * Supplies a play flow for a PlayerSource that already holds its own URL, so no request is ever
 * made. prepare reports success to the internal listener at once, and getPlayInfoChooser wraps the
 * source's format and URL in a single-entry PlayInfoList with definition "OD". getRequest builds a
 * MediaInfo keyed on the fixed "OD" string from getUrl, carrying the source's title and cover. The
 * source field must be set before these calls, and isActive reports whether it has been.
 */
package app.vod.offline;

import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import app.player.PlayInfoChooser;
import player.flow.PlayRequestFlow;
import app.player2.MediaInfo;
import app.player2.PlayerSource;

import java.util.ArrayList;
import java.util.List;

/**
 * OD类型的FlowLayers，
 * 由于不做任何网络请求，那么其包含的方法采用默认实现，并设置为成功
 */
public class OdPlayInfoProvider extends PlayRequestFlow {
    public PlayerSource source;

    @Override
    public String getFlowName() {
        return null;
    }

    @Override
    public void prepare() {
        // With no listener attached nothing happens; otherwise the empty string stands as the
        // success result, since there is no response to report.
        if (internalListener != null) {
            internalListener.onSuccess("");
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public MediaInfo getRequest() {
        MediaInfo request = new MediaInfo();
        request.putDuration(getUrl(), 0L);
        request.setCount(0);
        request.setSecondaryUrl(source.getTitle());
        request.setLabel(source.getCoverUrl());

        return request;
    }

    @Override
    public PlayInfoChooser getPlayInfoChooser() {
        PlayInfo playInfo = new PlayInfo();
        // With a null source the chooser still holds one PlayInfo, left with its default values.
        if (source != null) {
            playInfo.setFormat(source.getFormat());
            playInfo.setUrl(source.getUrl());
            playInfo.setDefinition("OD");
        }
        List<PlayInfo> playInfoList = new ArrayList<>();
        playInfoList.add(playInfo);
        PlayInfoList playInfoList1 = new PlayInfoList(playInfoList);
        PlayInfoChooser playInfoChooser = new PlayInfoChooser(playInfoList1, "");
        return playInfoChooser;
    }

    @Override
    public String getUrl() {
        return "OD";
    }

    @Override
    public boolean isActive() {
        return source != null;
    }

    public PlayerSource getSource() {
        return source;
    }
}
