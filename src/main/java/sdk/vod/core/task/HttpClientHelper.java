/*
 * Performs one GET request with 10-second connect and read timeouts and returns the response body
 * as UTF-8 text. For a status of 400 or more it reads the error stream, so error responses are
 * returned as text instead of thrown. The connection is kept in a field so that abort can
 * disconnect a request still in progress.
 */
package sdk.vod.core.task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One GET request; the body is read whatever the status (error answers carry JSON too). */
public class HttpClientHelper {
    private final String url;
    /**
     * Assigned by request, so abort does nothing before request has opened a connection.
     */
    private HttpURLConnection connection;

    public HttpClientHelper(String url) {
        this.url = url;
    }

    public static String requestUrl(String url) throws IOException {
        return new HttpClientHelper(url).request();
    }

    public String request() throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getResponseCode sends the request and waits for the status, which picks the stream to
        // read.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // A response without a body can give no stream; then the result is null.
        if (in == null) {
            return null;
        }
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at the end of the body.
            for (int n; (n = body.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // Disconnects whether reading succeeds or throws.
            connection.disconnect();
        }
    }

    public void abort() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
