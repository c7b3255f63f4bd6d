package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Request;
import com.fenlatro.app.base.model.http.bean.Result;

import app.shop.core.api.remote.service.ApiClient;
import app.shop.core.net.model.base.BaseModel;

import io.reactivex.Observable;

public class TextApiImpl extends BaseModel implements TextService {
    public ApiClient api = retrofit.create(ApiClient.class);

    @Override
    public Observable<Result<String>> requestText(String roomId, String deviceId) {
        Request request = buildRequest(new String[]{"room_id", "device_id"}, new String[]{roomId, deviceId});
        return api.requestText(request.map);
    }
}
