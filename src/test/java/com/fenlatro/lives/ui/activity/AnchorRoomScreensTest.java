/*
 * Each test starts a StubServer, logs in a seeded user through Session, opens one of the anchor's
 * screens with open and drives it. It then checks the outcome both on the screen and through a
 * separate OtherUser login that calls the server directly. The open-live test follows the fee from
 * the screen to the cashier and back. The room manager test picks a cover image and a product
 * through activities started for a result and feeds their results back by hand. The password and
 * chart tests read what the server reports afterwards.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.lives.ui.fragment.LiveChartDataFragment;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.OtherUser;
import testing.Cashier;
import testing.Session;

/** The anchor's own room: the open-live fee, the room manager, the room password and the live data charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AnchorRoomScreensTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the screen from an explicit intent with no extras, so the screen starts from the
     * logged-in session alone.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(ApplicationProvider.getApplicationContext(), screen)).setup().get();
    }

    @Test
    public void openLiveFeePaidAtTheCashierOpensTheRoom() throws Exception {
        Session.logIn("13800000003", "wang1234");
        LiveOpenActivity screen = open(LiveOpenActivity.class);
        await(() -> "认证金30.00元".contentEquals(screen.mPayNumTitleTv.getText()));
        assertEquals(View.VISIBLE, screen.mLiveOpenPayBt1.getVisibility());
        screen.mLiveOpenPayBt1.performClick();
        // The fee button starts the cashier for a result; the test waits for that request and
        // later hands back RESULT_OK itself.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentOptions.class.getName(), pay.getComponent().getClassName());
        String kind = pay.getStringExtra("orderType");
        assertEquals(new BigDecimal("30.00"), server.store().order(kind, pay.getStringExtra("id")).amount);

        // Cashier.payFromWallet carries out the payment with pay password 123456; afterwards the
        // 30.00 order is paid and Wang's balance is 20.00.
        Cashier.payFromWallet(pay, "123456");

        assertTrue(server.store().order(kind, pay.getStringExtra("id")).paid);
        assertEquals(new BigDecimal("20.00"), server.store().balance("13800000003", "money"));
        OtherUser wang = OtherUser.logIn(server, "13800000003", "wang1234");
        // A fresh login reads the room state straight from the server: the room now exists, with
        // id 2003.
        assertEquals("1", wang.call("livevideo/rooms/Info").getAsJsonObject("data").get("room_exists").getAsString());
        assertEquals("2003", wang.call("liveRoom/anchor/info").getAsJsonObject("data").get("room_id").getAsString());
        // RESULT_OK is delivered only after the server side has been checked, and it makes the
        // screen finish; a new application order is then answered with 已开通直播.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals("已开通直播", wang.call("livevideo/rooms/LiveApplyOrderCreate").get("info").getAsString());
    }

    @Test
    public void roomManagerSavesTheNameCoverAndGoodsPicked() throws Exception {
        Session.logIn("13800000001", "abc12345");
        // Grants the audio, camera and storage permissions on the application before the manager
        // screen is built.
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveRoomManagerActivity screen = open(LiveRoomManagerActivity.class);
        // The room name loaded from the server shows first; there are three platforms, and the
        // first one is checked.
        await(() -> "Evening songs".contentEquals(screen.roomNameEdit.getText()));
        assertEquals(3, screen.platforms.size());
        assertTrue(screen.platforms.get(0).checked);

        screen.coverImage.performClick();
        ((ViewGroup) screen.imagePicker.getContentView()).getChildAt(1).performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picked = new File(screen.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Once the picked file has been uploaded, coverPhoto holds the server path ending in
        // upload/idcard/1.jpg, which is later matched against the saved room.
        await(() -> screen.coverPhoto != null && screen.coverPhoto.endsWith("upload/idcard/1.jpg"));

        screen.addGoodsLayout.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        LiveSelectGoodsActivity picker = Robolectric.buildActivity(LiveSelectGoodsActivity.class, pick).setup().get();
        await(() -> picker.goodsList.size() > 0);
        // The RecyclerView creates view holders only in a layout pass, so it is measured and laid
        // out at 1080×1920 before position 0 is looked up.
        picker.recyclerView.measure(0, 0);
        picker.recyclerView.layout(0, 0, 1080, 1920);
        picker.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.cbKS).performClick();
        picker.okButton.performClick();
        assertEquals(12346, shadowOf(picker).getResultCode());
        // The picker answers with result code 12346 and its result intent, which are passed to the
        // manager by hand; the first selected product is then Pocket phone.
        shadowOf(screen).receiveResult(pick, 12346, shadowOf(picker).getResultIntent());
        assertEquals("Pocket phone", screen.selectedGoods.get(0).getProduct_name());

        screen.roomNameEdit.setText("Late songs");
        screen.findViewById(R.id.btn_titlebar_right).performClick();
        await(() -> screen.getString(R.string.lives_string_28).equals(ShadowToast.getTextOfLatestToast()));
        OtherUser lin = OtherUser.logIn(server, "13800000001", "abc12345");
        JsonObject room = lin.call("livevideo/rooms/Info").getAsJsonObject("data");
        assertEquals("Late songs", room.get("room_name").getAsString());
        assertEquals(screen.coverPhoto, room.get("room_cover_photo").getAsString());
        assertEquals("Pocket phone", lin.call("livevideo/product/ProductListRoom", "type", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("product_name").getAsString());
    }

    @Test
    public void roomPasswordIsAskedOfViewers() {
        Session.logIn("13800000001", "abc12345");
        LiveRoomPwdActivity screen = open(LiveRoomPwdActivity.class);
        screen.isHavePwd.performClick();
        // Turning the password on opens a type dialog; its second button is chosen before 2468 is
        // entered and submitted.
        screen.pwdTypeDialog.operation2Button.performClick();
        screen.roomPwd.setText("2468");
        screen.btnSubmit.performClick();
        await(screen::isFinishing);

        OtherUser chen = OtherUser.logIn(server, "13800000002", "qwe12345");
        // Another user entering room 2001 with an empty password gets 密码错误, while 2468 yields
        // status 1.
        assertEquals("密码错误", chen.call("liveRoom/viewer/enter", "room_id", "2001", "room_password", "").get("info").getAsString());
        assertEquals(1, chen.call("liveRoom/viewer/enter", "room_id", "2001", "room_password", "2468").get("status").getAsInt());
    }

    @Test
    public void liveDataOfTheWeekAndTheMonth() {
        Session.logIn("13800000001", "abc12345");
        LiveChartDataActivity screen = open(LiveChartDataActivity.class);
        LiveChartDataFragment week = (LiveChartDataFragment) screen.fragments.get(0);
        await(() -> week.mLiveTime.getText().length() > 0);
        assertEquals("7天总计：2小时15分", week.mLiveTime.getText().toString());
        assertEquals(7, week.dates.size());

        screen.mLiveChartDataMonth.performClick();
        LiveChartDataFragment month = (LiveChartDataFragment) screen.fragments.get(1);
        // mLiveTime is checked for null because the month fragment's views may not exist yet right
        // after the tab tap.
        await(() -> month.mLiveTime != null && month.mLiveTime.getText().length() > 0);
        assertEquals("30天总计：4小时15分", month.mLiveTime.getText().toString());
        assertNotNull(month.mLiveChartDataChart.getData());
        assertEquals("60", ((TextView) month.getView().findViewById(ViewIds.live_chart_data_max_popularity)).getText().toString());
    }
}
