/*
 * Keeps a per-user search history in a greenDAO table. Records are inserted one at a time and read
 * back twenty per page, newest first by time. They are deleted either all at once for a user or by
 * user and name. The DAO comes from the shared session when the manager is built.
 */
package app.im.search;

import com.fenlatro.app.im.model.db.dao.DaoSession;
import com.fenlatro.app.im.model.db.dao.LiveSeachHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.shop.core.data.local.dao.DaoHelper;

public class LiveSearchHistoryManager {

    public LiveSeachHistoryDao historyDao;
    public QueryBuilder<LiveSearchRecord> queryBuilder;
    public DaoSession daoSession;

    public LiveSearchHistoryManager() {
        daoSession = DaoHelper.getInstance();
        historyDao = daoSession.getLiveSeachHistoryDao();
        queryBuilder = historyDao.queryBuilder();
    }

    public void clearHistory(String userId) {
        // A fresh builder per call stops where conditions from piling up on the shared field
        // across calls.
        QueryBuilder<LiveSearchRecord> builder = historyDao.queryBuilder();
        builder.where(LiveSeachHistoryDao.Properties.UserId.eq(userId));
        // Rows are deleted in SQL, and entities already loaded stay in the session's identity
        // scope.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteHistory(String userId, String name) {
        QueryBuilder<LiveSearchRecord> builder = historyDao.queryBuilder();
        // The shared builder only combines the two conditions here. The combined rule is added to
        // the local builder, so only rows that match both the user and the exact name are removed.
        builder.where(queryBuilder.and(LiveSeachHistoryDao.Properties.UserId.eq(userId),
            LiveSeachHistoryDao.Properties.Name.eq(name)));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveHistory(LiveSearchRecord historyBean) {
        historyDao.insert(historyBean);
    }

    public List<LiveSearchRecord> loadHistory(String userId, int page) {
        QueryBuilder<LiveSearchRecord> builder = historyDao.queryBuilder();
        builder.where(LiveSeachHistoryDao.Properties.UserId.eq(userId));
        builder.orderDesc(LiveSeachHistoryDao.Properties.Time);
        // Pages start at zero: page 2 skips 40 rows and returns the next 20, and a page past the
        // end gives an empty list.
        builder.offset(page * 20);
        builder.limit(20);
        return builder.list();
    }
}
