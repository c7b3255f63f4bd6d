package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product page's paths, from the "mall" part of stubs/server/seed.json: a product's detail with
 * its shop, specs, reviews, pictures, promotion and wholesale prices (basic/product/Info), the variant of a spec choice
 * (basic/product_ext/Info), adding a variant to the cart (buyer/cart/Add) and a rules text
 * (basic/rule/Info), and the QR picture of a product's link (qrcode/product), drawn here. The
 * variants are the "orders" part's exts (OrderRoutes), each naming its spec as "specId:valueId;..."
 * and keeping its stock.
 */
class ProductRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        MallRoutes.Mall mall = store.seed("mall", MallRoutes.Mall.class);
        OrderRoutes.Buying buying = store.seed("orders", OrderRoutes.Buying.class);
        JsonObject seed = store.seed("mall");
        routes.put("basic/product/Info", call -> {
            synchronized (store) {
                return detail(store, store.product(call.param("id")), exts(buying, call.param("id")), seed, call.base);
            }
        });
        routes.put("qrcode/product", call -> qrcode(call.base + link(store.product(call.param("id")).get("product_id").getAsString())));
        routes.put("basic/product_ext/Info", call -> {
            synchronized (store) {
                return variant(store.product(call.param("id")), Store.first(exts(buying, call.param("id")),
                        ext -> ext.spec_value.equals(call.param("spec")), "商品规格不存在"));
            }
        });
        routes.put("buyer/cart/Add", call -> {
            String mobile = store.mobile(call);
            int num = OrderRoutes.number(call.param("num"));
            synchronized (store) {
                return add(MallRoutes.cart(mall, mobile), OrderRoutes.ext(buying, call.param("product_ext_id")), num);
            }
        });
        routes.put("basic/rule/Info", call -> {
            JsonElement rule = seed.getAsJsonObject("rules").get(call.param("type"));
            if (rule == null) {
                throw new StubServer.Refusal("没有该规则");
            }
            return rule.getAsString();
        });
    }

    private static List<OrderRoutes.Ext> exts(OrderRoutes.Buying buying, String productId) {
        List<OrderRoutes.Ext> found = new ArrayList<>();
        for (OrderRoutes.Ext ext : buying.exts) {
            if (ext.product_id.equals(productId)) {
                found.add(ext);
            }
        }
        return found;
    }

    /** Adds num of the variant to the cart (to its line if there is one), within the variant's stock. */
    private static boolean add(List<MallRoutes.CartLine> cart, OrderRoutes.Ext ext, int num) throws StubServer.Refusal {
        MallRoutes.CartLine line = null;
        for (MallRoutes.CartLine each : cart) {
            if (each.product_ext_id.equals(ext.product_ext_id)) {
                line = each;
            }
        }
        int total = num + (line == null ? 0 : Integer.parseInt(line.total_num));
        if (total > ext.stock) {
            throw new StubServer.Refusal("库存不足");
        }
        if (line == null) {
            line = new MallRoutes.CartLine();
            line.product_ext_id = ext.product_ext_id;
            line.product_id = ext.product_id;
            cart.add(line);
        }
        line.total_num = String.valueOf(total);
        return true;
    }

    /** A variant as the spec popup reads it: its stock, prices and the chosen value's picture. */
    private static Map<String, Object> variant(JsonObject product, OrderRoutes.Ext ext) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("product_ext_id", ext.product_ext_id);
        v.put("product_id", ext.product_id);
        v.put("spec_value", ext.spec_value);
        v.put("spec_name", ext.spec_name);
        v.put("stock_virtual", ext.stock);
        v.put("sell_type", 0);
        v.put("score", product.get("score").getAsString());
        v.put("symbol_price", "¥");
        v.put("sell_price", MallRoutes.price(product, 1));
        v.put("market_price", product.get("market_price").getAsString());
        v.put("pv", product.has("pv") ? product.get("pv").getAsString() : "0");
        String image = "";
        for (String chosen : ext.spec_value.split(";")) {
            for (JsonElement spec : product.has("specs") ? product.getAsJsonArray("specs") : new JsonArray()) {
                for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("spec_value")) {
                    String key = spec.getAsJsonObject().get("spec_id").getAsString() + ":" + value.getAsJsonObject().get("spec_value_id").getAsString();
                    if (key.equals(chosen)) {
                        image = value.getAsJsonObject().get("spec_value_image").getAsString();
                    }
                }
            }
        }
        v.put("spec_colorimg", image);
        return v;
    }

    private static Map<String, Object> detail(Store store, JsonObject product, List<OrderRoutes.Ext> exts, JsonObject seed, String base) throws StubServer.Refusal {
        String id = product.get("product_id").getAsString();
        int stock = 0;
        for (OrderRoutes.Ext ext : exts) {
            stock += ext.stock;
        }
        List<JsonObject> reviews = new ArrayList<>();
        List<JsonObject> shopReviews = new ArrayList<>();
        for (JsonElement review : seed.getAsJsonArray("reviews")) {
            JsonObject r = review.getAsJsonObject();
            if (r.get("product_id").getAsString().equals(id)) {
                reviews.add(r);
            }
            if (store.product(r.get("product_id").getAsString()).get("supply_id").getAsString().equals(product.get("supply_id").getAsString())) {
                shopReviews.add(r);
            }
        }
        JsonArray images = product.has("images") ? product.getAsJsonArray("images") : new JsonArray();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("product_id", id);
        info.put("product_ext_id", exts.get(0).product_ext_id);
        info.put("product_name", product.get("product_name").getAsString());
        info.put("image", images.size() > 0 ? images.get(0).getAsString() : product.get("image_thumb").getAsString());
        info.put("images", images);
        info.put("content", product.has("content") ? product.get("content").getAsString() : "");
        info.put("sell_type", product.has("sell_type") ? product.get("sell_type").getAsInt() : 0);
        info.put("wholesale_config", product.get("wholesale_config"));
        info.put("sell_price", product.get("sell_price").getAsString());
        info.put("market_price", product.get("market_price").getAsString());
        info.put("symbol_price", "¥");
        info.put("score", product.get("score").getAsString());
        info.put("pv", product.has("pv") ? product.get("pv").getAsString() : "0");
        info.put("category_id", Integer.parseInt(product.get("cid").getAsString()));
        info.put("look_num", product.has("look_num") ? product.get("look_num").getAsInt() : 0);
        info.put("stock_virtual", stock);
        info.put("eva", average(reviews, "ms_lev"));
        info.put("product_url", link(id));
        info.put("can_add_cart", stock > 0 ? 1 : 0);
        info.put("spec", product.has("specs") ? product.getAsJsonArray("specs").deepCopy() : new JsonArray());
        JsonObject promotion = product.has("promotion") ? product.getAsJsonObject("promotion") : new JsonObject();
        Map<String, Object> evaluation = new LinkedHashMap<>();
        for (String lev : new String[]{"wl_lev", "ms_lev", "fh_lev", "fw_lev"}) {
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("score", String.valueOf(average(shopReviews, lev)));
            evaluation.put(lev, score);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("productInfo", info);
        detail.put("supplyInfo", supply(seed, product.get("supply_id").getAsString()));
        detail.put("promotion", promotion);
        detail.put("showfield", new ArrayList<>());
        detail.put("productQrcode", base + "qrcode/product?id=" + id);
        detail.put("supplyEvaluation", evaluation);
        detail.put("productEvaluation", reviews);
        return detail;
    }

    private static String link(String productId) {
        return "wap/#/product/detail?id=" + productId;
    }

    /** A PNG of text's QR code, black modules on white. */
    private static byte[] qrcode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return ImageRoutes.png(image);
    }

    private static JsonObject supply(JsonObject seed, String id) {
        for (JsonElement supply : seed.getAsJsonArray("supplies")) {
            if (supply.getAsJsonObject().get("id").getAsString().equals(id)) {
                return supply.getAsJsonObject();
            }
        }
        throw new IllegalStateException("seed product names unknown supply " + id);
    }

    /** The mean of one mark over the reviews, to one decimal (0 without reviews). */
    private static float average(List<JsonObject> reviews, String mark) {
        if (reviews.isEmpty()) {
            return 0;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject review : reviews) {
            sum = sum.add(review.has(mark) ? review.get(mark).getAsBigDecimal() : BigDecimal.ZERO);
        }
        return sum.divide(BigDecimal.valueOf(reviews.size()), 1, RoundingMode.HALF_UP).floatValue();
    }
}
