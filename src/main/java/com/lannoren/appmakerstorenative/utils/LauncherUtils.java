package com.lannoren.appmakerstorenative.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lannoren.appmakerstorenative.R;

/**
 * Notifications the app posts itself.
 */
public class LauncherUtils {

    private static final String CHANNEL_ID = "gadgets";

    /**
     * Posts a notification that opens contentIntent when tapped. An ongoing one stays until the
     * app cancels it; any other goes away when tapped. A later one with the same id replaces it.
     */
    public static void generateNotification(Context context, String title, String message,
                                            PendingIntent contentIntent, boolean ongoing, int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_gadgets), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        notificationManager.notify(notificationId, builder.build());
    }
}
