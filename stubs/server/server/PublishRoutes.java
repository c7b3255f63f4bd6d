package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Publishing a short video. Files are uploaded to "upload" (multipart: type, file, and for a video its
 * signature), kept in the store and served back at "upload/<type>/<n>" on this server. shortvideo/upload/Sign gives the signed-in
 * user an upload signature: base64 of HMAC-SHA1 (this server's own key) over "uid=..&expire=..&nonce=..",
 * followed by that text; an upload carrying a signature, and every video upload, is refused unless the
 * signature is this server's, unexpired and the uploader's. shortvideo/upload/Publish adds the video
 * to seed.json "video".videos, the rows shortvideo/show/Lists reads. The seeded music (video.music) is
 * served as audio bytes (a short WAV tone per track) at its path.
 */
class PublishRoutes {
    static final long SIGN_SECONDS = 3600;

    static void register(Map<String, StubServer.Route> routes, Store store) {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        JsonObject video = store.seed("video");
        for (JsonElement m : video.getAsJsonArray("music")) {
            byte[] audio = tone(m.getAsJsonObject().get("id").getAsInt());
            routes.put(m.getAsJsonObject().get("music").getAsString(), call -> audio);
        }
        routes.put("shortvideo/upload/Sign", call -> {
            Store.User user = store.user(call);
            String text = "uid=" + user.id + "&expire=" + (System.currentTimeMillis() / 1000 + SIGN_SECONDS)
                    + "&nonce=" + new SecureRandom().nextInt(Integer.MAX_VALUE);
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] mac = hmac(key, plain);
            byte[] both = Arrays.copyOf(mac, mac.length + plain.length);
            System.arraycopy(plain, 0, both, mac.length, plain.length);
            return Base64.getEncoder().encodeToString(both);
        });
        routes.put("upload", call -> {
            Store.User user = store.user(call);
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.Refusal("请选择文件");
            }
            String type = call.param("type").isEmpty() ? "file" : call.param("type");
            if ("video".equals(type) || !call.param("signature").isEmpty()) {
                checkSignature(key, call.param("signature"), user);
            }
            synchronized (store.uploads) {
                String path = "upload/" + type + "/" + (store.uploads.size() + 1) + ("video".equals(type) ? ".mp4" : ".jpg");
                store.uploads.put(path, file);
                routes.put(path, served -> file);
                return call.base + path;
            }
        });
        routes.put("shortvideo/upload/Publish", call -> {
            Store.User user = store.user(call);
            String content = call.param("content");
            if (content.isEmpty()) {
                throw new StubServer.Refusal("请填写标题");
            }
            if (content.codePointCount(0, content.length()) > 50) {
                throw new StubServer.Refusal("标题不能超过50个字");
            }
            String videoUrl = call.param("videos");
            String imgUrl = call.param("videos_img");
            if (!held(store, call, imgUrl) || (!videoUrl.isEmpty() && !held(store, call, videoUrl))) {
                throw new StubServer.Refusal("请先上传视频");
            }
            synchronized (store) {
                JsonArray videos = video.getAsJsonArray("videos");
                JsonObject row = new JsonObject();
                row.addProperty("topic_id", Store.nextId(Store.objects(videos), v -> v.get("topic_id").getAsString()));
                row.addProperty("uid", user.id);
                row.addProperty("content", content);
                row.addProperty("city", call.param("city"));
                row.addProperty("position", call.param("position"));
                row.addProperty("status", "1");
                row.addProperty("w_time", System.currentTimeMillis() / 1000);
                row.addProperty("video", videoUrl);
                row.addProperty("img", imgUrl);
                row.addProperty("width", call.param("width").isEmpty() ? 0 : Integer.parseInt(call.param("width")));
                row.addProperty("height", call.param("height").isEmpty() ? 0 : Integer.parseInt(call.param("height")));
                if (!call.param("product_id").isEmpty()) {
                    row.addProperty("product_id", call.param("product_id"));
                }
                row.add("likers", new JsonArray());
                row.addProperty("views", 0);
                videos.add(row);
            }
            return true;
        });
    }

    /** Whether url names a file uploaded to this server. */
    static boolean held(Store store, StubServer.Call call, String url) {
        synchronized (store.uploads) {
            return url.startsWith(call.base) && store.uploads.containsKey(url.substring(call.base.length()));
        }
    }

    static void checkSignature(byte[] key, String signature, Store.User user) throws StubServer.Refusal {
        byte[] both;
        try {
            both = Base64.getDecoder().decode(signature);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Refusal("上传签名错误");
        }
        if (both.length <= 20) {
            throw new StubServer.Refusal("上传签名错误");
        }
        byte[] plain = Arrays.copyOfRange(both, 20, both.length);
        if (!MessageDigest.isEqual(Arrays.copyOf(both, 20), hmac(key, plain))) {
            throw new StubServer.Refusal("上传签名错误");
        }
        Map<String, String> fields = new java.util.HashMap<>();
        for (String pair : new String(plain, StandardCharsets.UTF_8).split("&")) {
            fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        if (!String.valueOf(user.id).equals(fields.get("uid"))) {
            throw new StubServer.Refusal("上传签名错误");
        }
        if (Long.parseLong(fields.get("expire")) < System.currentTimeMillis() / 1000) {
            throw new StubServer.Refusal("上传签名已过期");
        }
    }

    static byte[] hmac(byte[] key, byte[] text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            return mac.doFinal(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A quarter second of 8 kHz 8-bit mono WAV, a square tone whose pitch follows the track id. */
    static byte[] tone(int id) {
        int samples = 2000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        head.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        out.write(head.array(), 0, 44);
        for (int i = 0; i < samples; i++) {
            out.write((i / (8 + id * 2)) % 2 == 0 ? 0xa0 : 0x60);
        }
        return out.toByteArray();
    }
}
