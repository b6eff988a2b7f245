/*
 * Runs once the splash is done. It opens the language screen, then finishes the splash so Back
 * cannot return to it.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.almetix.privategallery.managefiles.privateLockModule.AfterSplashScreen;

/** Opens the language screen and closes the splash. */
public class LanguageSelectionCallback implements Runnable {
    private final Activity splash;

    public LanguageSelectionCallback(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, AfterSplashScreen.class));
        splash.finish();
    }
}
