/*
 * Decompresses a gzip byte array entirely in memory and decodes the result as text. Null, empty or
 * unreadable input gives null rather than an exception.
 */
package app.socket;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
    /**
     * 解压缩GZip数据
     *
     * @param compressedData 需要解压缩的Gzip数据
     * @return 返回解压缩后的String字符串
     */
    public static String gunzip(byte[] compressedData) {
        // Fixes the charset to UTF-8 and passes on gunzipToString's null-on-failure result
        // unchanged.
        return gunzipToString(compressedData, "UTF-8");
    }

    /**
     * 把字节数组解压为字符串
     *
     * @param compressedData 被压缩的字节数组
     * @param charset        字符
     * @return 返回解压后的内容
     */
    public static String gunzipToString(byte[] compressedData, String charset) {
        // Returns before any stream is built, so callers get the same null as for corrupt data.
        if (compressedData == null || compressedData.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(compressedData);
        try {
            GZIPInputStream ungzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int offset = -1;
            // Copies up to 256 bytes at a time until read returns -1 at the end of the gzip
            // stream.
            while ((offset = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            String str = out.toString(charset);
            ungzip.close();
            out.close();
            in.close();
            return str;
        } catch (IOException e) {
            // A bad gzip header, truncated data and an unknown charset name are all IOExceptions,
            // so they are logged here and the method returns null.
            Log.e("GZIPUtils", e + "");
        }  catch (Exception e) {
            Log.e("GZIPUtils", e + "");
        }
        return null;
    }
}
