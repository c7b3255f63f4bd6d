/*
 * Declares one call that fetches a UserInfo Result as an Observable, taking device_id then
 * room_id.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;

import io.reactivex.Observable;

public interface UserInfoService {

    Observable<Result<UserInfo>> getUserInfo(String device_id,
                                      String room_id);
}
