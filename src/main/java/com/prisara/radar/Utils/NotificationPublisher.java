/*
 * On any received broadcast, posts a reminder notification titled with the app name, with text
 * picked at random from four fixed messages. Android O and later use the channel notification from
 * NotificationUtils with id 101. Older versions build one in showNotification with id 1, which
 * opens SplashActivity. Because each path reuses its own id, a later broadcast replaces the
 * earlier notification instead of adding another.
 */
package com.prisara.radar.Utils;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.prisara.radar.Module.NotificationUtils;
import com.prisara.radar.R;
import com.prisara.radar.Ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationPublisher extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        new SaveValue(context).setNotification(false);
        List<String> messages = new ArrayList<>();
        messages.add("Tap to view Speed Cameras in your city");
        messages.add("Use Speed Camera detector to detect threat on road");
        messages.add("Get Speed Limit Warning during Driving");
        messages.add("Locate Speed Cameras in your City");
        Random rand = new Random();
        // nextInt(4) yields 0 to 3, so each message is equally likely and the same message can
        // repeat on consecutive broadcasts.
        String title = messages.get(rand.nextInt(messages.size()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils mNotificationUtils = new NotificationUtils(context);
            mNotificationUtils.getManager().notify(101, mNotificationUtils.getAndroidChannelNotification(
                    context.getString(R.string.app_name), title).build());
        } else {
            showNotification(context, title);
        }
    }

    @SuppressLint("WrongConstant")
    private void showNotification(Context context, String msg) {
        Intent intent = new Intent(context, SplashActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a SplashActivity already in the task and clears the
        // activities above it, instead of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This Builder constructor takes no channel and is reached only below Android O, where
        // channels do not exist.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_logo)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
                        .setContentText(msg);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, mBuilder.build());
    }
}
