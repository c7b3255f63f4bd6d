/*
 * Abstract stream session exposing its listener, index, URL and count; the final getLabel throws
 * NullPointerException.
 */
package app.stream;

public abstract class Session {

    public final String getLabel() {
        throw null;
    }

    public abstract SessionListener getListener();

    public abstract int getIndex();

    public abstract String getUrl();

    public abstract int getCount();
}
