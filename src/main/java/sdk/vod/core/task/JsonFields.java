/*
 * Reads one string field from a JSONObject through optString, which gives an empty string when the
 * key is absent.
 */
package sdk.vod.core.task;

import org.json.JSONObject;

public class JsonFields {
    public static String getString(JSONObject json, String key) {
        return json.optString(key);
    }
}
