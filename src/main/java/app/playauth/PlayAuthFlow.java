package app.playauth;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;

import app.player.PlayInfoChooser;
import app.player2.AuthInfo;
import app.player2.MediaInfo;
import player.flow.PlayRequestFlow;

/** Download flow over a play-auth source; this build holds no download source, so prepare reports a data error. */
public class PlayAuthFlow extends PlayRequestFlow {
    private final Context context;

    public PlayAuthFlow(Context context, AuthInfo authInfo) {
        this.context = context;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getFlowName() {
        return "PlayAuthFlow";
    }

    @Override
    public MediaInfo getRequest() {
        return new MediaInfo();
    }

    @Override
    public void prepare() {
        internalListener.onError(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context), "");
    }

    @Override
    public PlayInfoChooser getPlayInfoChooser() {
        return null;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public String getUrl() {
        return null;
    }
}
