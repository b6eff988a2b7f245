/*
 * Runs once the splash is done. It opens the vault, then finishes the splash so Back cannot return
 * to it.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import app.vault.PhotoVaultActivity;

/** Opens the vault and closes the splash. */
public class OpenVaultCallback implements Runnable {
    private final Activity splash;

    public OpenVaultCallback(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, PhotoVaultActivity.class));
        splash.finish();
    }
}
