package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

/**
 * The pictures seed.json names ("img/....png": covers, avatars, adverts, gifts): each served as a
 * small PNG of one solid colour, the colour taken from its name so that pictures tell apart.
 */
class ImageRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        for (Entry<String, JsonElement> part : store.seed().entrySet()) {
            walk(part.getValue(), routes);
        }
    }

    private static void walk(JsonElement element, Map<String, StubServer.Route> routes) {
        if (element.isJsonObject()) {
            for (Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                walk(e.getValue(), routes);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                walk(e, routes);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().matches("img/[\\w.-]+\\.png")) {
            String path = element.getAsString();
            byte[] png = png(new Color(path.hashCode() & 0xffffff));
            routes.putIfAbsent(path, call -> png);
        }
    }

    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        return png(image);
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
