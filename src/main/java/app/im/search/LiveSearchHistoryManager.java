package app.im.search;

import com.fenlatro.app.im.model.db.dao.DaoSession;
import com.fenlatro.app.im.model.db.dao.LiveSeachHistoryDao;

import java.util.List;

import p.b.b.j.h_2;

import e.p.b.r.e.t2.DaoHelper;

public class LiveSearchHistoryManager {

    public LiveSeachHistoryDao historyDao;
    public h_2<LiveSearchRecord> queryBuilder;
    public DaoSession daoSession;

    /**
     * The shared queryBuilder is only used in deleteHistory to combine two conditions; every
     * method takes its own builder from historyDao.
     */
    public LiveSearchHistoryManager() {
        daoSession = DaoHelper.getInstance();
        historyDao = daoSession.getLiveSeachHistoryDao();
        queryBuilder = historyDao.queryBuilder();
    }

    public void clearHistory(String userId) {
        historyDao.deleteAll();
    }

    public void deleteHistory(String userId, String name) {
        h_2<LiveSearchRecord> builder = historyDao.queryBuilder();
        builder.u(queryBuilder.a(LiveSeachHistoryDao.Properties.UserId.a(userId),
            LiveSeachHistoryDao.Properties.Name.a(name)));
        builder.f().e();
    }

    public void saveHistory(LiveSearchRecord historyBean) {
        historyDao.insert(historyBean);
    }

    public List<LiveSearchRecord> loadHistory(String userId, int page) {
        h_2<LiveSearchRecord> builder = historyDao.queryBuilder();
        builder.u(LiveSeachHistoryDao.Properties.UserId.a(userId));
        builder.t(LiveSeachHistoryDao.Properties.Time);
        // The argument grows by 20 per page: page 0 gives 0, page 3 gives 60, and page 107374183
        // or above overflows int.
        builder.p(page * 20);
        builder.n(20);
        return builder.o();
    }
}
