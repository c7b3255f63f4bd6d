/*
 * Holds one DAO per table for a single session. For each table, the constructor clones the config
 * from DaoMaster's map, gives the clone its own identity scope, builds the DAO on it and registers
 * that DAO under its entity class. Because the configs are copies, sessions do not share cached
 * entities, and clear empties only this session's caches.
 */
package com.fenlatro.app.im.model.db.dao;

import com.fenlatro.app.lg4e.entity.Account;

import app.im.search.LiveSearchRecord;
import app.modules.base.entity.VideoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Session over the local schema, in the form greenDAO 3.3's generator gives. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig accountDaoConfig;
    private final DaoConfig liveSeachHistoryDaoConfig;
    private final DaoConfig saveVideoInfoDaoConfig;
    private final AccountDao accountDao;
    private final LiveSeachHistoryDao liveSeachHistoryDao;
    private final SaveVideoInfoDao saveVideoInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope separate from other sessions. The scope must
        // be set before the DAO that uses the config is built.
        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);
        accountDao = new AccountDao(accountDaoConfig, this);
        liveSeachHistoryDaoConfig = daoConfigMap.get(LiveSeachHistoryDao.class).clone();
        liveSeachHistoryDaoConfig.initIdentityScope(type);
        saveVideoInfoDaoConfig = daoConfigMap.get(SaveVideoInfoDao.class).clone();
        saveVideoInfoDaoConfig.initIdentityScope(type);
        liveSeachHistoryDao = new LiveSeachHistoryDao(liveSeachHistoryDaoConfig, this);
        saveVideoInfoDao = new SaveVideoInfoDao(saveVideoInfoDaoConfig, this);
        // Registering by entity class lets AbstractDaoSession's generic calls, such as insert or
        // load, find the right DAO.
        registerDao(Account.class, accountDao);
        registerDao(LiveSearchRecord.class, liveSeachHistoryDao);
        registerDao(VideoInfo.class, saveVideoInfoDao);
    }

    /**
     * After this call, loads read rows from the database again instead of returning cached
     * objects, for example after the tables were changed outside this session.
     */
    public void clear() {
        accountDaoConfig.clearIdentityScope();
        liveSeachHistoryDaoConfig.clearIdentityScope();
        saveVideoInfoDaoConfig.clearIdentityScope();
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public LiveSeachHistoryDao getLiveSeachHistoryDao() {
        return liveSeachHistoryDao;
    }

    public SaveVideoInfoDao getSaveVideoInfoDao() {
        return saveVideoInfoDao;
    }
}
