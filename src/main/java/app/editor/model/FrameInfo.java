/*
 * Groups a bitmap with a TXRect crop rectangle and an integer rotation.
 */
package app.editor.model;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;

public class FrameInfo {
    public Bitmap bitmap;
    public TXVideoEditConstants.TXRect cropRect;
    public int rotation;
}
