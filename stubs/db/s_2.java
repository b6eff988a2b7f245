// Stands in for Firebase Remote Config's component, which holds the default remote config.
package db;

import android.content.Context;

public class s_2 {
    private final j_2 config;

    public s_2(Context context) {
        config = new j_2(context);
    }

    public j_2 c() {
        return config;
    }
}
