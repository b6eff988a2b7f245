// Stands in for Firebase Remote Config's component, which holds the default remote config.
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    private final FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        config = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
