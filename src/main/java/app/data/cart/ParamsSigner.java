package app.data.cart;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

import app.ads.crypto.PasswordHasher;

/**
 * Signs request parameters: a copy sorted by key, plus "sign", the MD5 (hex) of the non-empty
 * parameters joined as k1=v1&k2=v2 in key order.
 */
public class ParamsSigner {
    public Map<String, Object> sign(Map<String, Object> params) {
        TreeMap<String, Object> signed = new TreeMap<>();
        if (params != null) {
            signed.putAll(params);
        }
        signed.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : signed.entrySet()) {
            if (e.getValue() == null || TextUtils.isEmpty(String.valueOf(e.getValue()))) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        signed.put("sign", PasswordHasher.hash(sb.toString()));
        return signed;
    }
}
