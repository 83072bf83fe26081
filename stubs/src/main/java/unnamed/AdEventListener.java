package unnamed;

/**
 * Stand-in for the ad SDK's listener, which can't be had here. Callers override onAdClosed.
 */
public class AdEventListener {
    public void onAdClosed() {
    }
}
