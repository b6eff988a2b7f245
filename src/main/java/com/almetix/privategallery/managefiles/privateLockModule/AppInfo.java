/*
 * Fills the about screen's version line with the versionName that the package manager reports for
 * this app.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.almetix.privategallery.managefiles.R;

import base.HostActivity;

/**
 * About us: the app's name and installed version.
 */
public class AppInfo extends HostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.txt_version)).setText(getString(R.string.settings_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so the exception is not expected. If it
            // does happen, the screen fails with an error instead of showing no version.
            throw new IllegalStateException(e);
        }
    }
}
