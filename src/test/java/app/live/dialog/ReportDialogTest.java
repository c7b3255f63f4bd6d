/*
 * Drives the report form from a bare Robolectric activity through three submits: with no reason
 * picked, with a reason but too little text, and with both. What the listener receives is
 * collected in a list. Each submit clicks the button and then drains the main looper, so toasts
 * and callbacks land before the asserts read them.
 */
package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obsatro.app.App;

import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The room's report form: a reason is required, short text is refused, a valid form is handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ReportDialogTest {

    @Test
    public void submitChecksReasonAndText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The reason list has two entries; position 1 is the second one, which the later click
        // picks.
        ReportDialog form = new ReportDialog(host, new ArrayList<>(Arrays.asList("色情", "诈骗")));
        List<String> sent = new ArrayList<>();
        // The listener joins reason, content and images with "|" so each hand-off is one string;
        // the expected value ends with an empty images part.
        form.setListener((reason, content, images) -> sent.add(reason + "|" + content + "|" + images));
        form.show();

        submit(form);
        assertEquals("请先选择举报原因", ShadowToast.getTextOfLatestToast());

        // Builds the adapter's row at position 1 and clicks its view, which selects the second
        // reason.
        form.reasonAdapter.getView(1, null, form.reasonGrid).findViewById(ViewIds.leixing).performClick();
        // Three characters, under the ten-character minimum, so the submit is refused.
        form.contentEdit.setText("太短了");
        submit(form);
        assertEquals("举报理由最少10个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent.size());

        // Twelve characters, so the submit passes and the counter below reads "12/100".
        form.contentEdit.setText("这个直播间在骗观众的钱财");
        submit(form);
        assertEquals(Arrays.asList("诈骗|这个直播间在骗观众的钱财|"), sent);
        assertEquals("12/100", form.countView.getText().toString());
    }

    /**
     * Idling after the click runs work posted to the main looper before the caller reads the
     * latest toast.
     */
    private static void submit(ReportDialog form) {
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
