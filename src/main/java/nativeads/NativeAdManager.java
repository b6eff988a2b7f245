package nativeads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * There is no ad network in this app: the native ad container stays hidden and an action that
 * waits for an ad goes straight on.
 */
public class NativeAdManager {

    /**
     * A null container is skipped; any other is always hidden.
     */
    public void loadNativeAd(Activity activity, FrameLayout container) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void showAdThen(Activity activity, BackActionCallback callback) {
        // Runs on the caller's thread before showAdThen returns.
        callback.onBack();
    }
}
