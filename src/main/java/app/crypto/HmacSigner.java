/*
 * Computes an HMAC-SHA1 of a string under a string secret and returns the digest as single-line
 * Base64; sign builds the key and Mac, then hands the raw bytes to toBase64.
 */
package app.crypto;

import android.util.Base64;

import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 计算HMAC
 */

public class HmacSigner {

    /**
     * 计算字符串的HMAC
     *
     * @param stringToSign 要计算的字符串
     * @param accessSecret 加密使用的密钥
     * @return 计算得到的hmac值
     * @throws SignatureException 不能完成签名的时候抛出
     */
    public static String sign(String stringToSign, String accessSecret) throws SignatureException {

        String result;
        try {

            // Key and message both go through getBytes() with the platform default charset, so
            // signatures over non-ASCII text depend on that charset.
            SecretKeySpec secretKeySpec = new SecretKeySpec(accessSecret.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            byte[] signData = mac.doFinal(stringToSign.getBytes());
            result = toBase64(signData);

        } catch (Exception e) {
            // Any failure, including a null argument, is rethrown as SignatureException carrying
            // only the message text.
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
        }
        return result;
    }

    /**
     * 字节转Base64字符串
     */
    public static String toBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

}
