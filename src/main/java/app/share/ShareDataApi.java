/*
 * Retrofit declaration of the form-encoded POST that fetches share data; each map entry becomes
 * one form field.
 */
package app.share;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareDataApi {

    @FormUrlEncoded
    @POST("user/share/GetShareData")
    Observable<BaseEntity> fetchShareData(@FieldMap Map<String, Object> params);
}
