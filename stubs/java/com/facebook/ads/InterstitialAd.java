package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial, with only the members the app calls. No ad service can
 * be had here, so no ad ever loads and show() shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void loadAd() {
    }

    public boolean show() {
        return false;
    }
}
