/*
 * Checks how PlayInfoChooser picks one stream from a list parsed out of JSON. The answer helper
 * turns a JSON array into a PlayInfoList, and each test builds a chooser over that list and asks
 * for a definition.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayInfoChooserTest {

    /**
     * Parses each array element with PlayInfo.getInfoFromJson in array order, so the list keeps
     * the order the JSON gives. The unquoted keys and single-quoted values in the tests are
     * accepted by org.json's lenient parser.
     */
    private static PlayInfoList answer(String playInfoJson) throws Exception {
        JSONArray array = new JSONArray(playInfoJson);
        List<PlayInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(PlayInfo.getInfoFromJson(array.getJSONObject(i)));
        }
        return new PlayInfoList(list);
    }

    @Test
    public void prefersBestFormatAndForcedMissGivesNothing() throws Exception {
        PlayInfoChooser chooser = new PlayInfoChooser(answer("["
                + "{Definition:'SD',Format:'mp4',PlayURL:'http://127.0.0.1/sd.mp4'},"
                + "{Definition:'HD',Format:'mp4',PlayURL:'http://127.0.0.1/hd.mp4'},"
                + "{Definition:'HD',Format:'m3u8',PlayURL:'http://127.0.0.1/hd.m3u8'}]"), "");

        // Two HD entries exist, and the m3u8 one is expected even though the mp4 one comes first,
        // so format ranks above list order. With the second argument true, a definition absent
        // from the list, 2K here, yields null rather than some other stream.
        assertEquals("http://127.0.0.1/hd.m3u8", chooser.choosePlayInfo("HD", true).getURL());
        assertNull(chooser.choosePlayInfo("2K", true));
    }

    @Test
    public void mtsPrefersEncryptedStreamOfSameDefinition() throws Exception {
        PlayInfoChooser chooser = new PlayInfoChooser(answer("["
                + "{Definition:'HD',Format:'mp4',PlayURL:'http://127.0.0.1/plain.mp4'},"
                + "{Definition:'HD',Format:'mp4',Encrypt:1,PlayURL:'http://127.0.0.1/enc.mp4'}]"),
                "", IQualityChooser.InfoFrom.Mts);

        // With InfoFrom.Mts, the encrypted HD entry wins over the plain one listed before it.
        // getPlayUrl on the chosen entry is expected to return its definition string, not its URL.
        PlayInfo chosen = chooser.choosePlayInfo("HD", true);
        assertTrue(chosen.isEncryption());
        assertEquals("HD", chooser.getPlayUrl(chosen));
    }
}
