/*
 * Pairs a bitmap with a TXRect crop rectangle; both start null.
 */
package app.editor.model;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;

public class ThumbnailInfo {
    public Bitmap bitmap;
    public TXVideoEditConstants.TXRect cropRect;
}
