// Stands in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings) and its builder.
package db;

public class o_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    public o_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public long a;
    }
}
