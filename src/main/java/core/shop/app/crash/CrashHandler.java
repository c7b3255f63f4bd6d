/*
 * Installs itself as the default uncaught exception handler and chains to whichever handler was
 * the default before. A single listener sees each crash first, and at most one instance is
 * installed at a time.
 */
package core.shop.app.crash;

/**
 * Process-wide uncaught exception hook: tells the listener, then hands the crash on to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler installed;
    private final Thread.UncaughtExceptionHandler previous;
    private final CrashListener listener;

    private CrashHandler(Thread.UncaughtExceptionHandler previous, CrashListener listener) {
        this.previous = previous;
        this.listener = listener;
    }

    public static synchronized void register(CrashListener listener) {
        // Removing the earlier instance first keeps a second register from chaining one hook after
        // another.
        unregister();
        installed = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), listener);
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    public static synchronized void unregister() {
        if (installed != null) {
            // Restores the saved handler only if no other code has replaced the default since, so
            // a hook installed later is not dropped.
            if (Thread.getDefaultUncaughtExceptionHandler() == installed) {
                Thread.setDefaultUncaughtExceptionHandler(installed.previous);
            }
            installed = null;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            listener.onCrash(thread, throwable);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }

    public interface CrashListener {
        void onCrash(Thread thread, Throwable throwable);
    }
}
