package module.shared.core.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.app.lg4e.entity.Account;
import com.google.gson.Gson;

import app.AppContextProvider;
import app.core.base.AccountManager;

/**
 * IM session of the logged-in account: the one settings object that the settings screens change in
 * place and the chat and do-not-disturb check read, kept per account in the "im_settings" preferences.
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

    /** Follows the logged-in account: its kept settings (fresh ones for another account or none). */
    public synchronized void refresh() {
        Account account = AccountManager.getInstance().getAccount();
        String name = account == null ? null : account.userName;
        if (setting == null || !TextUtils.equals(name, userName)) {
            userName = name;
            String kept = name == null ? null : preferences().getString(name, null);
            setting = kept == null ? new ImSetting() : new Gson().fromJson(kept, ImSetting.class);
        }
    }

    /** Makes setting the session's and keeps it for the account (read again after a restart). */
    public synchronized void save(ImSetting setting) {
        this.setting = setting;
        if (userName != null) {
            preferences().edit().putString(userName, new Gson().toJson(setting)).apply();
        }
    }

    /** Mutes or unmutes one conversation (a user's or a group's id): it raises no notification. */
    public synchronized void mute(String conversationId, boolean muted) {
        ImSetting s = getNotifySettings();
        if (muted) {
            s.muted.add(conversationId);
        } else {
            s.muted.remove(conversationId);
        }
        save(s);
    }

    private static SharedPreferences preferences() {
        return AppContextProvider.getContext().getSharedPreferences("im_settings", Context.MODE_PRIVATE);
    }
}
