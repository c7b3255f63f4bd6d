/*
 * Checks the BindEmail screen against a stub server, after logging in. One test performs the
 * mobile code check, after which the email field and bind button appear. The other binds an email
 * with the code the server sent to it: the bind is refused with a wrong code and accepted with the
 * right one. Codes are read straight from the server's store through lastCode.
 */
package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testing.Session;

@RunWith(RobolectricTestRunner.class)
public class BindEmailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theMobileCodeCheckOpensTheEmailField() {
        BindEmail screen = Robolectric.buildActivity(BindEmail.class).setup().get();
        // The field with id phone, used for the email, is hidden until the check passes.
        assertEquals(View.GONE, screen.findViewById(R.id.phone).getVisibility());

        screen.findViewById(R.id.get_code).performClick();
        // Waits until the server has stored a code for the logged-in phone.
        Session.await(() -> server.store().lastCode("13800000001") != null);
        ((EditText) screen.findViewById(R.id.code)).setText(server.store().lastCode("13800000001"));
        screen.findViewById(R.id.bind_next).performClick();

        Session.await(() -> screen.findViewById(R.id.phone).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_btn).getVisibility());
    }

    @Test
    public void emailBindsWithTheCodeSentToIt() {
        BindEmail screen = Robolectric.buildActivity(BindEmail.class).setup().get();
        // Puts the screen into the mode used for the email without going through the mobile check.
        screen.setBindMode(2, "");
        ((EditText) screen.findViewById(R.id.phone)).setText("lin@example.com");
        // get_code shows an AlertDialog; its positive button has to be pressed before the server
        // sends a code to the email.
        screen.findViewById(R.id.get_code).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> server.store().lastCode("lin@example.com") != null);

        ((EditText) screen.findViewById(R.id.code)).setText(server.store().lastCode("lin@example.com") + "9");
        // The entered code is the sent code plus "9", one character longer, so it cannot match and
        // the error toast is expected.
        screen.findViewById(R.id.bind_btn).performClick();
        Session.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.code)).setText(server.store().lastCode("lin@example.com"));
        screen.findViewById(R.id.bind_btn).performClick();
        // On success the screen finishes and its account holds the new email.
        Session.await(screen::isFinishing);
        assertEquals("lin@example.com", screen.mAccount.email);
    }
}
