package app.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenlatro.app.im.model.db.dao.AccountDao;
import com.fenlatro.app.lg4e.entity.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContextProvider;
import app.shop.core.data.local.dao.DaoHelper;

/**
 * The logged-in account. The account in use is the stored row marked current; it is read from the
 * local database once and then kept in memory.
 */
public class AccountManager {
    public static AccountManager instance;
    public static List<Activity> activityList = new ArrayList<>();
    public static Map<String, Object> cache = new HashMap<>();

    public Account account;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public static Context getContext() {
        return AppContextProvider.getContext();
    }

    public synchronized Account getAccount() {
        if (account == null) {
            List<Account> list = DaoHelper.getInstance().getAccountDao().queryBuilder()
                    .where(AccountDao.Properties.Current.eq(1)).list();
            if (!list.isEmpty()) {
                account = list.get(0);
            }
        }
        return account;
    }

    /** Switches the in-memory account only; the caller stores it. */
    public synchronized void setCurrentAccount(Account account) {
        this.account = account;
    }

    /** Stores the account as the one in use and switches to it. */
    public synchronized void login(Account account) {
        AccountDao dao = DaoHelper.getInstance().getAccountDao();
        List<Account> currents = dao.queryBuilder().where(AccountDao.Properties.Current.eq(1)).list();
        for (Account a : currents) {
            a.current = 0;
        }
        dao.updateInTx(currents);
        account.current = 1;
        account.createTime = System.currentTimeMillis() / 1000;
        dao.insertOrReplace(account);
        this.account = account;
    }

    public String getToken() {
        Account a = getAccount();
        return a == null || a.accessToken == null ? "" : a.accessToken;
    }

    /** Forgets the account in use: no stored row stays current and its token is dropped. */
    public static synchronized void logout() {
        AccountManager manager = getInstance();
        synchronized (manager) {
            AccountDao dao = DaoHelper.getInstance().getAccountDao();
            List<Account> currents = dao.queryBuilder().where(AccountDao.Properties.Current.eq(1)).list();
            for (Account a : currents) {
                a.current = 0;
                a.accessToken = null;
            }
            dao.updateInTx(currents);
            manager.account = null;
        }
    }

    public static void toMainPage() {
        Intent intent = new Intent().setClassName(getContext(), "com.fenlatro.app.base.activity.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }
}
