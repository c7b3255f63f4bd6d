package app.data.cart;

import com.google.gson.Gson;

import java.util.Map;

/** Encodes a batch of sub-requests as one JSON field value. */
public class ParamEncoder {
    public static String encode(Map<String, ?> requests) {
        return new Gson().toJson(requests);
    }
}
