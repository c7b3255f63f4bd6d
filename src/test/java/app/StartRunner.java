/*
 * Points the app's configuration at an in-process stub server, launches the activity the manifest
 * marks as launcher, and walks its view tree. It only prints and asserts nothing, so it fails only
 * if something throws.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.ads.AppConfig;
import app.network.ApiClientProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/**
 * Starts the program: the stub server in-process, then the manifest's launcher activity under
 * Robolectric; prints what the screen shows. Run: mvn -B -ntp test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // The base and chat URLs are set first, and ApiClientProvider.init runs after them so the
        // client is built against the stub server.
        AppConfig.setBaseUrl(server.baseUrl());
        AppConfig.setChatUrl(server.chat().address());
        ApiClientProvider.init();
        Context context = ApplicationProvider.getApplicationContext();
        // getLaunchIntentForPackage returns null when no activity carries the launcher category.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            System.out.println("The manifest names no launcher activity.");
        } else {
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through its start-up lifecycle until it is visible.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // About two seconds of idling the main looper in 20 ms steps lets server replies that
            // arrive on other threads be posted and handled before the screen is read.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("Screen of " + launcher.getName() + " (server " + server.baseUrl() + "):");
            print(activity.getWindow().getDecorView(), "");
        }
        server.shutdown();
    }

    private static void print(View view, String indent) {
        // isShown is false if the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text field prints its hint instead, so an empty input still shows its
            // placeholder.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (!TextUtils.isEmpty(shown)) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down indents by two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
