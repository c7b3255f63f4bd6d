/*
 * Installs a recording default handler, then registers a crash listener through
 * CrashHandler.register that writes a report with Reporter.reportError. An uncaught exception on a
 * worker thread must reach both the listener and the handler that was installed before. The report
 * is read back from reports.log in the app's files directory. After unregister, the recording
 * handler must be the default again, and the JVM's original handler is then restored.
 */
package core.shop.app.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import core.shop.app.Reporter;

/**
 * A crash on any thread is reported through Reporter by the listener registered at start (as
 * MainActivity registers it), is still handed to the handler installed before, and unregister puts
 * that handler back.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashIsReportedAndPassedOn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> previousGot = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = (t, e) -> previousGot.set(e);
        // The recording handler has to be the default before register runs, so that CrashHandler
        // finds it as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler(previous);

        CrashHandler.register((thread, throwable) -> Reporter.reportError(context, 1, "crash", "mainactivity",
                "100", "200", "", "", throwable.toString()));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        // An uncaught exception's handler runs on the dying thread itself, so join() returns only
        // after both the report and the hand-over are done.
        worker.join();

        String log = new String(Files.readAllBytes(new File(context.getFilesDir(), "reports.log").toPath()),
                StandardCharsets.UTF_8);
        // The log is used as the failure message, so a failing run shows what was actually
        // written.
        assertTrue(log, log.contains("module=mainactivity") && log.contains("IllegalStateException: boom"));
        assertTrue(previousGot.get() instanceof IllegalStateException);

        CrashHandler.unregister();
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        // The default handler is JVM-wide, so the one found at the start is put back for later
        // tests in the same sandbox.
        Thread.setDefaultUncaughtExceptionHandler(original);
    }
}
