package app.remote.core.net.http;

import app.util.LogUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Base of the API facades: runs a request off the main thread and hands its reply to the subscriber there. */
public class BaseRepository {
    public <T> void subscribe(Observable<T> observable, Consumer<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, e -> LogUtils.error("BaseRepository", e.toString()));
    }
}
