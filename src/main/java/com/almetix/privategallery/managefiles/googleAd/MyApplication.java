package com.almetix.privategallery.managefiles.googleAd;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application. There is no ad network: showAd goes straight on.
 */
public class MyApplication extends Application {

    /**
     * The callback runs at once, on the caller's thread.
     */
    public void showAd(Activity activity, Runnable callback) {
        callback.run();
    }
}
