package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Result;

import app.ads.FileUploader;

import io.reactivex.Observable;

/**
 * Its one caller (PayApi.getAccountToken, for a new community's logo) passes an upload type and a
 * file's path: the file goes up as FileUploader sends it, and the result's data is its URL, status 1
 * when one came back.
 */
public class TextApiImpl implements TextService {

    @Override
    public Observable<Result<String>> requestText(String type, String path) {
        return FileUploader.send(type, path, null).onErrorReturnItem("").map(url -> {
            Result<String> result = new Result<>();
            result.setStatus(url.isEmpty() ? 0 : 1);
            result.setData(url);
            return result;
        });
    }
}
