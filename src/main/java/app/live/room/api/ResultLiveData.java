/*
 * A LiveData for LiveRoomResult that either forwards a posted result once, or caches it by key and
 * replays every cached result to an observer that registers later. Each observer is wrapped, and
 * two shared flags decide on each delivery whether to forward the value or replay the cache.
 */
package app.live.room.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ResultLiveData<T extends LiveRoomResult> extends MutableLiveData<T> {

    /**
     * Latest result per key; a new result with the same key overwrites the old one, and HashMap
     * order decides replay order.
     */
    private Map<String, Object> cachedResults = new HashMap<>();

    private boolean oneShot;

    private boolean directSend;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Clearing directSend after registering means the value LiveData hands to the new observer
        // when it becomes active is replaced by a replay of the whole cache.
        super.observe(owner, new ObserverWrapper<>(observer));
        directSend = false;
    }

    // 按 key 缓存结果，供之后注册的观察者补发
    public void postResult(T result) {
        this.directSend = true;
        // setValue must run on the main thread and delivers to active observers right away; the
        // result is cached only afterwards.
        setValue(result);
        cachedResults.put(result.key, result);
    }

    // 只分发一次，不缓存
    public void postOneShot(T result) {
        oneShot = true;
        setValue(result);
    }

    private class ObserverWrapper<T> implements Observer<T> {

        private Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // A one-shot value is forwarded and the flag is cleared after the first wrapper
            // handles it.
            if (oneShot) {
                if (observer != null) {
                    observer.onChanged(t);
                }
                oneShot = false;
            } else {
                if (observer != null) {
                    if (directSend) {
                        observer.onChanged(t);
                    } else {
                        // 新注册的观察者：补发所有缓存的结果
                        if (cachedResults != null && cachedResults.size() > 0) {
                            Set<Map.Entry<String, Object>> entries = cachedResults.entrySet();
                            for (Map.Entry<String, Object> entry : entries) {
                                observer.onChanged((T)entry.getValue());
                            }
                        }
                    }

                }
            }
        }
    }

}
