// Stands in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings) and its builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /** Minimum fetch interval in seconds. */
    public final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval;
    }
}
