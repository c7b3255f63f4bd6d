/*
 * Lists log operation results with integer codes and maps a code back to its constant.
 */
package com.alivc.log;

public enum AlivcLogError {
    LogOK(0), // 成功
    LogParameterError(1), // 参数错误
    LogInitFailed(2), // 日志初始化失败
    LogOpenFileFailed(3), // 打开日志文件失败
    LogCloseFileFailed(4), // 关闭日志文件失败
    LogCreateFileFailed(5), // 创建日志文件失败
    LogCreateLogDirFailed(6), // 创建日志文件夹失败
    /**
     * Shares code 6 with LogCreateLogDirFailed, so getLogError(6) returns LogCreateLogDirFailed,
     * the earlier of the two.
     */
    LogReadFileError(6), // 读日志文件错误
    LogWriteFileError(7), // 写日志文件错误
    LogUploadFailed(8), // 上传指定日志文件失败
    LogCompressFileFailed(9), // 压缩日志文件失败
    LogFileSizeOverLimit(10); // 日志文件总大小超过限制


    public int mError;

    AlivcLogError(int error) {
        this.mError = error;
    }

    /**
     * Returns the first constant in declaration order that has the code; an unknown code such as
     * 42 returns LogOK.
     */
    public static AlivcLogError getLogError(int err) {
        for(AlivcLogError error : values()) {
            if (error.mError == err) {
                return error;
            }
        }

        return LogOK;
    }

    public int getErrorCode() {
        return mError;
    }
}
