package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' map UI settings. It keeps the zoom controls; the button and
 * toolbar settings change nothing without a renderer.
 */
public class UiSettings {
    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
