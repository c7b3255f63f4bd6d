/*
 * Lists log output modes with integer codes, where PrintAndFile's 3 equals Print's 1 plus File's
 * 2.
 */
package com.alivc.log;

/**
 * 日志输出模式
 */
public enum AlivcLogMode {
    AlivcLogModePrint(1),
    AlivcLogModeFile(2),
    AlivcLogModePrintAndFile(3),
    AlivcLogModeUploadToServer(0),
    AlivcLogModeAll(7);

    public int mode;

    private AlivcLogMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }
}
