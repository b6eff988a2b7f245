// Stands in for Firebase's app (FirebaseApp): one per running Application, giving its components.
package com.google.firebase;

import android.app.Application;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Application application;
    private final RemoteConfigComponent component;

    private FirebaseApp(Application application) {
        this.application = application;
        component = new RemoteConfigComponent(application);
    }

    /** The app of the running Application (android.app.ActivityThread.currentApplication()). */
    public static synchronized FirebaseApp getInstance() {
        try {
            Application running = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // Makes a new app when none exists or the running Application changed, whereas
            // Firebase's getInstance throws if no app was initialized.
            if (app == null || app.application != running) {
                app = new FirebaseApp(running);
            }
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T get(Class<T> type) {
        return type.cast(component);
    }
}
