/*
 * Robolectric checks of the map screen. setUp plants a GPS fix and swaps in an interstitial that
 * counts its loadAd calls. start builds the activity and runs main-looper tasks for a given time,
 * so posted map-ready and location callbacks can run. Each test then reads the map, permission
 * requests, toasts or pending tasks.
 */
package com.prisara.radar.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.maps.GoogleMap;
import com.prisara.radar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TrafficViewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this count starts at 0 every time.
     */
    private int adLoads;

    @Before
    public void setUp() {
        // The expected latitude 18.52 and longitude 73.85 come back on the marker and the camera
        // in the map test.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Replaces the shared static ad that TrafficViewActivity uses, so every loadAd call only
        // raises adLoads.
        SplashActivity.interstitialAd = new InterstitialAd(context, "test") {
            @Override
            public void loadAd() {
                adLoads++;
            }
        };
    }

    /**
     * Grants both location permissions only when asked to, then runs main-looper tasks due within
     * the given seconds. Even 0 seconds runs tasks already posted, such as the map-ready callback.
     */
    private TrafficViewActivity start(boolean withPermission, int seconds) {
        if (withPermission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        TrafficViewActivity activity = Robolectric.buildActivity(TrafficViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return activity;
    }

    @Test
    public void mapIsCentredOnTheLastFixWithTheTrafficLayer() {
        GoogleMap map = start(true, 2).mMap;
        assertTrue(map.isTrafficEnabled() && map.isMyLocationEnabled() && map.getUiSettings().isZoomControlsEnabled());
        // 1 is GoogleMap.MAP_TYPE_NORMAL.
        assertEquals(1, map.getMapType());
        assertEquals(1, map.getMarkers().size());
        assertEquals("Current Location", map.getMarkers().get(0).getTitle());
        assertEquals(18.52, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(73.85, map.getCameraPosition().target.longitude, 0);
        assertEquals(13f, map.getCameraPosition().zoom, 0);
        // Exactly one load is expected here, while the offline test expects none.
        assertEquals(1, adLoads);
    }

    @Test
    public void buttonsSetTheMapType() {
        TrafficViewActivity activity = start(false, 0);
        int[] buttons = {R.id.normal_map, R.id.hybrid_map, R.id.terrain_map, R.id.satlite_map};
        // Expected type for each button, using GoogleMap's constants: normal 1, hybrid 4, terrain
        // 3, satellite 2. Each click is checked before the next one.
        int[] types = {1, 4, 3, 2};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(types[i], activity.mMap.getMapType());
        }
    }

    @Test
    public void upArrowFinishesTheScreen() {
        TrafficViewActivity activity = start(false, 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up arrow is an ImageButton child of the toolbar, so every such child is clicked
        // instead of looking it up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPermissionItAsksOnCreateAndWhenTheMapIsReady() {
        // Only create() is run, without idling, so the request made in onCreate can be seen before
        // the posted map-ready callback runs.
        ActivityController<TrafficViewActivity> controller = Robolectric.buildActivity(TrafficViewActivity.class).create();
        assertEquals(1, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the map-ready path has made a newer request, with code 101 and two
        // permissions.
        assertEquals(101, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void grantingThePromptCentresTheMap() {
        TrafficViewActivity activity = start(false, 0);
        // new int[2] holds two zeros, and 0 is PackageManager.PERMISSION_GRANTED, so both
        // permissions read as granted.
        activity.onRequestPermissionsResult(1, new String[2], new int[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, activity.mMap.getMarkers().size());
    }

    @Test
    public void leavingTheScreenStopsTheRetry() {
        Robolectric.buildActivity(TrafficViewActivity.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Duration.ZERO here means nothing is left queued on the main looper after the activity is
        // destroyed.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void offlineItShowsTheToastAndStopsRetrying() {
        // With no active network, MyApplication.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(true, 3);
        // The toast text must match exactly and be shown only once.
        assertEquals("Lat/Lng= 0.00.0 Check your Internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, adLoads);
    }
}
