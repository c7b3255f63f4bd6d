/*
 * Implements the user-info lookup by sending the user name as "username" through UserRetrofitApi
 * and returning that Observable without subscribing. Its constructor also requests the account DAO
 * from DaoHelper.
 */
package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Request;
import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;

import app.remote.api.UserInfoService;
import app.shop.core.api.remote.service.UserRetrofitApi;
import app.shop.core.data.local.dao.DaoHelper;
import app.shop.core.net.model.base.BaseModel;

import io.reactivex.Observable;

public class UserApiImpl extends BaseModel implements UserInfoService {
    public UserRetrofitApi api = retrofit.create(UserRetrofitApi.class);

    /**
     * Runs after the api field is initialized; the DAO it requests is discarded.
     */
    public UserApiImpl() {
        DaoHelper.getInstance().getAccountDao();
    }

    @Override
    public Observable<Result<UserInfo>> getUserInfo(String accountId, String userName) {
        // accountId is not sent; only userName goes into the request.
        Request request = buildRequest(new String[]{"username"}, new String[]{userName});
        return api.getUserInfo(request.map);
    }
}
