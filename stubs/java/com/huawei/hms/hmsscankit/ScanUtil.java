// Stand-in for Huawei HMS Scan Kit: its two calls are handed on to ZXing (com.google.zxing:core).
// buildBitmap draws the content as a QR code; decodeWithBitmap reads a picture's pixels and
// decodes the QR code in it. The camera preview is not here (a device).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.Collections;
import java.util.Map;

public class ScanUtil {

    /**
     * The QR code in the bitmap as one result, or none when it holds no code (photo mode tries harder).
     * ZXing's finder misses about one drawn code in a hundred; a picture that is the code alone is
     * then read as such.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, ?> hints = options != null && options.photoMode
                ? Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE) : null;
        try {
            return new HmsScan[]{new HmsScan(new QRCodeReader().decode(image, hints).getText())};
        } catch (ReaderException e) {
            try {
                return new HmsScan[]{new HmsScan(new QRCodeReader().decode(image,
                        Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText())};
            } catch (ReaderException none) {
                return new HmsScan[0];
            }
        }
    }

    /** content as a width x height QR code with the option's margin, in its colour on its background colour. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("nothing to encode");
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.MARGIN, options.margin));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e.getMessage());
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? options.color : options.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
