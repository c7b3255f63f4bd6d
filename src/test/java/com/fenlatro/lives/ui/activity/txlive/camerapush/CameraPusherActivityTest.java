/*
 * Tests the anchor's pusher screen as going live opens it. Setup starts the stub server, clears
 * the static WebSocketManager callbacks, logs in and authorizes the chat socket, and grants the
 * camera, audio and storage permissions. open only builds the screen; live goes on through the
 * three-second countdown until the push runs, the "message" subscription exists and a danmu sent
 * by the anchor has come back to the chat. Tests then act through OtherUser API clients as a
 * second anchor (1002), as viewers or as the anchor's own account on the server, and check both
 * the screen and the stub store.
 */
package com.fenlatro.lives.ui.activity.txlive.camerapush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.beauty.model.BeautyInfo;
import com.fenlatro.lives.model.TangguoCoinBean;
import com.fenlatro.newversion.ui.dialog.LiveMenuDialog;
import com.fenlatro.websocket.bean.SendMessageBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import io.reactivex.observers.TestObserver;
import java.math.BigDecimal;
import java.time.Duration;

import app.live.dialog.CountdownDialog;
import app.live.dialog.ManageListDialog;
import app.live.player.ui.LiveRoomAnchorFragment;
import app.socket.WebSocketManager;
import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/**
 * Going live as the recorder opens the pusher: the countdown and the push, the push settings, PK
 * and link-mic with another anchor who is live (Chen, 1002, through the server), the end's summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CameraPusherActivityTest {
    /**
     * Each test starts its own stub server before anything else and shuts it down afterwards.
     */
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = Session.startServer();
        // callbacks is static, so clearing it stops a previous test's subscriptions from
        // satisfying live()'s wait for "message".
        WebSocketManager.callbacks.clear();
        // The app's start (MainActivity.verifyToken) authorizes the live-chat socket before a room opens.
        TestObserver<BaseEntity> authorized = WebSocketManager.getInstance()
                .authorize(Session.logIn("13800000001", "abc12345").accessToken).test();
        await(() -> authorized.valueCount() > 0);
        // The permissions are granted before any screen opens, so the pusher's permission checks
        // pass during setup.
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The pusher as LiveVideoRecordActivity opens it (front camera, the recorder's beauty levels). */
    private static CameraPusherActivity open() {
        Context context = ApplicationProvider.getApplicationContext();
        BeautyInfo beauty = new BeautyInfo();
        // Beauty level 5 is asserted later on the pusher's beauty manager.
        beauty.beautyLevel = 5;
        Intent intent = new Intent(context, CameraPusherActivity.class).putExtra("mFrontCamera", true)
                .putExtra("beautyInfo", new Gson().toJson(beauty));
        return Robolectric.buildActivity(CameraPusherActivity.class, intent).setup().get();
    }

    /** Opened, counted down and pushing, with the room's chat joined (the anchor's own danmu comes back). */
    private static CameraPusherActivity live() throws InterruptedException {
        CameraPusherActivity screen = open();
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        // The clock is only advanced once laLiuBean is set.
        await(() -> room.laLiuBean != null);
        // Three seconds of main-looper time run the countdown from 3 to the start of the push.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> screen.mPushing && WebSocketManager.callbacks.containsKey("message"));
        // At most 20 tries with a 200 ms real sleep each, about four seconds in all; the loop
        // stops as soon as a chat message arrives.
        for (int i = 0; i < 20 && room.chatMessages.isEmpty(); i++) {
            // The subscription and the danmu leave on different threads: say it again until it comes back.
            room.sendSocketMsg("danmu", new Gson().toJson(new SendMessageBean("大家好", "Lin")));
            Thread.sleep(200);
            // Idling delivers a returned danmu to the chat list on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> room.chatMessages.size() > 0);
        return screen;
    }

    @Test
    public void goingLiveCountsDownThenPushes() throws Exception {
        CameraPusherActivity screen = open();

        // The countdown dialog is created asynchronously, so the test waits for the field before
        // reading its text.
        await(() -> screen.liveToUserFragment.pkCountdownDialog != null);
        CountdownDialog countdown = screen.liveToUserFragment.pkCountdownDialog;
        await(() -> "3".contentEquals(countdown.timeText.getText()));
        assertTrue(countdown.dialog.isShowing());
        assertFalse(screen.mPushing);

        // One second later the countdown shows "2"; after two more it is dismissed and the push
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", countdown.timeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(countdown.dialog.isShowing());
        await(() -> screen.mPushing);
        // Only the scheme prefix, the first seven characters, is checked.
        assertEquals("rtmp://", screen.mPushUrl.substring(0, 7));
    }

    @Test
    public void endingShowsTheSummaryOfTheLive() throws Exception {
        CameraPusherActivity screen = live();
        OtherUser wang = OtherUser.logIn(server, "13800000003", "wang1234");
        // The third account follows 1001, which gives the summary's count of 1.
        assertEquals(1, wang.call("shortvideo/relation/Focus", "id", "1001", "type", "1").get("status").getAsInt());
        OtherUser viewer = OtherUser.logIn(server, "13800000001", "abc12345");
        // Three of gift 1 in room 2001 give the summary's gold of "3.00".
        assertEquals(1, viewer.call("liveRoom/gift/sendGift", "room_id", "2001", "gift_id", "1", "number", "3").get("status").getAsInt());
        screen.liveToUserFragment.btn_close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The end must be confirmed in a dialog before the summary appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();

        await(() -> screen.finishView.getVisibility() == View.VISIBLE);
        assertFalse(screen.mPushing);
        // The live lasted under a minute, so both the hours and the minutes are 0.
        assertEquals("0小时0分", screen.timeView.getText().toString());
        assertEquals("3.00", screen.giftView.getText().toString());
        assertEquals("1", screen.fansView.getText().toString());
        // The first seeded room, which is this anchor's, is marked as no longer broadcasting.
        assertEquals(0, server.store().seedList("live", "rooms").get(0).get("broadcasting").getAsInt());
    }

    @Test
    public void redPacketIsRefusedWithAWrongPayPasswordThenPaidAndOpensForTheRoom() throws Exception {
        CameraPusherActivity screen = live();
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        // The two coins load asynchronously; fillRedPacket picks from them through the wheel.
        await(() -> room.tangGuoCoins.size() == 2);
        TangguoCoinBean coin = fillRedPacket(screen);
        // The balance is read for the chosen coin's key before paying, so both outcomes are
        // compared with it.
        BigDecimal before = server.store().balance("13800000001", coin.getKey());
        pay(room, "654321");
        // A wrong password produces this toast, and the balance must stay unchanged.
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, before.compareTo(server.store().balance("13800000001", coin.getKey())));

        // The form is filled again through the menu for the second attempt.
        fillRedPacket(screen);
        pay(room, "123456");
        // 30 coins leave the anchor's balance once the right password is used.
        await(() -> before.subtract(new BigDecimal("30")).compareTo(server.store().balance("13800000001", coin.getKey())) == 0);
        // The anchor's chat reports the three red packets sent, named by the coin.
        await(() -> room.chatMessages.stream().anyMatch(m -> ("您发送了3个" + coin.getName() + "红包").equals(m.getContent())));
        OtherUser chen = OtherUser.logIn(server, "13800000002", "qwe12345");
        // The other account lists room 2001's packets and grabs the first.
        JsonObject candy = chen.call("liveRoom/candys/list", "room_id", "2001").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject grabbed = chen.call("liveRoom/candys/grabCandys", "room_id", "2001", "candy_id", candy.get("id").getAsString()).getAsJsonObject("data");
        // 30 shared among 3 gives 10.00 per packet.
        assertEquals("10.00", grabbed.get("number").getAsString());
    }

    /** Fills the anchor's red packet form (the wheel's coin, 30 among 3) up to its pay password; the coin chosen. */
    private static TangguoCoinBean fillRedPacket(CameraPusherActivity screen) {
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        menu(screen, ViewIds.lSendHongBao);
        View form = room.sendTangGuoDialog.getView();
        // The wheel opens on the selected field, and btFinish keeps its current index, which is
        // read back as the chosen coin.
        form.findViewById(ViewIds.tvSelectedTangGuo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        room.chooseCoinDialog.getView().findViewById(ViewIds.btFinish).performClick();
        TangguoCoinBean coin = room.tangGuoCoins.get(room.selectedTangGuoIndex);
        assertEquals(coin.getName(), room.selectedTangGuoText.getText().toString());
        ((EditText) form.findViewById(ViewIds.etCoinNum)).setText("30");
        ((EditText) form.findViewById(ViewIds.etNum)).setText("3");
        form.findViewById(ViewIds.btSendTangGuo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending asks for a confirmation first, and only then does the pay password dialog
        // appear.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return coin;
    }

    private static void pay(LiveRoomAnchorFragment room, String payPassword) {
        ((EditText) room.payPassWordDialog.getView().findViewById(ViewIds.etPay)).setText(payPassword);
        room.payPassWordDialog.getView().findViewById(ViewIds.yes).performClick();
    }

    @Test
    public void productOfTheShopWindowIsExplained() throws Exception {
        CameraPusherActivity screen = live();
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        OtherUser lin = OtherUser.logIn(server, "13800000001", "abc12345");
        // The product is put in the room and marked shown on the server, so the window lists it
        // when opened.
        lin.call("liveRoom/product/addinroom", "product_id", "1");
        lin.call("liveRoom/product/showopt", "product_id", "1", "opt", "1");

        room.chuchuang_goods_img.performClick();
        await(() -> room.productWindow.isAdded() && room.productWindow.items.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView window = room.productWindow.shopListView;
        // The row is inflated fresh for position 0, and its jiangjie button sets the product that
        // the pinned card and fetchexp then show.
        window.getAdapter().getView(0, null, window).findViewById(ViewIds.jiangjie).performClick();

        await(() -> room.cvZhiDing.getVisibility() == View.VISIBLE);
        assertEquals("Pocket phone", room.tvZhiDingTitle.getText().toString());
        // The server's fetchexp for the anchor returns the same product as the card.
        assertEquals("Pocket phone", lin.call("liveRoom/product/fetchexp", "zhubo_id", "1001").getAsJsonObject("data").get("product_name").getAsString());
    }

    @Test
    public void emptyShopWindowListsAProductAddedWhileItIsOpen() throws Exception {
        CameraPusherActivity screen = live();
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        // The window is opened first while the room has no product, so its empty view is shown.
        room.chuchuang_goods_img.performClick();
        await(() -> room.productWindow.isAdded() && room.productWindow.emptyView != null
                && room.productWindow.emptyView.getVisibility() == View.VISIBLE);

        OtherUser lin = OtherUser.logIn(server, "13800000001", "abc12345");
        lin.call("liveRoom/product/addinroom", "product_id", "1");
        lin.call("liveRoom/product/showopt", "product_id", "1", "opt", "1");
        // Tapping again reloads the window, which now holds the product added on the server.
        room.chuchuang_goods_img.performClick();
        await(() -> room.productWindow.items.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, room.productWindow.emptyView.getVisibility());
        ListView window = room.productWindow.shopListView;
        assertEquals(1, window.getAdapter().getCount());
    }

    @Test
    public void pushSettingsReachThePusher() throws Exception {
        CameraPusherActivity screen = live();
        // Level 5 from open has reached the pusher.
        assertEquals(5f, screen.mTXLivePusher.getBeautyManager().beautyLevel, 0f);

        menu(screen, ViewIds.lMeiYan);
        assertEquals(View.VISIBLE, screen.mBeautyPanel.getVisibility());
        // The camera switch turns the front camera set by open to the back one.
        menu(screen, ViewIds.lSheXiangTou);
        assertFalse(screen.mTXLivePusher.frontCamera);
        menu(screen, ViewIds.lSwitchMaiKeFeng);
        assertTrue(screen.mTXLivePusher.mute);

        // These settings are set on the panels directly and must be passed on to the pusher.
        screen.mMoreSettings.setMirror(true);
        screen.mMoreSettings.setFlashLightOn(true);
        screen.mSettingsPanel.setPushScene(3);
        assertTrue(screen.mTXLivePusher.mirror);
        assertTrue(screen.mTXLivePusher.flashLight);
        assertEquals(3, screen.mTXLivePusher.videoQuality);
    }

    @Test
    public void managersAndBlacklistListedAndLiftedThenAViewerMutedFromTheCard() throws Exception {
        CameraPusherActivity screen = live();
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        // The seeded managers of room 2001 hold one user, nicknamed Chen.
        settings(screen, ViewIds.guanliyuan_lin);
        await(() -> room.adminDialog.isShowing() && room.adminDialog.items.size() == 1);
        assertEquals("Chen", room.adminDialog.items.get(0).getNickname());
        lift(room.adminDialog);
        await(() -> !room.adminDialog.isShowing());
        // Lifting the manager empties the server's manager list for 2001.
        assertEquals(0, server.store().seed("liveRoom").getAsJsonObject("managers").getAsJsonArray("2001").size());

        settings(screen, ViewIds.lahei_lin);
        await(() -> room.blackPersonDialog.isShowing() && room.blackPersonDialog.items.size() == 1);
        lift(room.blackPersonDialog);
        await(() -> server.store().seed("liveRoom").getAsJsonObject("blacklist").getAsJsonArray("2001").size() == 0);

        // Chen, back in the room, is muted from his card in the viewers list, then lifted from the mute list.
        OtherUser chen = OtherUser.logIn(server, "13800000002", "qwe12345").enter("2001");
        room.look_person_num.performClick();
        await(() -> room.dialog_person.isAdded() && room.dialog_person.persons.size() == 1);
        if (room.dialog_person.personListView.getAdapter() == null) {
            // The ranking came back before the viewers and opened the list without them: open it again.
            room.dialog_person.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            room.look_person_num.performClick();
            await(() -> room.dialog_person.isAdded() && room.dialog_person.personListView.getAdapter() != null);
        }
        ListView viewers = room.dialog_person.personListView;
        // The click goes through the ListView with a freshly inflated row 0, as a tap would.
        viewers.performItemClick(viewers.getAdapter().getView(0, null, viewers), 0, 0);
        await(() -> room.mDetailPopUp != null && room.mDetailPopUp.dialog.isShowing());
        // In the user card, the manage button opens the menu whose second operation mutes.
        room.mDetailPopUp.manageButton.performClick();
        room.mDetailPopUp.menu.operation2Button.performClick();
        // The muted viewer's next chat message is answered with the muted error.
        await(() -> "您已被禁言".equals(OtherUser.string(chen.say("2001", "hi"), "err-msg")));
        // the mute's own answer, when it comes, closes the mute list
        Session.settle();

        settings(screen, ViewIds.jinyan_lin);
        await(() -> room.mutePersonDialog.isShowing() && room.mutePersonDialog.items.size() == 1);
        assertEquals("Chen", room.mutePersonDialog.items.get(0).getNickname());
        lift(room.mutePersonDialog);
        // After the mute is lifted the same viewer's message is answered with "ok".
        await(() -> "ok".equals(OtherUser.string(chen.say("2001", "hi again"), "status")));
        // Closes the viewer's socket before the server stops.
        chen.close();
    }

    /** One list of the room's settings sheet (managers, mutes, blacklist). */
    private static void settings(CameraPusherActivity screen, int list) {
        menu(screen, ViewIds.liver_setting);
        screen.liveToUserFragment.settingDialog.getView().findViewById(list).performClick();
    }

    /** Taps the first row of a managed list, which takes the user off it. */
    private static void lift(ManageListDialog dialog) {
        // The row's tv_sixin button is what removes the user from the list.
        dialog.adapter.getView(0, null, dialog.listView).findViewById(ViewIds.tv_sixin).performClick();
    }

    /** Chen (1002), another anchor, live in his own room (2002). */
    private OtherUser anotherAnchorLive() {
        OtherUser chen = OtherUser.logIn(server, "13800000002", "qwe12345");
        // Status 1 confirms that 1002's room is live before any PK or link request.
        assertEquals(1, chen.call("liveRoom/anchor/start").get("status").getAsInt());
        return chen;
    }

    /** Opens the anchor's menu and taps one entry. */
    private static void menu(CameraPusherActivity screen, int entry) {
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        room.btn_menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is a child fragment tagged "menus", added once the idle above has run.
        LiveMenuDialog menu = (LiveMenuDialog) room.getChildFragmentManager().findFragmentByTag("menus");
        menu.getDialog().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pkWithAnInvitedAnchorEndsWithAReason() throws Exception {
        CameraPusherActivity screen = live();
        OtherUser chen = anotherAnchorLive();
        LiveRoomAnchorFragment room = screen.liveToUserFragment;

        // The PK button opens the link menu, whose lianxian entry lists the anchors who can be
        // invited.
        room.live_video_pk.performClick();
        room.linkMenuDialog.lianxianButton.performClick();
        await(() -> room.dialog2 != null && room.dialog2.friendData.size() == 1);
        room.dialog2.friendAdapter.getView(0, null, room.dialog2.friendListView).findViewById(ViewIds.yaoqing).performClick();
        // uidOpFlag turns true once the invitation has been sent, so 1002's agreement cannot reach
        // the server before it.
        await(() -> Boolean.TRUE.equals(room.getViewModel().uidOpFlag.getValue()));
        assertEquals(1, chen.call("liveRoom/anchor/pkaudit", "uid", "1001", "operate", "agree").get("status").getAsInt());

        await(() -> screen.pkTopLayout.getVisibility() == View.VISIBLE);
        // During the PK the screen pulls 1002's stream next to its own.
        assertEquals("rtmp://live.example/live/2002", screen.shareHelper.player.playUrl);
        // The PK starts at 5 minutes.
        assertEquals("PK  05:00", screen.pk_time.getText().toString());

        // Gifts in Chen's room are his score: the bar is all his.
        OtherUser viewer = OtherUser.logIn(server, "13800000001", "abc12345");
        // Five gifts in 1002's room make the other score 5; with an own score of 0, the own bar
        // has a width of 0.
        assertEquals(1, viewer.call("liveRoom/gift/sendGift", "room_id", "2002", "gift_id", "1", "number", "5").get("status").getAsInt());
        await(() -> "5".contentEquals(screen.other_pk_num.getText()));
        assertEquals(0, screen.me_pk_num_lin.getLayoutParams().width);

        // Pressing PK again during a PK asks for a reason before ending it.
        room.live_video_pk.performClick();
        assertTrue(room.reasonDialog.dialog.isShowing());
        room.reasonDialog.adapter.getView(1, null, room.reasonDialog.reasonList).findViewById(ViewIds.leixing).performClick();
        room.reasonDialog.submitButton.performClick();
        await(() -> screen.findViewById(ViewIds.loading_background_pk).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.pkTopLayout.getVisibility());
        // Index 1 of the reasons, the one chosen above, is "网络不好" (bad network).
        assertEquals("网络不好", room.reasonDialog.reasons.get(1).getReason());
    }

    @Test
    public void acceptedPkIsWonByTheRoomWithMoreGiftsWhenItsTimeIsUp() throws Exception {
        CameraPusherActivity screen = live();
        // A pk_seconds of 3 in the seed shortens the PK, so its end arrives within the test.
        server.store().seed("anchor").addProperty("pk_seconds", 3);
        OtherUser chen = anotherAnchorLive();
        chen.call("liveRoom/anchor/pkapply", "uid", "1001");
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        await(() -> room.pkRequestDialog.dialog.isShowing());
        room.pkRequestDialog.acceptButton.performClick();
        await(() -> screen.pkTopLayout.getVisibility() == View.VISIBLE);
        OtherUser viewer = OtherUser.logIn(server, "13800000001", "abc12345");
        // Two gifts to room 2001 against none to 2002, so this side wins with 2.
        viewer.call("liveRoom/gift/sendGift", "room_id", "2001", "gift_id", "1", "number", "2");

        await(() -> screen.pk_end_me.getVisibility() == View.VISIBLE);
        assertEquals("2", screen.me_pk_num.getText().toString());
        assertEquals(R.mipmap.pk_end_win, shadowOf(screen.pk_end_me.getDrawable()).getCreatedFromResId());
        room.live_video_pk.performClick();
        room.endLianMaiDailog.findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> screen.findViewById(ViewIds.loading_background_pk).getVisibility() == View.GONE);
        // The PK is already over on the server, so ending it from 1002's side is refused.
        assertEquals("当前没有PK", chen.call("liveRoom/anchor/pkend").get("info").getAsString());
    }

    @Test
    public void invitationShowsTheInvitersViewersAndGoldThisLiveAndRefusingTellsTheInviter() throws Exception {
        CameraPusherActivity screen = live();
        // 1002 enters its own room, so gifts sent there count for this live.
        OtherUser chen = anotherAnchorLive().enter("2002");
        OtherUser.logIn(server, "13800000001", "abc12345").call("liveRoom/gift/sendGift", "room_id", "2002", "gift_id", "1", "number", "3");

        chen.call("liveRoom/anchor/pkapply", "uid", "1001");
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        await(() -> room.pkRequestDialog.dialog.isShowing());
        assertEquals("Chen", room.pkRequestDialog.nicknameView.getText().toString());
        // The viewer count is read from the store, so the expected text matches whatever the
        // server has counted.
        assertEquals(server.store().room("2002").get("look_number").getAsInt() + "观众", room.pkRequestDialog.fansView.getText().toString());
        assertEquals("3本场金币", room.pkRequestDialog.goldView.getText().toString());

        room.pkRequestDialog.refuseButton.performClick();
        // frame waits until 1002's socket receives a pk message whose cType is pkreject.
        chen.frame(OtherUser.message("pk", c -> "pkreject".equals(c.get("cType").getAsString())));
        chen.close();
    }

    @Test
    public void linkMicRequestShowsTheInvitersFansThenAcceptedAndEnded() throws Exception {
        CameraPusherActivity screen = live();
        OtherUser chen = anotherAnchorLive().enter("2002");

        chen.call("liveRoom/anchor/talkapply", "uid", "1001");
        LiveRoomAnchorFragment room = screen.liveToUserFragment;
        await(() -> room.linkRequestDialog.dialog.isShowing());
        // No one follows 1002 yet, so the dialog shows 0 fans.
        assertEquals("0粉丝", room.linkRequestDialog.fansText.getText().toString());
        OtherUser.logIn(server, "13800000003", "wang1234").call("liveRoom/guanZhu/guanzhu", "fans_uid", "1002", "opt", "1");
        // A second request after the follow refreshes the dialog to 1 fan.
        chen.call("liveRoom/anchor/talkapply", "uid", "1001");
        await(() -> "1粉丝".contentEquals(room.linkRequestDialog.fansText.getText()));
        room.linkRequestDialog.acceptButton.performClick();
        // The loading background becomes visible when the link starts, while 1002's stream is
        // pulled.
        await(() -> screen.findViewById(ViewIds.loading_background_pk).getVisibility() == View.VISIBLE);
        assertEquals("rtmp://live.example/live/2002", screen.shareHelper.player.playUrl);

        room.live_video_pk.performClick();
        // Ending the link through the close dialog sends 1002 a talk message whose cType is
        // talkend.
        room.closeDialog.submitButton.performClick();
        await(() -> screen.findViewById(ViewIds.loading_background_pk).getVisibility() == View.GONE);
        chen.frame(OtherUser.message("talk", c -> "talkend".equals(c.get("cType").getAsString())));
        chen.close();
    }
}
