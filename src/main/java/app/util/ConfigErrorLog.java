/*
 * Formats configuration problems as one-line messages and writes them through LogUtils under a
 * fixed tag, so they appear only while LogUtils is enabled. Errors go out at debug level and plain
 * key-value pairs at info level.
 */
package app.util;

import java.util.List;

/**
 * 配置错误日志
 */

public class ConfigErrorLog {

    public static final String TAG = "b";

    /**
     * 未设置，需要人工设置的配置
     */
    public static void logNotSet(String key) {
        // For example, key "region" produces "ERROR: region is not set or empty".
        logError("ERROR: " + key + " is not set or empty");
    }

    /**
     * 输出错误
     */
    public static void logError(String message) {
        LogUtils.debug(TAG, message);
    }

    /**
     * 输出Key-Value
     */
    public static void logKeyValue(String k, String v) {
        LogUtils.info(TAG, k + " : " + v);
    }

    /**
     * 输出值不在允许列表中的错误
     */
    public static void logNotInList(String k, String v, List<String> keys) {
        logError("ERROR: " + k + " set : " + v + " , should be one of " + ListFormatter.format(keys));
    }

    /**
     * 输出包含空格的错误
     */
    public static void logContainsSpace(String k, String v) {
        logError("ERROR: " + k + " set : \"" + v + "\" , contains Space , should be urlEncoded ");
    }
}
