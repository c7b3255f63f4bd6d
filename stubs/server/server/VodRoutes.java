package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The VOD play-info API (path "vod/", answered without the envelope): Action=GetPlayInfo checks the
 * request's POP signature (HMAC-SHA1 with the secret seeded for its AccessKeyId) and answers the seeded
 * video's streams (seed.json "vod"). The MTS API (path "mts/", Action=PlayInfo) checks the same signature
 * and answers the seeded media's streams in the asked formats, each with the request's Rand.
 */
class VodRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        JsonObject vod = store.seed("vod");
        routes.put("vod/", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("RequestId", UUID.randomUUID().toString());
            if (!signed(vod, call)) {
                return error(reply, "SignatureDoesNotMatch");
            }
            JsonObject video = video(vod, call.param("VideoId"));
            if (video == null) {
                return error(reply, "InvalidVideo.NotFound");
            }
            JsonObject base = video.deepCopy();
            JsonArray streams = (JsonArray) base.remove("streams");
            JsonObject list = new JsonObject();
            list.add("PlayInfo", streams);
            reply.add("VideoBase", base);
            reply.add("PlayInfoList", list);
            return new StubServer.Raw(reply);
        });
        routes.put("mts/", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("RequestId", UUID.randomUUID().toString());
            if (!signed(vod, call)) {
                return error(reply, "SignatureDoesNotMatch");
            }
            if (!"PlayInfo".equals(call.param("Action")) || call.param("AuthInfo").isEmpty()) {
                return error(reply, "InvalidParameter");
            }
            List<String> formats = Arrays.asList(call.param("Formats").split("\\|"));
            JsonObject video = video(vod, call.param("MediaId"));
            if (video == null) {
                return error(reply, "InvalidMedia.NotFound");
            }
            JsonArray streams = new JsonArray();
            for (JsonElement stream : video.getAsJsonArray("streams")) {
                if (formats.contains(stream.getAsJsonObject().get("Format").getAsString())) {
                    JsonObject info = stream.getAsJsonObject().deepCopy();
                    info.addProperty("Rand", call.param("Rand"));
                    streams.add(info);
                }
            }
            JsonObject list = new JsonObject();
            list.add("PlayInfo", streams);
            reply.add("PlayInfoList", list);
            return new StubServer.Raw(reply);
        });
    }

    /** The seeded video with this id (seed.json "vod".videos), or null. */
    static JsonObject video(JsonObject vod, String id) {
        for (JsonObject video : Store.objects(vod.getAsJsonArray("videos"))) {
            if (video.get("VideoId").getAsString().equals(id)) {
                return video;
            }
        }
        return null;
    }

    /** Whether the request carries the POP signature made with the secret seeded for its AccessKeyId. */
    static boolean signed(JsonObject vod, StubServer.Call call) {
        JsonElement secret = vod.getAsJsonObject("keys").get(call.param("AccessKeyId"));
        // Only the signature is checked here; Timestamp and SignatureNonce count only as signed
        // parameters and are never checked for age or reuse, unlike the real POP API, which
        // refuses stale timestamps and repeated nonces.
        return secret != null && sign(call.params, secret.getAsString()).equals(call.params.get("Signature"));
    }

    static StubServer.Raw error(JsonObject reply, String message) {
        reply.addProperty("StatusCode", 400);
        reply.addProperty("ResponseStr", message);
        return new StubServer.Raw(reply);
    }

    static String sign(Map<String, String> params, String secret) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("Signature")) {
                query.append(query.length() > 0 ? "&" : "").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((secret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The string to sign always begins with GET, whatever method the request used, unlike
            // the real POP API, which signs the actual HTTP method.
            byte[] raw = mac.doFinal(("GET&" + encode("/") + "&" + encode(query.toString())).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(raw);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
