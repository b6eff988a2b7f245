// Stands in for Firebase Remote Config's fetch handler: executor, fetched cache, metadata, headers.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import eb.c_2;
import ia.v_2;

public class b_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;
    public final Executor c = v_2.INSTANCE;
    public final c_2 e = new c_2();
    public final a_2 g;
    public final Map<String, String> h = new HashMap<>();

    public b_2(Context context) {
        g = new a_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    /** Metadata holder. */
    public static class a_2 {
        public final SharedPreferences a;

        a_2(SharedPreferences a) {
            this.a = a;
        }
    }
}
