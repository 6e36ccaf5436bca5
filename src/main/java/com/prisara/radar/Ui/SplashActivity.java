package com.prisara.radar.Ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.prisara.radar.R;
import com.prisara.radar.Utils.NotificationPublisher;

/**
 * The launcher. It starts loading the interstitial that TrafficViewActivity shows, schedules the
 * reminder for one day later and opens the map.
 */
public class SplashActivity extends AppCompatActivity {
    public static InterstitialAd interstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement_id));
        interstitialAd.loadAd();
        // FLAG_UPDATE_CURRENT keeps one pending reminder, which each start moves a day ahead.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationPublisher.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, reminder);
        startActivity(new Intent(this, TrafficViewActivity.class));
        finish();
    }
}
