/*
 * Sets up the vault screen's toolbar and its settings shortcut, then places PhotoVaultFragment in
 * the vault container.
 */
package app.vault;

import android.content.Intent;
import android.os.Bundle;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;

import base.HostActivity;

/**
 * The vault screen: a toolbar with the title, back, settings and options, over PhotoVaultFragment.
 */
public class PhotoVaultActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_vault);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.tv_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingScreen.class)));
        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // existing fragment, and adding another would stack a second one in the container.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.vault_container, new PhotoVaultFragment()).commit();
    }
}
