package module.shared.core.im;

import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.app.lg4e.entity.Account;

import app.core.base.AccountManager;

/**
 * IM session of the logged-in account: the one settings object that the settings screens change in
 * place and the chat and do-not-disturb check read.
 */
public class AppSession {
    public static final String TAG = "AppSession";
    public static AppSession instance;

    public String userName;
    public ImSetting setting;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public synchronized ImSetting getNotifySettings() {
        refresh();
        return setting;
    }

    /** Follows the logged-in account: another account (or none) starts from fresh settings. */
    public synchronized void refresh() {
        Account account = AccountManager.getInstance().getAccount();
        String name = account == null ? null : account.userName;
        if (setting == null || !TextUtils.equals(name, userName)) {
            userName = name;
            setting = new ImSetting();
        }
    }
}
