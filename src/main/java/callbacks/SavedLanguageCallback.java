/*
 * Switches the language to the given code. It sets the JVM default locale and writes that locale
 * into the configuration of both the activity's and the application's resources. Views that
 * already hold their text keep it; only strings loaded afterwards use the new language.
 */
package callbacks;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies a language, given by its code, to the activity and the app. */
public class SavedLanguageCallback implements Runnable {
    private final Activity activity;
    private final String code;

    public SavedLanguageCallback(Activity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // The activity and the application context each have their own Resources. Updating only
        // one would leave strings loaded through the other in the old language.
        for (Resources res : new Resources[]{activity.getResources(), activity.getApplicationContext().getResources()}) {
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
