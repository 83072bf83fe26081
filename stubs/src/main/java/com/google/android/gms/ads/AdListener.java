package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener, which can't be had here. Callers override onAdClosed.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
