/*
 * Tests of the VOD play-request flow against a stub server. prepare() packs a play-auth credential
 * into a video's title as Base64 JSON, starts the flow, and waits until its listener records "ok"
 * or "error <code>". With the secret the stub accepts, the flow succeeds, reports the video's
 * title and offers streams to choose from. With any other secret, the stub refuses the signed
 * request and the flow reports the SaaS-server error code.
 */
package source.auth;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.util.Base64;

import com.alivc.player.AliyunErrorCode;
import com.obsatro.app.App;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.player2.VideoInfo2;
import player.flow.PlayRequestFlow;
import server.StubServer;
import testing.Session;

/** A VOD source's play-auth credential leads to a signed GetPlayInfo request and the streams it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AuthFlowTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static PlayRequestFlow prepare(String secret, AtomicReference<String> result) throws Exception {
        // The credential names an auth string, a key id with the given secret, a region, a
        // security token and video v100. The flow signs its GetPlayInfo request with this secret.
        JSONObject auth = new JSONObject().put("AuthInfo", "auth-1").put("AccessKeyId", "vod-key")
                .put("AccessKeySecret", secret).put("Region", "cn-shanghai").put("SecurityToken", "token-1")
                .put("VideoMeta", new JSONObject().put("VideoId", "v100"));
        VideoInfo2.VideoInfoBuilder builder = new VideoInfo2.VideoInfoBuilder();
        builder.setId("v100");
        // The credential travels in the title field. NO_WRAP keeps the Base64 on one line.
        builder.setTitle(Base64.encodeToString(auth.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        PlayRequestFlow flow = PlayRequestFlow.createVodFlow(RuntimeEnvironment.getApplication(), builder.build());
        flow.setOnFlowResultListener(new PlayRequestFlow.FlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                result.set("ok");
            }

            @Override
            public void onError(int code, String msg, String requestId) {
                result.set("error " + code);
            }
        });
        flow.prepare();
        // Blocks until one of the two callbacks has stored a result, so the flow has finished
        // before it is returned.
        await(() -> result.get() != null);
        return flow;
    }

    @Test
    public void signedRequestGetsStreamsAndChoosesQuality() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        PlayRequestFlow flow = prepare("vod-secret", result);

        assertEquals("ok", result.get());
        // The secondary URL carries the title the server answered for v100, not the Base64
        // credential the builder was given.
        assertEquals("Sunset", flow.getRequest().getSecondaryUrl());
        // Asking for "2K" yields the hd.m3u8 stream the stub answers for v100.
        assertEquals("http://127.0.0.1/v100/hd.m3u8", flow.getPlayInfoChooser().choosePlayInfo("2K", false).getURL());
    }

    @Test
    public void wrongSecretIsRefusedByTheServer() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        prepare("other-secret", result);

        // A request signed with a secret the stub does not hold must fail with this error code and
        // no other.
        assertEquals("error " + AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode(), result.get());
    }
}
