/*
 * Runs viewer scenarios against a fresh server: the device under test signs in, authorizes the
 * shared WebSocketManager, opens LivePlayerActivity for a room and drives its LiveRoomFragment.
 * OtherUser sessions for other accounts join the same room, make API calls and collect socket
 * frames, which show what the device sent. Follows, balances and orders are read from the server's
 * Store. enter must come before any room interaction; enterWithPassword adds room 2002's password,
 * and inRoom waits for the message subscription. Helpers wait for tagged child fragments, lay out
 * RecyclerViews so their rows exist, and read the next activity the room started.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.texts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.lives.model.LookPersonBean;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.fenlatro.newversion.ui.dialog.LiveMenuDialog;
import com.fenlatro.superplay.controller.TCControllerFloat;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;
import com.tencent.rtmp.TXLiveConstants;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import app.live.dialog.FloatLivePlayer;
import app.live.dialog.GiftDialog;
import app.live.dialog.ReportDialog;
import app.live.dialog.UserDetailDialog;
import app.live.dialog2.GiftRankDialog;
import app.live.dialog2.RechargeDialog;
import app.live.dialog2.TimeCandyDialog;
import app.socket.WebSocketManager;
import app.ui.ids.ViewIds;
import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import server.Store;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/**
 * A viewer's jobs in a live room opened as the app opens it (LivePlayerActivity with roomId), with
 * other users watching the same room from their own devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveRoomViewerTest {
    /**
     * Phone and password pairs; index 0 is also the key for Store balances. As the tests use them,
     * LIN is Lin, user 1001 and the anchor of room 2001; CHEN is Chen, 1002; WANG is Wang, 1003.
     */
    private static final String[] LIN = {"13800000001", "abc12345"};
    private static final String[] CHEN = {"13800000002", "qwe12345"};
    private static final String[] WANG = {"13800000003", "wang1234"};
    private StubServer server;
    /**
     * Every OtherUser made through other is listed here so stopServer can close it.
     */
    private final List<OtherUser> others = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        // The other users' sessions are closed before the server shuts down.
        others.forEach(OtherUser::close);
        server.shutdown();
    }

    @Test
    public void chatShowsOthersAndSendsDanmuButNotEmptyOnesAndLikesCount() {
        // Chen enters before Lin, so Lin's entry notice reaches Chen's chat list.
        LiveRoomFragment layer = enter(CHEN, "2001");
        OtherUser lin = other(LIN).enter("2001");
        await(() -> texts(layer.chatList).contains("Lin  进入直播间"));
        lin.say("2001", "hi there");
        await(() -> texts(layer.chatList).contains("Lin：hi there"));

        layer.messageInput.performClick();
        await(() -> layer.commentDialog.getDialog() != null && layer.commentDialog.getDialog().isShowing());
        // Gives delayed work posted by the comment dialog 200 ms of looper time before its views
        // are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog input = layer.commentDialog.getDialog();
        // This first tap comes while the field is still empty; the frame check below takes Chen's
        // first plain danmu and requires it to carry "hello", so the empty tap must have sent
        // nothing.
        input.findViewById(ViewIds.sendImg).performClick();
        ((EditText) input.findViewById(ViewIds.commentEdit)).setText("hello");
        input.findViewById(ViewIds.sendImg).performClick();
        // Plain danmu carry no cType, which sets them apart from the entry and leave notices on
        // the same channel.
        JsonObject firstFromChen = lin.frame(f -> "1002".equals(OtherUser.string(f, "userid"))
                && OtherUser.message("danmu", c -> !c.has("cType")).test(f));
        assertTrue(firstFromChen.get("content").getAsString().contains("\"message\":\"hello\""));

        // A like reaches Lin as a dianzan frame naming Chen, and the room's like_number on the
        // server becomes 1.
        layer.likeButton.performClick();
        lin.frame(OtherUser.message("dianzan", c -> "Chen".equals(c.get("nickName").getAsString())));
        assertEquals("1", roomInfo(lin, "2001").get("like_number").getAsString());
    }

    @Test
    public void followingTheAnchorHidesTheFollowButton() {
        // Wang does not follow the anchor at first, so the button is visible.
        LiveRoomFragment layer = enter(WANG, "2001");
        assertEquals(View.VISIBLE, layer.followButton.getVisibility());
        layer.followButton.performClick();
        await(() -> layer.followButton.getVisibility() == View.GONE);
        // Store follows are keyed by follower id: 1003 now follows 1001.
        assertTrue(server.store().follows.get(1003L).contains(1001L));
    }

    @Test
    public void anchorCardFollowsAndReportsWithAReason() {
        // Tapping the anchor's avatar opens their card, where following raises the fans count from
        // 1 to 2.
        LiveRoomFragment layer = enter(WANG, "2001");
        layer.avatarView.performClick();
        UserDetailDialog card = shown(() -> layer.userDetailDialog);
        assertEquals("Lin", card.nameView.getText().toString());
        assertEquals("1", card.fansView.getText().toString());
        card.followButton.performClick();
        await(() -> "取消关注".contentEquals(card.followButton.getText()));
        assertEquals("2", card.fansView.getText().toString());
        assertTrue(server.store().follows.get(1003L).contains(1001L));

        // The report form opened from the card is held in goodsPopup; it is filled as in the
        // report dialog test, and a successful submit also dismisses the card.
        card.reportButton.performClick();
        ReportDialog form = layer.goodsPopup;
        form.reasonAdapter.getView(1, null, form.reasonGrid).findViewById(ViewIds.leixing).performClick();
        form.contentEdit.setText("这个直播间在骗观众的钱财");
        form.submitButton.performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isShowing());
    }

    @Test
    public void managerMutesAViewerThenPutsThemOut() {
        // Wang enters first so that Wang is in the viewer list Chen opens.
        OtherUser wang = other(WANG).enter("2001");
        LiveRoomFragment layer = enter(CHEN, "2001");
        layer.lookPersonNum.performClick();
        GiftRankDialog lists = layer.giftListDialog;
        await(() -> lists.isAdded() && lists.personListView.getAdapter() != null);
        // Rows are scanned for Wang's id, 1003, to find the position to click.
        int row = 0;
        while (lists.persons.get(row).getUser_id() != 1003) {
            row++;
        }
        lists.personListView.performItemClick(null, row, 0);
        UserDetailDialog card = shown(() -> layer.userDetailDialog);
        assertEquals("Wang", card.nameView.getText().toString());

        // In the manage menu, operation 2 mutes and operation 3 blocks; each takes effect on the
        // server and reaches Wang as a frame.
        card.manageButton.performClick();
        assertEquals("禁言", card.menu.operation2Button.getText().toString());
        card.menu.operation2Button.performClick();
        wang.frame(f -> "1003".equals(OtherUser.string(f, "userid")) && "jinyan".equals(OtherUser.string(f, "msgtype")));
        // Once muted, Wang's message is refused with an error and the room info reports can_speak
        // 0.
        assertEquals("您已被禁言", wang.say("2001", "can I talk?").get("err-msg").getAsString());
        assertEquals(0, roomInfo(wang, "2001").get("can_speak").getAsInt());

        card.manageButton.performClick();
        assertEquals("拉黑", card.menu.operation3Button.getText().toString());
        card.menu.operation3Button.performClick();
        // After the tiren frame, the server's viewer list no longer holds 1003.
        wang.frame(f -> "1003".equals(OtherUser.string(f, "userid")) && "tiren".equals(OtherUser.string(f, "msgtype")));
        await(() -> !viewers(wang, "2001").contains(1003));
    }

    @Test
    public void giftIsPaidInGoldThatARechargeOrderAtTheCashierBuys() {
        LiveRoomFragment layer = enter(WANG, "2001");
        // Wang starts with no gold, so the first gift is refused with the low-balance toast.
        sendRose(layer);
        assertEquals("您的余额不足,请先充值", ShadowToast.getTextOfLatestToast());

        layer.giftDialog.getDialog().findViewById(ViewIds.chongzhi).performClick();
        // The recharge panel opens as a child fragment tagged "dashang".
        RechargeDialog recharge = (RechargeDialog) fragment(layer, "dashang");
        // Rows exist only after a layout pass, so the list is laid out before its first child is
        // read.
        RecyclerView options = laidOut(recharge.recyclerView);
        assertEquals("1.00元", ((TextView) options.getChildAt(0).findViewById(ViewIds.tvJine)).getText().toString());
        options.getChildAt(0).performClick();
        Intent cashier = cashier(layer);
        assertEquals(new BigDecimal("1.00"), order(cashier).amount);
        // Paying the 1.00 order from the money wallet adds 10.00 gold and takes money from 50.00
        // to 49.00.
        payAtTheCashier(cashier);
        assertEquals(new BigDecimal("10.00"), server.store().balance(WANG[0], "gold"));
        assertEquals(new BigDecimal("49.00"), server.store().balance(WANG[0], "money"));

        sendRose(layer);
        await(() -> "发送礼物成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rose costs one gold, so 10.00 falls to 9.00.
        assertEquals(new BigDecimal("9.00"), server.store().balance(WANG[0], "gold"));
        await(() -> texts(layer.chatList).contains("赠送了1个Rose"));
        // The gift animation layer names the sender and the count.
        assertTrue(texts(layer.giftRootLayout).containsAll(List.of("Wang", "x1")));
    }

    @Test
    public void rankingListsWhoGaveAndViewersListWhoWatches() {
        OtherUser lin = other(LIN).enter("2002");
        // Lin sends five of gift 1 in room 2002 before Wang enters, so the ranking has a first
        // row.
        assertEquals(1, lin.call("liveRoom/gift/sendGift", "room_id", "2002", "gift_id", "1", "number", "5").get("status").getAsInt());
        LiveRoomFragment layer = enterWithPassword(WANG, "2002");
        layer.lookPersonNum.performClick();
        GiftRankDialog lists = layer.giftListDialog;
        await(() -> lists.isAdded() && lists.giftListView.getAdapter() != null);
        // The row is built straight from the adapter, without laying out the list.
        View first = lists.giftListView.getAdapter().getView(0, null, lists.giftListView);
        assertTrue(texts(first).containsAll(List.of("Lin", "5")));
        // the viewers come in their own answer, which may follow the dialog
        await(() -> lists.persons.stream().map(LookPersonBean::getNickname).collect(Collectors.toList()).containsAll(List.of("Lin", "Wang")));
    }

    @Test
    public void explainedProductAndShopWindowOpenTheProductOverAFloatingPlayer() {
        OtherUser lin = other(LIN);
        // These calls as Lin put product 1 in the room, show it and mark it explained in room
        // 2001, which pins it for viewers.
        lin.call("liveRoom/product/addinroom", "product_id", "1");
        lin.call("liveRoom/product/showopt", "product_id", "1", "opt", "1");
        lin.call("liveRoom/product/explaining", "room_id", "2001", "product_id", "1", "opt", "1");
        // Overlay permission is granted so that leaving for the product can add the floating
        // player window.
        ShadowSettings.setCanDrawOverlays(true);
        LiveRoomFragment layer = enter(WANG, "2001");
        await(() -> layer.pinLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pocket phone", layer.pinTitle.getText().toString());

        layer.chuChuangButton.performClick();
        await(() -> layer.shopWindowDialog.isAdded() && layer.shopWindowDialog.adapter != null);
        ListView window = layer.shopWindowDialog.shopListView;
        View row = window.getAdapter().getView(0, null, window);
        assertTrue(texts(row).contains("Pocket phone"));
        row.findViewById(ViewIds.item_body).performClick();
        // The product screen gets the product id, and a TCControllerFloat is left in the window
        // manager's views.
        Intent product = started(layer);
        assertEquals("com.fenlatro.app.mall.CommodityDetails", product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("productId"));
        Object windows = ApplicationProvider.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream().anyMatch(v -> v instanceof TCControllerFloat));
        // The floating player is a singleton, so it is released here.
        FloatLivePlayer.getInstance().release();
    }

    @Test
    public void candyGrabPaysTheWalletAndAnEmptiedOneSaysSo() {
        LiveRoomFragment layer = enterWithPassword(WANG, "2002");
        // Room 2002 starts with two candies and the red-packet icon shown.
        await(() -> layer.redPacketImage.getVisibility() == View.VISIBLE && layer.candyList.size() == 2);
        // Lin takes candy 1 first, so Wang's first grab finds it already emptied.
        other(LIN).call("liveRoom/candys/grabCandys", "room_id", "2002", "candy_id", "1");

        // The first grab shows the empty view and the list drops to one candy.
        grabCandy(layer);
        await(() -> layer.tangguoDialog.isShowing() && layer.tangguoDialog.findViewById(ViewIds.lNoTangGuo).getVisibility() == View.VISIBLE);
        await(() -> layer.candyList.size() == 1);
        // The second grab takes the remaining candy: 1.50 is shown and money goes from 50.00 to
        // 51.50.
        grabCandy(layer);
        await(() -> layer.tangguoDialog.findViewById(ViewIds.lHasQiangDao).getVisibility() == View.VISIBLE);
        assertEquals("1.50元", ((TextView) layer.tangguoDialog.findViewById(ViewIds.tvNum)).getText().toString());
        assertEquals(new BigDecimal("51.50"), server.store().balance(WANG[0], "money"));
    }

    @Test
    public void menuSharesTheRoom() {
        LiveRoomFragment layer = enter(WANG, "2001");
        menu(layer).lShare.performClick();
        Fragment share = fragment(layer.getActivity().getSupportFragmentManager(), "ShareBottom");
        View friend = share.getView().findViewById(ViewIds.rl_friend);
        // The click is repeated on each poll until an activity starts, since the share sheet may
        // not act on the first tap.
        await(() -> {
            friend.performClick();
            return shadowOf(layer.getActivity()).peekNextStartedActivity() != null;
        });
        // The started intent wraps the share intent in EXTRA_INTENT; its subject is the room name
        // and its text ends with the room path.
        Intent sent = started(layer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Evening songs", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/live_video_rooms/2001"));
    }

    @Test
    public void fansGroupNeedsAFollowThenOpensTheGroupChat() {
        LiveRoomFragment layer = enter(WANG, "2001");
        // Before following, the group entry is refused with a toast and nothing starts.
        menu(layer).lQun.performClick();
        assertEquals("请先关注主播", ShadowToast.getTextOfLatestToast());
        layer.followButton.performClick();
        await(() -> layer.roomInfo.getIs_followed() == 1);
        menu(layer).lQun.performClick();
        // After the follow, the entry opens the conversation screen and the server puts 1003 in
        // group 9001.
        assertEquals("com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment", started(layer).getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertTrue(other(LIN).call("im/group/member_list", "group_id", "9001").toString().contains("\"account\":\"1003\""));
    }

    @Test
    public void tipFromTheMenuOrdersGoldAtTheCashier() {
        LiveRoomFragment layer = enter(WANG, "2001");
        menu(layer).lDaShang.performClick();
        RechargeDialog tip = (RechargeDialog) fragment(layer, "dashang");
        await(() -> tip.amountInput != null);
        tip.amountInput.setText("5");
        // The IME send action submits the typed amount; BigDecimal equality counts scale, so the
        // order holds 5, not 5.00.
        tip.amountInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(new BigDecimal("5"), order(cashier(layer)).amount);
    }

    @Test
    public void aTipAmountOfOnlyADecimalPointShowsNoGoldConversion() {
        LiveRoomFragment layer = enter(WANG, "2001");
        menu(layer).lDaShang.performClick();
        RechargeDialog tip = (RechargeDialog) fragment(layer, "dashang");
        await(() -> tip.amountInput != null);
        // A lone decimal point hides the gold conversion; a number shows it again.
        tip.amountInput.setText(".");
        assertEquals(View.GONE, tip.convertLayout.getVisibility());
        tip.amountInput.setText("5");
        assertEquals(View.VISIBLE, tip.convertLayout.getVisibility());
    }

    @Test
    public void leavingClosesTheRoomSoTheOthersCountDrops() {
        OtherUser lin = other(LIN).enter("2001");
        LiveRoomFragment layer = enter(CHEN, "2001");
        // Waiting for Lin to see Chen's entry means the leave notice found later comes after it.
        lin.frame(OtherUser.message("danmu", c -> "inroom".equals(c.get("cType").getAsString()) && "Chen".equals(c.get("nickName").getAsString())));
        Activity screen = layer.getActivity();
        screen.onBackPressed();
        // Leaving goes through a confirm dialog before the activity finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        assertTrue(screen.isFinishing());
        // The position of Chen's leave notice in Lin's frames; the room count is looked for only
        // after it.
        int left = lin.frames.indexOf(lin.frame(OtherUser.message("danmu", c -> "outroom".equals(c.get("cType").getAsString()) && "Chen".equals(c.get("nickName").getAsString()))));
        // the count the server sends after the leave notice (it may not have come in yet)
        await(() -> lin.frames.stream().skip(left + 1).anyMatch(f -> "roomnum".equals(OtherUser.string(f, "ch"))));
        JsonObject count = lin.frames.stream().skip(left + 1).filter(f -> "roomnum".equals(OtherUser.string(f, "ch"))).findFirst().get();
        // Only Lin is left in the room, so the count is 1.
        assertEquals(1, count.get("num").getAsInt());
    }

    @Test
    public void anchorStoppingEndsTheRoomWhenItsStreamEnds() {
        OtherUser lin = other(LIN);
        LivePlayerActivity screen = (LivePlayerActivity) enter(CHEN, "2001").getActivity();
        await(() -> screen.livePlayer.playUrl != null);
        // Lin starts and then stops the anchor session, and the stop answers with status 1.
        lin.call("liveRoom/anchor/start");
        assertEquals(1, lin.call("liveRoom/anchor/stop").get("status").getAsInt());
        // The play-end event is fed to the activity directly; with the room stopped, it clears
        // playUrl and shows the ended text.
        screen.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        await(() -> "".equals(screen.playUrl));
        assertEquals(View.VISIBLE, screen.statusText.getVisibility());
        assertEquals("直播已结束", screen.statusText.getText().toString());
    }

    /** Signs in as the app does at its start (the socket authorized), then opens the room and waits for it. */
    private LiveRoomFragment enter(String[] user, String roomId) {
        // test() subscribes to the authorization, and the wait below holds until it answers once.
        TestObserver<BaseEntity> authorized = WebSocketManager.getInstance()
                .authorize(Session.logIn(user[0], user[1]).accessToken).test();
        await(() -> authorized.valueCount() > 0);
        // Camera and storage permissions are granted before the activity is built.
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LivePlayerActivity.class)
                .putExtra("roomId", roomId);
        LiveRoomFragment layer = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get().liveFragment;
        // roomInfo is set once the server's room answer arrives.
        await(() -> layer.roomInfo != null);
        // A password room is subscribed only after its password, so enterWithPassword calls inRoom
        // itself.
        if (!layer.roomInfo.isHas_room_password()) {
            inRoom();
        }
        return layer;
    }

    private LiveRoomFragment enterWithPassword(String[] user, String roomId) {
        LiveRoomFragment layer = enter(user, roomId);
        // 8888 is the password room 2002 accepts.
        layer.passwordDialog.getEditText().setText("8888");
        layer.passwordDialog.getDialog().findViewById(ViewIds.yes).performClick();
        inRoom();
        return layer;
    }

    /** Waits until the room's messages are subscribed, and a moment for the server to take the subscription. */
    private static void inRoom() {
        await(() -> WebSocketManager.getCallbacks().containsKey("message"));
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The server takes the subscription on its own thread, which idling the main looper
            // cannot wait for, so real time passes.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private OtherUser other(String[] user) {
        // Each session is recorded so the teardown closes it.
        OtherUser other = OtherUser.logIn(server, user[0], user[1]);
        others.add(other);
        return other;
    }

    private static JsonObject roomInfo(OtherUser user, String roomId) {
        // The room info object sits under the answer's data field.
        return user.call("liveRoom/viewer/getRoomInfo", "room_id", roomId).getAsJsonObject("data");
    }

    private static List<Integer> viewers(OtherUser user, String roomId) {
        List<Integer> ids = new ArrayList<>();
        // The viewer rows sit under data twice over; only user_id is kept.
        user.call("liveRoom/gift/userList", "room_id", roomId).getAsJsonObject("data").getAsJsonArray("data")
                .forEach(row -> ids.add(row.getAsJsonObject().get("user_id").getAsInt()));
        return ids;
    }

    /** Opens the gift panel, picks the first gift and taps its send button; a send waits a second for more taps. */
    private static void sendRose(LiveRoomFragment layer) {
        // The previous panel is kept so the wait can tell that a new panel was created.
        GiftDialog before = layer.giftDialog;
        layer.giftButton.performClick();
        await(() -> layer.giftDialog != before && layer.giftDialog.recyclerView != null);
        RecyclerView gifts = laidOut(layer.giftDialog.recyclerView);
        gifts.getChildAt(0).findViewById(ViewIds.rt_gift).performClick();
        // The list is laid out again after the pick, since selecting a gift may rebind its rows.
        laidOut(gifts).getChildAt(0).findViewById(ViewIds.liwu_send).performClick();
        // Idling 1.1 s passes the one-second wait, so the send goes out before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The next screen the room started. */
    private static Intent started(LiveRoomFragment layer) {
        await(() -> shadowOf(layer.getActivity()).peekNextStartedActivity() != null);
        // The peek waits without consuming; getNextStartedActivity then takes the intent off the
        // queue.
        return shadowOf(layer.getActivity()).getNextStartedActivity();
    }

    /** The cashier the room opened (the intent carries the order's id and type). */
    private static Intent cashier(LiveRoomFragment layer) {
        Intent cashier = started(layer);
        assertEquals("com.fenlatro.app.mall.PaymentOptions", cashier.getComponent().getClassName());
        return cashier;
    }

    private Store.Order order(Intent cashier) {
        try {
            // The order is looked up by the type and id the cashier intent carries; a refusal
            // fails the test.
            return server.store().order(cashier.getStringExtra("orderType"), cashier.getStringExtra("id"));
        } catch (StubServer.Refusal refusal) {
            throw new AssertionError(refusal);
        }
    }

    /** Pays at the cashier from the balance wallet with the pay password. */
    private static void payAtTheCashier(Intent intent) {
        PaymentOptions cashier = Robolectric.buildActivity(PaymentOptions.class, intent).setup().get();
        // Wallets load asynchronously; rule "1" is the balance group and its first wallet is
        // ticked.
        await(() -> cashier.walletsByRule.containsKey("1"));
        cashier.walletsByRule.get("1").get(0).checkBox.performClick();
        cashier.findViewById(R.id.pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Paying asks for confirmation first, and the pay password dialog comes after.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.msg)).setText("123456");
        password.findViewById(R.id.yes).performClick();
        // The cashier finishes once payment succeeds.
        await(cashier::isFinishing);
    }

    /** Taps the red-packet icon and the first candy of the list it opens. */
    private static void grabCandy(LiveRoomFragment layer) {
        // Waits for any earlier candy dialog to be gone, so the one found next is the newly opened
        // one.
        await(() -> layer.getChildFragmentManager().findFragmentByTag("hongbao") == null);
        layer.redPacketImage.performClick();
        TimeCandyDialog candies = (TimeCandyDialog) fragment(layer, "hongbao");
        await(() -> candies.recyclerView != null);
        laidOut(candies.recyclerView).getChildAt(0).findViewById(ViewIds.tvTime).performClick();
    }

    private static LiveMenuDialog menu(LiveRoomFragment layer) {
        // Waits for any earlier menu to be gone, so a repeated call finds the new menu and not the
        // old one.
        await(() -> layer.getChildFragmentManager().findFragmentByTag("menu") == null);
        layer.moreButton.performClick();
        LiveMenuDialog menu = (LiveMenuDialog) fragment(layer, "menu");
        // lShare is set once the menu's views are bound; the callers use its other entries too.
        await(() -> menu.lShare != null);
        return menu;
    }

    private static Fragment fragment(LiveRoomFragment layer, String tag) {
        return fragment(layer.getChildFragmentManager(), tag);
    }

    private static Fragment fragment(androidx.fragment.app.FragmentManager manager, String tag) {
        // Both the fragment and its view must exist before callers reach into its fields.
        await(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        return manager.findFragmentByTag(tag);
    }

    private static <T extends UserDetailDialog> T shown(Supplier<T> dialog) {
        await(() -> dialog.get() != null && dialog.get().isShowing());
        return dialog.get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        // A 1080 by 1920 layout gives the list room to create its first rows.
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
