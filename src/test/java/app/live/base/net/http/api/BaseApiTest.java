/*
 * Serves one canned reply from a MockWebServer on the loopback address, points the app
 * configuration at it and rebuilds the API client. It then sends a request through BaseApi and
 * checks both the callback's outcome and the request the server recorded.
 */
package app.live.base.net.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obsatro.app.App;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AppConfig;
import app.live.base.net.http.api.callback.ApiCallback;
import app.network.ApiClientProvider;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The envelope: a status other than 1 reaches onFailure with the server's info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BaseApiTest {

    @Test
    public void refusalReachesFailureWithServerInfo() throws Exception {
        MockWebServer server = new MockWebServer();
        // The queued reply is a refusal: status 0 with an info message, which the callback should
        // pass on unchanged.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"info\":\"库存不足\",\"data\":null}"));
        // Port 0 lets the system pick a free port; url("/") below yields the resulting address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        AppConfig.setBaseUrl(server.url("/").toString());
        // init runs after the base URL changes, so the client uses the mock server.
        ApiClientProvider.init();

        AtomicReference<String> outcome = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("id", "7");
        new BaseApi().request("buyer/cart/Edit", params, new ApiCallback<Object>(null) {
            @Override
            public void onSuccess(Object result) {
                outcome.set("success");
            }

            @Override
            public void onFailure(String message, Object result, Throwable tr) {
                outcome.set("failure:" + message);
            }
        });
        // Waits up to about five seconds (500 rounds of 10 ms), idling the main looper each round
        // so a callback posted there runs. It stops as soon as an outcome is set.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("failure:库存不足", outcome.get());
        // takeRequest returns the request the server received. Its path is the endpoint appended
        // to the base URL, and its body must carry id=7.
        RecordedRequest request = server.takeRequest();
        assertEquals("/buyer/cart/Edit", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("id=7"));
        server.shutdown();
    }
}
