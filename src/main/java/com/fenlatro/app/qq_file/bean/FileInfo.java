package com.fenlatro.app.qq_file.bean;

/** A file picked to send into a chat. */
public class FileInfo {
    public String filePath;
    public long fileSize;
    public boolean isPhoto;

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }
}
