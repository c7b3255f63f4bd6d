/*
 * Signs in through Session, opens the wallet from the "me" page and waits until its two wallets
 * are loaded; each test then drives one screen reached from the wallet and checks both what it
 * shows and what the StubServer's store holds afterwards. Session.next builds the activity the
 * previous screen just started, so every step follows the app's own navigation. The balance of
 * 128.50 is the base of the money checks: withdrawing 28.50 leaves 100.00, and a transfer of 10
 * leaves 118.40. openDetail, submit and title are helpers shared by the record and withdrawal
 * tests.
 */
package com.fenlatro.app.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.NewMeFragment;
import com.fenlatro.app.base.fragment.me.wallet.item.finance.FinanceRecordFragment;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.app.my.AddBankCard;
import com.fenlatro.app.my.BindBank;
import com.fenlatro.app.my.Recharge;
import com.fenlatro.app.my.TransferAccounts;
import com.fenlatro.app.my.Withdrawals;
import com.fenlatro.app.my.wallet.walletdetail.WalletDetailActivity;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.math.BigDecimal;

import app.base.mvp.PagedListFragment;
import app.ui.ids.StringRes;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** The wallet's screens opened from its entries: withdraw, transfer, recharge, records, bank cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WalletScreensTest {
    private static final String ME = "13800000001";
    private StubServer server;
    private NewWalletActivity wallet;

    @Before
    public void openWallet() throws Exception {
        server = Session.startServer();
        Session.logIn(ME, "abc12345");
        Context context = ApplicationProvider.getApplicationContext();
        ContentActivity me = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(context, NewMeFragment.class.getName())).setup().get();
        me.findViewById(R.id.wallet).performClick();
        wallet = Session.next(me, NewWalletActivity.class);
        // Waiting for both wallets keeps later taps from running against an empty wallet list;
        // openDetail clicks the first wallet row and needs it to be there.
        await(() -> wallet.wallets.size() == 2);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void withdrawalTakesThePayPasswordAndTheBalance() {
        wallet.findViewById(R.id.huikuanguanli).performClick();
        // Unlike the other entries, this tap is followed by a wait for a started intent before
        // Session.next reads it, since the intent does not appear at once.
        await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Withdrawals screen = Session.next(wallet, Withdrawals.class);
        Spinner cards = screen.findViewById(R.id.withdraw_bank);
        TextView balance = screen.findViewById(R.id.withdraw_balance);
        // Both cards must be in the spinner and the balance line filled before submitting, because
        // submit does not wait.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2 && balance.length() > 0);
        assertEquals("余额可提现：128.50", balance.getText().toString());

        // Three submissions in order: the wrong pay password 654321 is rejected, then 200 exceeds
        // the 128.50 balance, then 28.50 passes and the screen closes, leaving 128.50 − 28.50 =
        // 100.00 in the store.
        submit(screen, "100", "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(screen, "200", "123456");
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        submit(screen, "28.50", "123456");
        await(screen::isFinishing);
        assertEquals(new BigDecimal("100.00"), server.store().balance(ME, "money"));
    }

    @Test
    public void transferMovesTheAmountAndTakesTheFee() {
        wallet.findViewById(R.id.zhanghuzhuanzhang).performClick();
        TransferAccounts screen = Session.next(wallet, TransferAccounts.class);
        ((EditText) screen.findViewById(R.id.transfer_account)).setText("13800000002");
        screen.findViewById(R.id.transfer_find).performClick();
        await(() -> screen.receiver != null);
        assertEquals("收款人：Chen（13800000002）", ((TextView) screen.findViewById(R.id.transfer_user)).getText().toString());

        ((EditText) screen.findViewById(R.id.transfer_money)).setText("10");
        ((EditText) screen.findViewById(R.id.pay_pwd)).setText("123456");
        screen.findViewById(R.id.submit).performClick();
        await(screen::isFinishing);
        // The sender loses 10.10 (128.50 down to 118.40) while the receiver gains 10.00, so the
        // extra 0.10 is the fee named in the test.
        assertEquals(new BigDecimal("118.40"), server.store().balance(ME, "money"));
        assertEquals(new BigDecimal("10.00"), server.store().balance("13800000002", "money"));
    }

    @Test
    public void rechargeGoesToTheCashierAndEndsUnpaidThroughAnOutsideChannel() throws Exception {
        wallet.findViewById(R.id.zhanghuchongzhi).performClick();
        Recharge screen = Session.next(wallet, Recharge.class);
        ((EditText) screen.findViewById(R.id.recharge_money)).setText("50");
        screen.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent cashier = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.fenlatro.app.mall.PaymentOptions", cashier.getComponent().getClassName());
        assertEquals("recharge", cashier.getStringExtra("orderType"));
        assertEquals("50", cashier.getStringExtra("money"));
        // The recharge order of 50 already exists on the server, still unpaid, before any payment
        // is tried.
        assertEquals(new BigDecimal("50"), server.store().order("recharge", cashier.getStringExtra("id")).amount);
        assertFalse(server.store().order("recharge", cashier.getStringExtra("id")).paid);

        PaymentOptions pay = Robolectric.buildActivity(PaymentOptions.class, cashier).setup().get();
        // walletsByRule fills once the payment options load; the outside channel sits under
        // thirdPayRule, and no entry exists under key 1, which the assertion message ties to the
        // balance.
        await(() -> pay.walletsByRule.containsKey("thirdPayRule"));
        assertFalse("the balance does not pay its own recharge", pay.walletsByRule.containsKey("1"));
        pay.walletsByRule.get("thirdPayRule").get(0).checkBox.performClick();
        pay.findViewById(R.id.pay).performClick();
        // The outside channel ends with the recharge-failed toast: the order stays unpaid, the
        // balance stays 128.50, and the wallet still lists only its two earlier records.
        await(() -> pay.getString(StringRes.recharge_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store().order("recharge", cashier.getStringExtra("id")).paid);
        assertEquals(new BigDecimal("128.50"), server.store().balance(ME, "money"));
        ListView records = ((PagedListFragment) openDetail().tabFragments.get(0)).list;
        await(() -> records.getAdapter().getCount() == 2);
        assertEquals("购物", title(records, 0));
    }

    @Test
    public void walletDetailListsThatWalletsRecords() {
        FinanceRecordFragment records = openDetail();
        ListView all = ((PagedListFragment) records.tabFragments.get(0)).list;
        await(() -> all.getAdapter().getCount() == 2);
        assertEquals("购物", title(all, 0));
        assertEquals("充值", title(all, 1));
    }

    @Test
    public void financeRecordsAreSplitIntoIncomeAndExpense() {
        FinanceRecordFragment records = openDetail();
        ListView income = ((PagedListFragment) records.tabFragments.get(1)).list;
        await(() -> income.getAdapter().getCount() == 1);
        assertEquals("充值", title(income, 0));
        // The pager is moved to the third tab before its list is awaited; tab 0 lists all records,
        // tab 1 income and tab 2 expense.
        records.mCommonVp.setCurrentItem(2);
        ListView expense = ((PagedListFragment) records.tabFragments.get(2)).list;
        await(() -> expense.getAdapter().getCount() == 1);
        assertEquals("购物", title(expense, 0));
    }

    @Test
    public void bankCardIsAddedThenEdited() {
        wallet.findViewById(R.id.bangdingyinhangka).performClick();
        BindBank banks = Session.next(wallet, BindBank.class);
        ListView list = banks.findViewById(R.id.listview);
        // There are three entries at the start and four after one card is added; the new card
        // lands at mCards index 2, with the bank picked as spinner item 2.
        await(() -> list.getAdapter().getCount() == 3);

        banks.mFooterView.findViewById(R.id.bankcard).performClick();
        AddBankCard add = Session.next(banks, AddBankCard.class);
        Spinner choice = add.findViewById(R.id.bank_choice);
        await(() -> choice.getAdapter() != null && choice.getAdapter().getCount() == 3);
        choice.setSelection(2);
        ((EditText) add.findViewById(R.id.bank_card_no)).setText("6228480000001111");
        add.findViewById(R.id.submit).performClick();
        await(() -> add.isFinishing() && list.getAdapter().getCount() == 4);
        assertEquals("农业银行", banks.mCards.get(2).bank_name);

        shadowOf(list).populateItems();
        // Tapping the first row opens AddBankCard again, this time filled with that card's number,
        // so the same screen edits as well as adds.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddBankCard edit = Session.next(banks, AddBankCard.class);
        EditText number = edit.findViewById(R.id.bank_card_no);
        assertEquals("6222020000001234", number.getText().toString());
        number.setText("6222020000009999");
        // The bank spinner must be loaded before the edit is submitted; afterwards the card at
        // index 0 keeps its bank name and carries the new number.
        await(() -> ((Spinner) edit.findViewById(R.id.bank_choice)).getAdapter() != null);
        edit.findViewById(R.id.submit).performClick();
        await(() -> "6222020000009999".equals(banks.mCards.get(0).bank_card));
        assertEquals("工商银行", banks.mCards.get(0).bank_name);
    }

    /**
     * Lays out the wallet's list so its first row exists, taps that row to open
     * WalletDetailActivity, and returns the FinanceRecordFragment shown in fragment_container; its
     * tabFragments hold the paged lists the tests read.
     */
    private FinanceRecordFragment openDetail() {
        shadowOf(wallet.walletNum3).populateItems();
        wallet.walletNum3.performItemClick(wallet.walletNum3.getChildAt(0), 0, 0);
        WalletDetailActivity screen = Session.next(wallet, WalletDetailActivity.class);
        return (FinanceRecordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Fills in the amount and pay password and taps submit without waiting; callers await the
     * toast or the screen finishing themselves.
     */
    private static void submit(Withdrawals screen, String money, String payPassword) {
        ((EditText) screen.findViewById(R.id.withdraw_money)).setText(money);
        ((EditText) screen.findViewById(R.id.pay_pwd)).setText(payPassword);
        screen.findViewById(R.id.submit).performClick();
    }

    /**
     * Reads the title from the adapter's row item rather than from a laid-out view, so no layout
     * pass is needed.
     */
    private static String title(ListView list, int position) {
        return ((PagedListFragment.Row) list.getAdapter().getItem(position)).title;
    }
}
