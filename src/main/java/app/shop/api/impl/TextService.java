/*
 * Declares one text request that returns an Observable of a string Result; ApiManager implements
 * it by delegation.
 */
package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Result;

import io.reactivex.Observable;

public interface TextService {
    Observable<Result<String>> requestText(String key, String text);
}
