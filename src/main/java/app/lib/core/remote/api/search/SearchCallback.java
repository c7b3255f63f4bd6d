package app.lib.core.remote.api.search;

/** Answer of a SearchPresenter request: the reply's data as text (JSON, or the plain value), null on failure. */
public interface SearchCallback {
    void onResult(int code, String result);
}
