/*
 * Creates the app's reminder notification channel when constructed and builds notifications on
 * that channel whose tap reopens SplashActivity. getManager fetches the system NotificationManager
 * once and caches it, and the constructor relies on it to register the channel. As a
 * ContextWrapper, its getString and getSystemService calls go through the wrapped context.
 */
package com.prisara.radar.Module;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.prisara.radar.R;
import com.prisara.radar.Ui.SplashActivity;

/**
 * Builds notifications on the app's own channel, which Android O and later require.
 */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationUtils extends ContextWrapper {
    /**
     * The channel made in the constructor and every builder below must use this same id, or
     * notifications go to a channel that was never created.
     */
    public static final String ANDROID_CHANNEL_ID = "com.prisara.radar.REMINDER";
    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        // Registering an id that already exists adds no second channel, so this class can be built
        // more than once.
        getManager().createNotificationChannel(new NotificationChannel(ANDROID_CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public Notification.Builder getAndroidChannelNotification(String title, String body) {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back a SplashActivity already in the task instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and flags 0 make every such notification share one PendingIntent.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setAutoCancel(true);
    }
}
