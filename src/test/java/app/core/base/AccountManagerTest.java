/*
 * Logs an account in, then simulates a new process by reopening the database and dropping the
 * cached AccountManager, so every read that follows must come from storage.
 */
package app.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.lg4e.entity.Account;
import com.obsatro.app.App;

import app.shop.core.data.local.dao.DaoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The logged-in account survives a restart of the process and is gone after logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AccountManagerTest {

    /**
     * After closing and re-initialising DaoHelper and nulling the singleton, the next getInstance
     * builds a fresh manager with nothing held in memory.
     */
    private static void restartProcess() {
        DaoHelper.daoSession.getDatabase().close();
        DaoHelper.init(ApplicationProvider.getApplicationContext());
        AccountManager.instance = null;
    }

    @Test
    public void accountKeptAcrossRestartAndClearedOnLogout() {
        Account account = new Account();
        account.innerAccount = "10001";
        account.userName = "13800000000";
        account.accessToken = "tok-1";
        AccountManager.getInstance().login(account);

        restartProcess();
        assertEquals("10001", AccountManager.getInstance().getAccount().innerAccount);
        assertEquals("tok-1", AccountManager.getInstance().getToken());

        // Another restart follows logout, so the checks cover what was stored, not what was
        // cached.
        AccountManager.logout();
        restartProcess();
        assertNull(AccountManager.getInstance().getAccount());
        // A logged-out manager reports an empty token rather than null.
        assertEquals("", AccountManager.getInstance().getToken());
    }
}
