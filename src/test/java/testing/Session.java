package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.lg4e.entity.Account;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.AppContextProvider;
import app.ads.AppConfig;
import app.ads.ClickGuard;
import app.ads.crypto.PasswordHasher;
import app.core.base.AccountManager;
import app.live.base.net.http.api.callback.ApiCallback;
import app.network.ApiClientProvider;
import app.remote.api.ApiManager;
import app.remote.api.OrderApi;
import app.remote.api.OrderServiceImpl;
import app.remote.api.PayApi;
import app.remote.api.UserApi;
import app.remote.api.WalletApi;
import app.socket.WebSocketManager;
import core.shop.app.im.ImLoginHelper;
import core.shop.chat.ChatManager;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import server.StubServer;

/** What the tests share: the stub server in-process, a logged-in account, waiting on the main looper. */
public final class Session {

    private Session() {
    }

    /** Starts the stub server, points the app's base URL, live-chat URL and chat setting at it and forgets any kept account, socket and chat. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start();
        AppConfig.setBaseUrl(server.baseUrl());
        AppConfig.setWsUrl(server.wsUrl());
        AppConfig.setChatUrl(server.chat().address());
        WebSocketManager.instance = null;
        ChatManager.instance = null;
        ApiClientProvider.init();
        AccountManager.instance = null;
        // API facades kept from an earlier test hold a client on that test's server
        OrderApi.instance = null;
        OrderServiceImpl.instance = null;
        ApiManager.instance = null;
        WalletApi.instance = null;
        PayApi.instance = null;
        // ButterKnife's click debouncer is one static switch, turned back on by a task it posts; a
        // test that ends right after a click never runs that task, and every later click would drop
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // ClickGuard keeps the last tap in a static too; each test's clock starts at the same time
            java.lang.reflect.Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Logs in through UserApi (as the login screen does) and keeps the account. */
    public static Account logIn(String mobile, String password) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        AtomicReference<Account> account = new AtomicReference<>();
        UserApi.getInstance().login(params, new ApiCallback<Account>(null) {
            @Override
            public void onSuccess(Account result) {
                account.set(result);
            }
        });
        await(() -> account.get() != null);
        AccountManager.getInstance().login(account.get());
        return account.get();
    }

    /** Builds the screen that from started last (checked to be of type), as Android would open it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the account in to the chat server as the login screen does (its id and the hash of it) and waits for the connection. */
    public static void logInToChat(Account account) {
        ImLoginHelper.getInstance().login(AppContextProvider.getContext(), account.innerAccount, PasswordHasher.hash("" + account.innerAccount));
        await(() -> chatConnected(account.innerAccount));
    }

    /** Whether the chat is connected for account (state 1). */
    public static boolean chatConnected(String account) {
        int[] state = {0};
        ChatManager.getInstance().checkConnectState(account, s -> state[0] = s);
        return state[0] == 1;
    }

    /** Runs the main looper until done holds (at most twenty seconds: a loaded machine is slow), then asserts it. */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until no request of the app's is at the server and the main thread has taken every answer
     * (twice in a row: an answer is handed to the main thread just after its call ends).
     */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) ApiClientProvider.getInstance().getRetrofit().callFactory()).dispatcher();
        int[] quiet = {0};
        await(() -> quiet[0] >= 2 || (calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? ++quiet[0] >= 2 : (quiet[0] = 0) > 0));
    }

    /** The texts of every TextView in view and below it, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A click as a user makes it: once the screen has settled (ButterKnife drops a click that follows another at once). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * The text of the QR code a picture shows, read by ZXing from its pixels (as the code alone when
     * ZXing's finder misses it, as it does about one drawn code in a hundred).
     */
    public static String qrText(Bitmap picture) throws ReaderException {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
        try {
            return new QRCodeReader().decode(scanned).getText();
        } catch (ReaderException missed) {
            return new QRCodeReader().decode(scanned, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        }
    }

    /** The row at this adapter position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the album pick the screen started last with a picture, then the crop it starts: the crop screen writes a blue square where it was asked to. */
    public static void pickAndCropPicture(Activity screen) throws IOException {
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(screen.getCacheDir(), "picked.png"))));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }
}
