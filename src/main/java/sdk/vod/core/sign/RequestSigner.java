/*
 * Builds the final request URL from two maps. It merges the common and API parameters in key
 * order, percent-encodes them into a query, signs the method, path and query with HMAC-SHA1, and
 * appends the Base64 signature as the last parameter.
 */
package sdk.vod.core.sign;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs an Aliyun POP (RPC) request: HMAC-SHA1 over the sorted, percent-encoded query. */
public class RequestSigner {
    private final String accessKeySecret;

    public RequestSigner(String accessKeyId, String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String buildSignedUrl(String baseUrl, String method, Map<String, String> common, Map<String, String> api) {
        // A TreeMap sorts the keys. If both maps have the same key, the API map's value wins.
        TreeMap<String, String> all = new TreeMap<>(common);
        all.putAll(api);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            // Null values are left out of both the query and the signed text.
            if (e.getValue() == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        // The query is encoded a second time here: "a b" becomes "a%20b" in the query and
        // "a%2520b" in the signed text.
        String toSign = method + "&" + encode("/") + "&" + encode(query.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The HMAC key is the secret followed by "&".
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            // The signature is appended after the sorted parameters and is not part of the signed
            // text.
            return baseUrl + "?" + query + "&Signature=" + encode(signature);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        try {
            // Turns URLEncoder's form encoding into RFC 3986 percent-encoding: "a b*~" becomes
            // "a%20b%2A~".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
