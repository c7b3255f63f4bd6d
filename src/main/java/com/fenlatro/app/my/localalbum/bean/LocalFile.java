/*
 * Serializable record of a local picture that keeps its original and thumbnail paths and an
 * optional size. getBitmap decodes the original file on each call.
 */
package com.fenlatro.app.my.localalbum.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

public class LocalFile implements Serializable {
    private String originalUri;
    private String thumbnailUri;
    private String size;

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    /** File size in bytes, or null when unknown. */
    public String getSize() {
        return size;
    }

    /**
     * Decodes the whole file on every call, with no caching or downsampling.
     * BitmapFactory.decodeFile returns null when the file cannot be decoded.
     */
    public Bitmap getBitmap() {
        return BitmapFactory.decodeFile(originalUri);
    }
}
