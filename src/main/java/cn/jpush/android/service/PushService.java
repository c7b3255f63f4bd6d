/*
 * An Android Service whose lifecycle callbacks run setup and dispatch code from the d.b packages.
 * onCreate first checks f_2.k(this, false), and only when it passes does it create binder and run
 * the remaining setup, so a failed check leaves binder null and onBind returns null.
 * onStartCommand repeats the check, reads the action and extras from the intent, and hands them to
 * l_2.a().c only when both are present. Every string argument comes from stringTable, which the
 * static initializer fills once at class load; entry 1 is the first argument of every d_2 call.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import d.b.b.b_2;
import d.b.c.f_2;
import d.b.d.c.a_2;
import d.b.d.f.l_2;
import d.b.e.d_2;
import d.b.g.n_2;
import d.b.g.o_2;

public class PushService extends Service {
    /**
     * Sixteen entries written by the static block, and indexes 0 to 15 are each read somewhere in
     * the callbacks below.
     */
    public static final String[] stringTable;

    /**
     * Stays null until onCreate passes the f_2.k check; onBind returns whatever this holds at that
     * moment.
     */
    public b_2 binder = null;

    // Decodes the string table: every character is XORed with a five-value cycling key.
    static {
        String[] table = new String[16];
        String encoded = "";
        // Starting state -1 selects the default branch, which fills slot 0. Each case then stores
        // the decoded string in slot and moves state and slot forward by one, so states 0 to 13
        // fill slots 1 to 14, and state 14 fills slot 15 and leaves the outer loop.
        int state = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            boolean pending = length <= 1;
            while (true) {
                if (pending) {
                    int keyIndex = index;
                    while (true) {
                        char original = chars[index];
                        int position = keyIndex % 5;
                        // position = keyIndex % 5 picks the key value. Index 7 gives 2, so that
                        // character is XORed with 43; index 5 gives 0, so it is XORed with 27.
                        chars[index] = (char) (original ^ (position != 0 ? position != 1 ? position != 2 ? position != 3 ? 55 : 32 : 43 : 19 : 27));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = keyIndex;
                    pending = false;
                    continue;
                }
                if (length <= index) {
                    // intern() returns the JVM's canonical String instance for this content, so
                    // equal entries share one object.
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            continue decode;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            state = 2;
                            slot = 3;
                            continue decode;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            continue decode;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            continue decode;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            state = 5;
                            slot = 6;
                            continue decode;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            state = 6;
                            slot = 7;
                            continue decode;
                        case 6:
                            table[slot] = decoded;
                            encoded = "";
                            state = 7;
                            slot = 8;
                            continue decode;
                        case 7:
                            table[slot] = decoded;
                            encoded = "";
                            state = 8;
                            slot = 9;
                            continue decode;
                        case 8:
                            table[slot] = decoded;
                            encoded = "";
                            state = 9;
                            slot = 10;
                            continue decode;
                        case 9:
                            table[slot] = decoded;
                            encoded = "";
                            state = 10;
                            slot = 11;
                            continue decode;
                        case 10:
                            table[slot] = decoded;
                            encoded = "";
                            state = 11;
                            slot = 12;
                            continue decode;
                        case 11:
                            table[slot] = decoded;
                            encoded = "";
                            state = 12;
                            slot = 13;
                            continue decode;
                        case 12:
                            table[slot] = decoded;
                            encoded = "";
                            state = 13;
                            slot = 14;
                            continue decode;
                        case 13:
                            table[slot] = decoded;
                            slot = 15;
                            encoded = "";
                            state = 14;
                            continue decode;
                        case 14:
                            table[slot] = decoded;
                            break decode;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            continue decode;
                    }
                }
                pending = true;
            }
        }
        // Assigned only after case 14 breaks out, so the field is set once with all sixteen slots
        // written.
        stringTable = table;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        d_2.d(stringTable[1], stringTable[15]);
        // Runs on every bind, as it does in onCreate and onStartCommand; binder is still null here
        // if onCreate's f_2.k check failed.
        a_2.a(this);
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        d_2.h(stringTable[1], stringTable[0]);
        d_2.a(stringTable[1], stringTable[5] + Thread.currentThread().getId());
        // Created before the check but used only on the success path, at the end of onCreate.
        n_2 jPushRegister = new n_2();
        // On rejection onCreate returns here, skipping binder creation, the remaining setup and
        // super.onCreate().
        if (!f_2.k(this, false)) {
            d_2.m(stringTable[1], stringTable[3]);
            return;
        }
        a_2.a(this);
        Thread.currentThread().getId();
        // From this point onBind returns this object instead of null.
        this.binder = new d.b.g.a.a_2();
        d.b.g.b_2.a0(getApplicationContext());
        // e(this) and then d(this) are called on d.b.d.c.d_2.b(); onDestroy later calls u() on
        // what b() returns.
        d.b.d.c.d_2.b().e(this);
        d.b.d.c.d_2.b().d(this);
        // An OutOfMemoryError from o_2.b is caught and passed to d_2.l so the rest of onCreate
        // still runs; any other error propagates.
        try {
            o_2.b(getApplicationContext(), 0L);
        } catch (OutOfMemoryError unused) {
            d_2.l(stringTable[1], stringTable[4]);
        }
        jPushRegister.a(stringTable[1], stringTable[2]);
        // super.onCreate() is reached only on the success path, after all setup calls.
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        // super.onDestroy() runs first, then the process id is appended to stringTable[6], and u()
        // is called last.
        super.onDestroy();
        d_2.d(stringTable[1], stringTable[6] + Process.myPid());
        d.b.d.c.d_2 manager = d.b.d.c.d_2.b();
        getApplicationContext();
        manager.u();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // String concatenation turns a null intent into the text "null", so this line does not
        // throw when the intent is null.
        d_2.f(stringTable[1], stringTable[8] + intent + stringTable[13] + d.b.d.b_2.d_4 + stringTable[12] + d.b.d.c.f_2.g.get());
        a_2.a(this);
        // Same f_2.k check as onCreate; on rejection the method still returns 1, the value of
        // Service.START_STICKY.
        if (!f_2.k(this, false)) {
            d_2.m(stringTable[1], stringTable[11]);
            return 1;
        }
        // Both stay null for a null intent, which skips the dispatch below.
        String action = null;
        Bundle bundle = null;
        try {
            if (intent != null) {
                try {
                    action = intent.getAction();
                    bundle = intent.getExtras();
                } catch (Throwable error) {
                    try {
                        d_2.n(stringTable[1], stringTable[9] + error);
                    } catch (Throwable e) {
                        String tag = stringTable[1];
                        d_2.m(tag, stringTable[7] + e.getMessage());
                        return 1;
                    }
                }
            }
            if (bundle != null) {
                d_2.a(stringTable[1], stringTable[10] + bundle.toString());
            }
            // Dispatch needs both an action and extras; an intent carrying only one of them is not
            // passed on.
            if (!(action == null || bundle == null)) {
                l_2.a().c(this, action, bundle);
            }
            // Every path through onStartCommand returns 1, including the rejection and failure
            // paths.
            return 1;
        } catch (Throwable e) {
            String tag = stringTable[1];
            d_2.m(tag, stringTable[7] + e.getMessage());
            return 1;
        }
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        // super.onUnbind's return value decides whether onRebind is called later.
        d_2.n(stringTable[1], stringTable[14]);
        return super.onUnbind(intent);
    }
}
