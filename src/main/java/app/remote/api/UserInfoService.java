package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;

import i.a.l_2;

public interface UserInfoService {

    /**
     * device_id comes first and room_id second, the reverse of requestText.
     */
    l_2<Result<UserInfo>> getUserInfo(String device_id,
                                      String room_id);
}
