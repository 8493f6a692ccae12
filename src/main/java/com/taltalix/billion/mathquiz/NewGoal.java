package com.taltalix.billion.mathquiz;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Every call posts under the same tag and id, so a new notification replaces the previous one
 * instead of stacking.
 */
public class NewGoal {
    private static final String NOTIFICATION_TAG = "NewGoal";
    /**
     * icon must be a drawable resource id. number is the count shown on the notification.
     */
    public static void notify(final Context context, final String ticker, int number,final int icon,// icon from resources
                              Intent ActivityToGo, final String title, final String text) {
        BitmapFactory.decodeResource(context.getResources(), icon);//icon from resources

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of ActivityToGo.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                // Set appropriate defaults for the notification light, sound,
                // and vibration.
                .setDefaults(Notification.DEFAULT_ALL)

                // Set required fields, including the small icon, the
                // notification title, and text.
                .setSmallIcon(icon)//icon from resources
                .setContentTitle(title)
                .setContentText(text)

                // Use a default priority.
                .setPriority(Notification.PRIORITY_DEFAULT)

                // Set ticker text (preview) information for this notification.
                .setTicker(ticker)

                // Show a number. This is useful when stacking notifications of
                // a single type.
                .setNumber(number)

                // Set the pending intent to be initiated when the user touches
                // the notification.
                .setContentIntent(
                        PendingIntent.getActivity(
                                context,
                                0,
                                ActivityToGo,
                                PendingIntent.FLAG_UPDATE_CURRENT))

                // Make this notification automatically dismissed when the user
                // touches it.
                .setAutoCancel(true)
                ;

        notify(context, builder.build());
    }

    /**
     * From API 5 the tag plus id 0 identifies the notification; older versions use the tag's hash
     * as the id. cancel must use the same pair.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    /**
     * Mirrors the identifiers used by notify so that the same notification is removed.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context)
    {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }
}
