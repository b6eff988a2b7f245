// Stands in for Firebase Remote Config's FirebaseRemoteConfig: its context, executor, caches and
// fetch handler.
package db;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.Executor;

import eb.c_2;
import ia.v_2;

public class j_2 {
    public final Context a;
    public final Executor c = v_2.INSTANCE;
    /** The defaults, over which activation puts the fetched values: the active config. */
    public final c_2 f = new c_2();
    public final b_2 g;

    j_2(Context a) {
        this.a = a;
        g = new b_2(a);
    }
}
