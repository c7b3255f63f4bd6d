// Stand-in for the Aliyun VOD player SDK's quality chooser base, keeping the SDK's member names the
// app's choosers override: a definition, b score, c requested quality, d current quality, e choose,
// f key of a stream.
package com.aliyun.vodplayer.core.quality;

import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

public abstract class IQualityChooser {
    public PlayInfoList a;
    private final String quality;

    public IQualityChooser(PlayInfoList playInfoList, String quality) {
        this.a = playInfoList;
        this.quality = quality;
    }

    public abstract MediaPlayer.Definition a(String quality);

    public abstract double b(String quality, boolean encrypt);

    public String c() {
        return quality;
    }

    public abstract String d();

    public abstract PlayInfo e(String quality, boolean force, ChoosePriority priority);

    public abstract String f(PlayInfo playInfo);

    public enum InfoFrom {Saas, Mts}

    public enum ChoosePriority {EncryptionNormal, EncryptionOnly, NormalOnly}
}
