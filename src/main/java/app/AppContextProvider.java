package app;

import android.content.Context;

/** Holds the application context, set once at process start by the Application class. */
public class AppContextProvider {
    public static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
