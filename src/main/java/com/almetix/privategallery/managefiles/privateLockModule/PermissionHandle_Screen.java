/*
 * Asks for storage access before the vault opens. On Android 11 and later the button opens the
 * system all-files-access page for this app; on earlier versions it requests
 * AppUtils.STORAGE_PERMISSIONS at runtime. Access is checked both on resume and on the permission
 * result. Once AppUtils.hasPermissions is true, the vault opens and this screen finishes.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.vault.PhotoVaultActivity;
import base.HostActivity;

import com.almetix.privategallery.managefiles.R;

import utils.AppUtils;

/** Asks for the storage access the vault needs; once granted, opens the vault. */
public class PermissionHandle_Screen extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btnAllow).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The package: URI sends the user straight to this app's entry rather than to the
                // full list of apps.
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + getPackageName())));
            } else {
                requestPermissions(AppUtils.STORAGE_PERMISSIONS, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the settings page resumes this activity, so a grant made there is seen
        // here. The same check also skips the screen if access was granted before it opened.
        openVaultIfGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        openVaultIfGranted();
    }

    private void openVaultIfGranted() {
        if (AppUtils.hasPermissions(this)) {
            startActivity(new Intent(this, PhotoVaultActivity.class));
            finish();
        }
    }
}
