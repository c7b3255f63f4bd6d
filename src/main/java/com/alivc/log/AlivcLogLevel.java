/*
 * Orders log levels from debug at 0 to error at 3, with higher codes for more severe messages.
 */
package com.alivc.log;

public enum AlivcLogLevel {
    AlivcLogLevelDebug(0),
    AlivcLogLevelInfo(1),
    AlivcLogLevelWarn(2),
    AlivcLogLevelError(3);

    public int level;

    private AlivcLogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
