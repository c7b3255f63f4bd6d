/*
 * Turns a local source into LocalMediaInfo without any I/O. An empty second value fails with
 * ALIVC_ERR_DATA_ERROR. Otherwise that value becomes the URL, and the format is set to mp4.
 */
package source.local.request;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.core.requestflow.localSource.bean.LocalMediaInfo;

import app.player2.AuthInfoProvider;
import sdk.vod.core.task.BaseMediaTask;

public class LocalMediaRequest extends BaseMediaTask {

    public AuthInfoProvider localSource;
    public LocalMediaInfo localMediaInfo;

    public LocalMediaRequest(Context context, AuthInfoProvider source, RequestListener<LocalMediaInfo> l) {
        super(context, l);
        this.localSource = source;
    }

    @Override
    public void fetchMediaInfo() {
        // Covers both null and empty values, via TextUtils.isEmpty.
        if (TextUtils.isEmpty(localSource.getSecondValue())) {
            notifyFailure(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(contextRef.get()), "");
            return;
        }

        localMediaInfo = new LocalMediaInfo();
        localMediaInfo.url = localSource.getSecondValue();
        // Fixed for every local source, whatever the path's extension.
        localMediaInfo.format = "mp4";
        notifySuccess(localMediaInfo, "");
    }


    /**
     * There is nothing to cancel, because fetchMediaInfo reports its result before it returns.
     */
    @Override
    public void cancel() {

    }


}
