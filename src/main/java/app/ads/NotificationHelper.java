/*
 * Builds and posts a single status-bar notification that reopens the main activity when tapped.
 * showNotification gets the system NotificationManager and has buildNotification assemble the
 * notification. On Android O and later, buildNotification first creates a high-importance channel,
 * then fills in text when a description is given and attaches a main-activity pending intent as
 * both content and full-screen intent. The result is posted under id 1.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.fenlatro.app.ActivityRouter;

import app.ui.ids.DrawableIds;
import app.ui.ids.StringRes;

/**
 * 通知栏消息 NotificationHelper类： <p>
 *
 */
public class NotificationHelper {

    public static NotificationHelper instance;

    /**
     * Lazily creates one shared instance; synchronized so two threads cannot both see null and
     * each create one.
     */
    public synchronized static NotificationHelper getInstance() {
        if (instance ==null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public Notification buildNotification(Context context, NotificationManager manager, String title, String descr, String ticker) {
        Notification.Builder notification = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "jiaoxuan";
            String channelName = context.getString(StringRes.app_name);
            String description = context.getString(StringRes.app_name);
            // Creating a channel with an existing id is accepted by the platform, so repeated
            // calls do not fail.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //设置绕过免打扰模式
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notification.setChannelId(channelId);
            manager.createNotificationChannel(channel);
        }
        // Title, ticker, auto-cancel and timestamp are set only when descr is non-empty.
        if (!TextUtils.isEmpty(descr)) {
            notification.setContentText(descr);
            notification.setContentTitle(title);
            notification.setSmallIcon(DrawableIds.ic_launcher);
            notification.setTicker(ticker);
            notification.setAutoCancel(true);
            notification.setWhen(System.currentTimeMillis());
        } else {
            notification.setSmallIcon(DrawableIds.ic_launcher);
            notification.setDefaults(8);
        }
        // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent for the same
        // target, so only the newest notification's intent stays live.
        Intent intent = ActivityRouter.getMainActivityIntent(context);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.setContentIntent(pendingIntent);

        notification.setFullScreenIntent(pendingIntent, true);
        return notification.build();
    }

    public void showNotification(Context context, String title, String descr, String ticker, boolean keepShowing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every call posts under id 1, so a new notification replaces the previous one instead of
        // stacking; with keepShowing false it is cancelled right after posting.
        manager.notify(1, this.buildNotification(context, manager, title, descr, ticker));
        if (!keepShowing) {
            manager.cancel(1);
        }

    }

}
