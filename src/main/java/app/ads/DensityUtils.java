/*
 * Static helpers for pixel sizes (dp delegates to DensityUtil), dimming the window behind a popup,
 * and formatting counts, money, prices and Unix times. Others read image bounds, build a device
 * info map, and check whether the app or a named activity is on top. The number and time
 * formatters return their input unchanged when it does not parse.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sizes, window dimming, number/price/time formats and app state checks.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Dims (alpha < 1) or restores (1) the window behind a popup. */
    public static void setBackgroundAlpha(float alpha, Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The comparison with 1f is exact: only a full 1 clears the dim flag, so 0.99f still dims.
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    /** 12345 -> "1.2w"; below 10000 unchanged. */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            BigDecimal n = new BigDecimal(count);
            // The comparison is numeric, so negatives and decimals such as "9999.9" also come back
            // as the original string.
            if (n.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return count;
            }
            // The division keeps one decimal and truncates: 19999 gives 1.9999, cut to "1.9w", and
            // 20000 gives 2.0, stripped to "2w".
            return n.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /** Two decimals: "12.5" -> "12.50". */
    public static String formatMoney(String money) {
        try {
            // HALF_UP rounding turns "12.345" into "12.35" and "3" into "3.00"; null or
            // non-numeric text is returned as given.
            return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return money;
        }
    }

    /** The decimals of a price ("¥12.50") in a smaller size. */
    public static CharSequence formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        SpannableString text = new SpannableString(price);
        // The span runs from the first dot to the end, so the dot itself shrinks too: in "¥8.9"
        // the ".9" is drawn at 0.7 size. A price without a dot gets no span.
        int dot = price.indexOf('.');
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** Unix seconds -> "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(String seconds) {
        try {
            long s = Long.parseLong(seconds.trim());
            // Seconds are multiplied by 1000 for Date's milliseconds and formatted with the
            // device's default locale and time zone. A null or non-numeric value is returned
            // unchanged.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(s * 1000L));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }

    public static BitmapFactory.Options getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null; only
        // outWidth, outHeight and outMimeType are filled in the returned options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** Name prefix of a temporary image file. */
    public static String getTempDir() {
        // Returns a file name prefix built from the current milliseconds, not a directory.
        return "tmp_" + System.currentTimeMillis() + "_";
    }

    public static Map<String, Object> getDeviceInfo(String extra) {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", Build.VERSION.SDK_INT);
        info.put("extra", extra);
        return info;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            // Only the process whose name equals the package name is checked.
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /** Whether the top activity's simple name is in the list. */
    public static boolean isTopActivityIn(Context context, List<String> names) {
        String top = getTopActivityName(context);
        // Keeps only the part after the last dot, so "app.ui.MainActivity" matches "MainActivity".
        // With no top activity the empty name matches only an empty list entry.
        return names.contains(top.substring(top.lastIndexOf('.') + 1));
    }
}
