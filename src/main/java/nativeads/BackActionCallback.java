package nativeads;

/**
 * What runs once the ad step before an action is over.
 */
public interface BackActionCallback {
    /**
     * Called once the ad step ends; NativeAdManager calls it at once.
     */
    void onBack();
}
