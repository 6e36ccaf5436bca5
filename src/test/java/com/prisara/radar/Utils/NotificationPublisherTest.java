/*
 * Robolectric checks of the reminder broadcast. A broadcast sent at the current SDK level must
 * post notification 101 on the one registered channel. A direct onReceive with SDK_INT forced
 * below O must post notification 1. Both must show one of four messages and open SplashActivity
 * when tapped.
 */
package com.prisara.radar.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.prisara.radar.Ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationPublisherTest {
    /**
     * assertOpensSplash only checks that the text is in this list, so any of the four may be
     * picked.
     */
    private static final List<String> MESSAGES = Arrays.asList(
            "Tap to view Speed Cameras in your city",
            "Use Speed Camera detector to detect threat on road",
            "Get Speed Limit Warning during Driving",
            "Locate Speed Cameras in your City");
    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void broadcastPostsTheReminderOnTheChannel() {
        context.sendBroadcast(new Intent(context, NotificationPublisher.class));
        // The broadcast is delivered on the main looper, so the receiver runs only once idle() is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(manager).getNotification(101);
        // The notification's channel must be the first channel registered with the manager.
        assertEquals(notification.getChannelId(), shadowOf(manager).getNotificationChannels().get(0).getId());
        assertEquals("Traffic Radar", notification.extras.getString(Notification.EXTRA_TITLE));
        assertOpensSplash(notification);
    }

    @Test
    public void beforeOreoItPostsNotificationOneThatOpensSplash() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to N_MR1 (API 25) to take the pre-O path, and it is restored in finally
        // so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            // onReceive is called directly so the notification is posted inside the try, before
            // SDK_INT is restored.
            new NotificationPublisher().onReceive(context, new Intent());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        assertOpensSplash(shadowOf(manager).getNotification(1));
    }

    private static void assertOpensSplash(Notification notification) {
        assertTrue(MESSAGES.contains(notification.extras.getString(Notification.EXTRA_TEXT)));
        // The tap target is read from the saved intent inside the notification's PendingIntent.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
