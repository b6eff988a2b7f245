/*
 * Lists the language names from AppConstants.languages, where each entry holds its name at index 0
 * and its code at index 1. A tap saves the chosen code, applies it at once, and moves on. The next
 * screen is the vault if storage access is already granted, or the permission screen if not.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.vault.PhotoVaultActivity;
import base.HostActivity;
import callbacks.SavedLanguageCallback;

import com.almetix.privategallery.managefiles.R;

import java.util.ArrayList;

import utils.AppConstants;
import utils.AppPreferences;
import utils.AppUtils;

/** The language screen that follows the splash. */
public class AfterSplashScreen extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_splash);
        AppConstants.init();
        ArrayList<String> names = new ArrayList<>();
        for (String[] language : AppConstants.languages) {
            names.add(language[0]);
        }
        ListView list = findViewById(R.id.lvLanguages);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // names was built from languages in the same order, so a list position is also an
            // index into languages.
            String code = AppConstants.languages.get(position)[1];
            AppPreferences.putString(this, "LANGUAGE_CODE", code);
            // The language is applied here as well as saved, so the next screen already opens in
            // it.
            new SavedLanguageCallback(this, code).run();
            startActivity(new Intent(this, AppUtils.hasPermissions(this)
                    ? PhotoVaultActivity.class : PermissionHandle_Screen.class));
            // Finishing keeps the language screen off the back stack.
            finish();
        });
    }
}
