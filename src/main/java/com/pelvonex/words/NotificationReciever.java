/*
 * Posts a notification for every broadcast it receives, without reading the intent. The
 * notification shows the app name and a notification text, and tapping it opens the menu screen.
 */
package com.pelvonex.words;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.pelvonex.words.ui.activity.MenuActivity;

public class NotificationReciever extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    private void showNotification(Context ctx) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(ctx.getString(R.string.app_name))
            .setContentText(ctx.getString(R.string.notification));
        //show menu on notification click
        Intent notificationIntent = new Intent(ctx, MenuActivity.class);
        // Request code 0 and flags 0 build the tap action. It is attached to the notification
        // below as its content intent.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent, 0);
        //after notification click the notification should be dismissed (icon should disappear)
        Notification notification = builder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = contentIntent;
        NotificationManager notificationManager  = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means a later broadcast replaces the earlier notification rather than
        // adding a second one.
        notificationManager.notify(1, notification);
    }
    
}
