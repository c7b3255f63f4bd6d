/*
 * Checks GzipUtils.gunzip on frames compressed locally with GZIPOutputStream. Long multibyte text
 * must come back intact, and null, empty or non-gzip input must give null.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live-chat transport hands each binary WebSocket frame to GzipUtils.gunzip. */
@RunWith(RobolectricTestRunner.class)
public class GzipUtilsTest {

    private static byte[] gzip(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources writes the gzip trailer before the bytes
        // are read out, so the frame is complete.
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes("UTF-8"));
        }
        return out.toByteArray();
    }

    @Test
    public void framesLongerThanOneReadKeepTheirMultibyteText() throws Exception {
        StringBuilder text = new StringBuilder("{\"type\":\"chat\",\"msg\":\"");
        // Three CJK characters at three UTF-8 bytes each, repeated 200 times, make 1800 bytes of
        // body. Decoding that splits a character across reads would corrupt the text.
        for (int i = 0; i < 200; i++) {
            text.append("直播间");
        }
        text.append("\"}");
        assertEquals(text.toString(), GzipUtils.gunzip(gzip(text.toString())));
    }

    @Test
    public void emptyOrBrokenFramesGiveNull() {
        assertNull(GzipUtils.gunzip(null));
        assertNull(GzipUtils.gunzip(new byte[0]));
        assertNull(GzipUtils.gunzip("not gzip".getBytes()));
    }
}
