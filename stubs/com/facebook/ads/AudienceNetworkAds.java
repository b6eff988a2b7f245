// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds. There is no ad service in
// this app, so there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here; the real SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
