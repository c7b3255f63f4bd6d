/*
 * Keeps a DaoSession in a static field, which getInstance builds lazily from the app context. Both
 * methods lock the class, so no two threads open the database at once. A later call to init
 * replaces the session.
 */
package app.shop.core.data.local.dao;

import android.content.Context;

import com.fenlatro.app.im.model.db.dao.DaoMaster;
import com.fenlatro.app.im.model.db.dao.DaoSession;

import app.AppContextProvider;

/** Opens the local database once per process and hands out its DaoSession. */
public class DaoHelper {
    public static final String DB_NAME = "app.db";
    public static DaoSession daoSession;

    public static synchronized void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoSession getInstance() {
        if (daoSession == null) {
            init(AppContextProvider.getContext());
        }
        return daoSession;
    }
}
