// Stand-in for Tiny's FileCallback (com.zxy.android:tiny, not on Maven Central).
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
