/*
 * Shows a map with the live traffic layer, lets four buttons switch the map type, and centers the
 * camera on the device's last known position with one marker. onCreate starts the asynchronous map
 * load, which is answered in onMapReady. It also asks the fused location client for the last fix,
 * which LastLocationListener copies into latitude and longitude. Locationlocate joins these two
 * results and places the marker only once mMap is set and both coordinates are non-zero. Missing
 * location permission is requested, onRequestPermissionsResult repeats the last-location query
 * once both permissions are granted, and onDestroy cancels pending retries.
 */
package com.prisara.radar.Ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.prisara.radar.MyApplication;
import com.prisara.radar.R;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

public class TrafficViewActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener {
    Dialog dialog_new;
    /**
     * Computed once in onCreate and not refreshed after a later grant; onMapReady checks the
     * permissions again directly instead of reading this flag.
     */
    boolean hasPermission;
    private FusedLocationProviderClient mFusedLocationClient;
    GoogleMap mMap;
    private SupportMapFragment map;
    LatLng currentLatLng;
    /**
     * 0.0 doubles as the "no fix yet" value for both coordinates, so a coordinate of exactly 0.0
     * keeps Locationlocate retrying.
     */
    double latitude=0.0;
    /**
     * Requested from onMapReady with request code 101; onCreate asks for the same pair in the
     * opposite order with code 1.
     */
    String[] locationPermissions={"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};
    double longitude=0.0;
    /**
     * Created while the activity is constructed, so its posts run on the main thread's looper,
     * where LocationRetry can safely touch the map.
     */
    final Handler handler = new Handler();
    @SuppressLint({"ResourceType"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_raddar_main);
        // All four map-type buttons go to onClick, which picks the type from the view id.
        findViewById(R.id.normal_map).setOnClickListener(this);
        findViewById(R.id.hybrid_map).setOnClickListener(this);
        findViewById(R.id.terrain_map).setOnClickListener(this);
        findViewById(R.id.satlite_map).setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener());
        // Both fine and coarse location must be granted.
        hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        // getMapAsync returns at once; mMap stays null until onMapReady runs, and both
        // Locationlocate and onClick have to cope with that.
        this.map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        this.map.getMapAsync(this);
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (hasPermission) {
            // Registering with this activity as scope removes the listener when the activity
            // stops, so no callback arrives after that.
            this.mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new LastLocationListener());
        } else {
            // The answer arrives in onRequestPermissionsResult, which does not look at the request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 1);
        }
        // Called before the map and location are ready. It reposts itself every second until both
        // are ready or the screen is destroyed.
        Locationlocate();
        // When the ad is not yet loaded this only starts a load and nothing is shown on this
        // visit; when it is loaded it is shown immediately.
        if (MyApplication.isNetworkAvailable() && SplashActivity.interstitialAd != null) {
            if (!SplashActivity.interstitialAd.isAdLoaded()) {
                SplashActivity.interstitialAd.loadAd();
            } else {
                SplashActivity.interstitialAd.show();
            }
        }
    }

    /**
     * Chooses the map type by view id; ids not listed fall to default and are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adsimage:
                this.dialog_new.show();
                return;
            case R.id.hybrid_map:
                // Before onMapReady mMap is null, so the call throws; the catch prints the trace
                // and the click has no effect. The three cases below behave the same way.
                try {
                    this.mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.normal_map:
                try {
                    this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case R.id.satlite_map:
                try {
                    this.mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case R.id.terrain_map:
                try {
                    this.mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Status 0 is ConnectionResult.SUCCESS; any other status shows the Play services error dialog
     * with request code 0 and returns false.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == 0) {
            return true;
        }
        GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
        return false;
    }

    public void onMapReady(GoogleMap googleMap) {
        this.mMap=googleMap;
        // With a null map only the toast below is shown and none of these settings are applied.
        if (this.mMap != null) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                this.mMap.setMyLocationEnabled(true);
                this.mMap.getUiSettings().setMyLocationButtonEnabled(true);
                this.mMap.getUiSettings().setMapToolbarEnabled(false);
            } else {
                // Uses code 101 rather than the 1 used in onCreate, but onRequestPermissionsResult
                // handles both codes alike.
                requestPermissions();
            }
            this.mMap.getUiSettings().setZoomControlsEnabled(true);
            this.mMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.mMap.getUiSettings().setMapToolbarEnabled(false);
            this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            this.mMap.setTrafficEnabled(true);
            // The my-location layer needs the location permissions, which may still be pending
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                this.mMap.setMyLocationEnabled(true);
            }
            return;
        }
        Toast.makeText(this, "Map Not Ready", Toast.LENGTH_SHORT).show();
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, locationPermissions, 101);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs exactly two results, both granted; a partial grant or a cancelled dialog, which
        // gives an empty array, skips the fetch. The new fix is only stored here, and a pending
        // LocationRetry picks it up.
        if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            this.mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new LastLocationListener());
        }
    }

    protected void onDestroy() {
        // Drops queued LocationRetry posts so Locationlocate does not run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Makes the toolbar's up arrow behave exactly like the system back button.
     */
    class NavigationClickListener implements View.OnClickListener {
        public void onClick(View view) {
            TrafficViewActivity.this.onBackPressed();
        }
    }
    /**
     * Returns 1 only when an active network exists and reports itself both connected and
     * available, otherwise 0.
     */
    private int checkConnectivity() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            return 0;
        }
        return 1;
    }

    /**
     * Re-enters Locationlocate from the handler, which forms the one-second polling loop.
     */
    class LocationRetry implements Runnable {
        public void run() {
            TrafficViewActivity.this.Locationlocate();
        }
    }
    public void Locationlocate() {
        // When offline the toast is shown and no retry is posted, so polling stops until
        // Locationlocate is called again.
        if (checkConnectivity() != 1) {
            // The coordinates are joined with no separator, for example "0.00.0".
            Toast.makeText(this, "Lat/Lng= " + latitude + longitude + " Check your Internet connection", Toast.LENGTH_LONG).show();
        } else if (mMap == null || latitude == 0.0 || longitude == 0.0) {
            // Map or location not available yet, try again shortly
            handler.postDelayed(new LocationRetry(), 1000);
        } else {
            this.currentLatLng = new LatLng(latitude, longitude);
            // Clearing first leaves a single "Current Location" marker if this branch ever runs
            // again.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(currentLatLng).title("Current Location"));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 13.0f));
        }
    }
    class  LastLocationListener implements OnSuccessListener<Location>{
        @Override
        public void onSuccess(Location location) {
            // getLastLocation can deliver null when no fix is cached; the coordinates then stay
            // 0.0 and Locationlocate keeps waiting.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    /**
     * These LocationListener callbacks are empty, so the position comes only from getLastLocation
     * results, never from live updates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
