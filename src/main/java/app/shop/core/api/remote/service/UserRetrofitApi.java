package app.shop.core.api.remote.service;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** User endpoints; each posts the signed form parameters of UserApiImpl. */
public interface UserRetrofitApi {
    @FormUrlEncoded
    @POST("user/user/getUserInfo")
    Observable<Result<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);
}
