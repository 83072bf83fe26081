package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial, which can't be had here: loading makes it loaded at once,
 * and show() counts as an ad shown and closed, so the listener's onAdClosed runs straight away.
 */
public class FullScreenAd {
    private boolean loaded;
    private AdEventListener listener = new AdEventListener();

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
