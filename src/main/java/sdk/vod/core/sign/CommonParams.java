/*
 * Builds the parameters that every signed request shares: format, key id, signature method and
 * version, a nonce and a UTC timestamp. RequestSigner merges them with the API's own parameters.
 */
package sdk.vod.core.sign;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/** Common parameters of a signed Aliyun POP (RPC) request. */
public class CommonParams {
    private final String accessKeyId;

    public CommonParams(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
    }

    public Map<String, String> getParams() {
        // The timestamp is in UTC with a literal Z, as in 2020-01-01T08:00:00Z. Locale.US keeps
        // the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A new map on each call; its order does not matter because the signer sorts the keys.
        Map<String, String> params = new HashMap<>();
        params.put("Format", "JSON");
        params.put("AccessKeyId", accessKeyId);
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureVersion", "1.0");
        // A fresh random nonce on each call, so two requests made within the same second still
        // differ.
        params.put("SignatureNonce", UUID.randomUUID().toString());
        params.put("Timestamp", format.format(new Date()));
        return params;
    }
}
