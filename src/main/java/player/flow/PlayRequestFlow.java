/*
 * Abstract base for play-request flows. Three static factories return a concrete flow for live,
 * on-demand or download requests, and subclasses supply preparation, cancellation and the play
 * URL. internalListener relays each outcome to whatever listener setOnFlowResultListener stored.
 * cancel() and internalListener share the cancelled flag, so a success that arrives after cancel()
 * reaches the listener as an error.
 */
package player.flow;

import android.content.Context;

import app.player.PlayInfoChooser;
import source.auth.AuthFlow;
import source.local.LocalFlow;
import app.playauth.PlayAuthFlow;
import app.player2.AuthInfo;
import app.player2.AuthInfoProvider;
import app.player2.MediaInfo;
import app.player2.VideoInfo2;

public abstract class PlayRequestFlow {
    public interface FlowResultListener {
        void onSuccess(String content);
        void onError(int errorCode, String errorMsg, String requestId);
    }
    public FlowResultListener listener;
    public boolean cancelled = false;
    public boolean enabled = true;

    // Forwards results to the listener; a success after cancellation is reported as an error
    public PlayRequestFlow.FlowResultListener internalListener = new PlayRequestFlow.FlowResultListener() {
        public void onError(int errorCode, String errorMsg, String requestId) {
            // With no listener registered, both outcomes are silently dropped.
            if(PlayRequestFlow.this.listener != null) {
                PlayRequestFlow.this.listener.onError(errorCode, errorMsg, requestId);
            }
        }

        public void onSuccess(String content) {
            if(PlayRequestFlow.this.listener != null) {
                // The flag is read at delivery time, so cancelling mid-request is enough to turn a
                // later success into onError with code -1, a null message and an empty request id.
                if(PlayRequestFlow.this.cancelled) {
                    PlayRequestFlow.this.listener.onError(-1, null , "" );
                } else {
                    PlayRequestFlow.this.listener.onSuccess(content);
                }

            }
        }
    };

    public PlayRequestFlow() {
    }
    public static PlayRequestFlow createLiveFlow(Context context, AuthInfoProvider request) {
        return new LocalFlow(context, request);
    }
    public static PlayRequestFlow createVodFlow(Context context, VideoInfo2 videoInfo) {
       return new AuthFlow(context, videoInfo);
    }
    public static PlayRequestFlow createDownloadFlow(Context context, AuthInfo authInfo) {
        return new PlayAuthFlow(context, authInfo);
    }
    /**
     * Null-safe check: isFlowActive(null) returns false instead of calling into the flow.
     */
    public static boolean isFlowActive(PlayRequestFlow flow) {
        return flow != null && flow.isActive();
    }
    public abstract boolean isCancelable();
    public abstract boolean isActive();
    public abstract String getFlowName();
    public abstract MediaInfo getRequest();
    public abstract void prepare();
    public abstract PlayInfoChooser getPlayInfoChooser();
    public abstract void onCancel();
    public abstract String getUrl();
    public boolean isEnabled() {
        return this.enabled;
    }
    public void cancel() {

        // The flag is set before onCancel() so that any success delivered during or after the
        // subclass's cancellation is already converted to an error.
        this.cancelled = true;
        this.onCancel();
    }

    public void setOnFlowResultListener(PlayRequestFlow.FlowResultListener flowResultListener) {
        this.listener = flowResultListener;
    }
}
