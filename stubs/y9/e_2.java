// Stands in for Firebase's app (FirebaseApp): one per running Application, giving its components.
package y9;

import android.app.Application;

import db.s_2;

public class e_2 {
    private static e_2 app;
    private final Application a;
    private final s_2 component;

    private e_2(Application a) {
        this.a = a;
        component = new s_2(a);
    }

    /** The app of the running Application (android.app.ActivityThread.currentApplication()). */
    public static synchronized e_2 c() {
        try {
            Application running = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null || app.a != running) {
                app = new e_2(running);
            }
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T b(Class<T> type) {
        return type.cast(component);
    }
}
