package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Result;

import i.a.l_2;

/**
 * One text request; implementations receive key and text by position.
 */
public interface TextService {
    l_2<Result<String>> requestText(String key, String text);
}
