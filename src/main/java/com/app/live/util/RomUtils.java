package com.app.live.util;

import android.os.Build;

import java.util.Locale;

/** Tells vendor ROMs, whose overlay permission lives outside the stock settings page, from stock Android. */
public class RomUtils {
    private static final String[] CUSTOM = {"xiaomi", "huawei", "honor", "meizu", "oppo", "vivo", "qiku", "360"};

    public static boolean isCustomRom() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String name : CUSTOM) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
