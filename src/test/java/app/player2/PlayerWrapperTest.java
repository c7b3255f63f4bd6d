/*
 * Drives PlayerWrapper against the local server from Session. Each listener appends a short tag to
 * events, so a test can assert the exact order of prepared, seek, completion and error callbacks.
 * One test hands over play-auth JSON through the video title. The other two pass an MTS AuthInfo
 * built by mts() and differ only in the access key secret, which the server either accepts or
 * rejects.
 */
package app.player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.os.Looper;
import android.util.Base64;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.obsatro.app.App;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;
import testing.Session;

/** The VOD player wrapper resolving its source by play-auth or through MTS, and the events the player reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PlayerWrapperTest {
    private StubServer server;
    private PlayerWrapper player;
    /**
     * Filled by the player callbacks and read from the test thread inside await lambdas; it is the
     * only record of what the player reported.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void open() throws Exception {
        server = Session.startServer();
        player = new PlayerWrapper(RuntimeEnvironment.getApplication());
        player.setOnPreparedListener(() -> events.add("prepared"));
        player.setOnSeekCompleteListener(() -> events.add("seek"));
        player.setOnCompletionListener(() -> events.add("completion"));
        // Only the what code is kept, so error assertions compare against an AliyunErrorCode code.
        player.setOnErrorListener((what, extra, msg) -> events.add("error " + what));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Every field is fixed except the secret, so the MTS tests differ only in whether the server
     * accepts the credentials.
     */
    private static AuthInfo mts(String secret) {
        AuthInfo source = new AuthInfo();
        source.mediaId = "v100";
        source.region = "cn-shanghai";
        source.accessKeyId = "vod-key";
        source.accessKeySecret = secret;
        source.securityToken = "token-1";
        source.authInfo = "auth-1";
        return source;
    }

    @Test
    public void aPlayAuthSourceIsPreparedPlayedSoughtAndCompleted() throws Exception {
        // The VideoId here matches mts()'s media id, so both source paths are expected to resolve
        // the same v100 streams.
        JSONObject auth = new JSONObject().put("AuthInfo", "auth-1").put("AccessKeyId", "vod-key")
                .put("AccessKeySecret", "vod-secret").put("Region", "cn-shanghai").put("SecurityToken", "token-1")
                .put("VideoMeta", new JSONObject().put("VideoId", "v100"));
        VideoInfo2.VideoInfoBuilder builder = new VideoInfo2.VideoInfoBuilder();
        builder.setId("v100");
        // The play-auth JSON travels Base64-encoded in the title field; NO_WRAP keeps it on one
        // line with no line terminators.
        builder.setTitle(Base64.encodeToString(auth.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        player.setVideoInfo(builder.build());

        player.prepare();
        await(() -> events.contains("prepared"));
        // 12000 ms is the duration expected for v100, and the URL prefix shows the stream came
        // from the local server.
        assertEquals(12000, player.getDuration());
        assertTrue(player.getCurrentUrl().startsWith("http://127.0.0.1/v100/"));

        player.start();
        // Seeking to 10000 of 12000 ms leaves 2000 ms, which is why idling the main looper for
        // 2000 ms below is expected to reach completion.
        player.seekTo(10000);
        // The seek callback is expected only after queued main-looper work runs, so the looper is
        // idled before events is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("prepared", "seek"), events);
        assertEquals(10000, player.getCurrentPosition());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("prepared", "seek", "completion"), events);
        assertEquals(IAliyunVodPlayer.PlayerState.Completed, player.getPlayerState());
    }

    @Test
    public void anMtsSourceIsPreparedFromTheServersStreams() {
        player.setSource(mts("vod-secret"));
        player.prepare();
        // Waits for the first event of any kind, so a wrong event fails the assertion below
        // instead of timing out.
        await(() -> !events.isEmpty());

        assertEquals(List.of("prepared"), events);
        assertTrue(player.getCurrentUrl().startsWith("http://127.0.0.1/v100/"));
        assertEquals(12000, player.getDuration());
    }

    @Test
    public void anMtsRequestWithTheWrongSecretReportsAnError() {
        player.setSource(mts("other-secret"));
        player.prepare();
        await(() -> !events.isEmpty());

        // The wrong secret must give exactly one error event carrying the MTS server error code,
        // and must leave the player in the Error state.
        assertEquals(List.of("error " + AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getCode()), events);
        assertEquals(IAliyunVodPlayer.PlayerState.Error, player.getPlayerState());
    }
}
