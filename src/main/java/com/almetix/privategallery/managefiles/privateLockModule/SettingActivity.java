package com.almetix.privategallery.managefiles.privateLockModule;

import android.os.Bundle;

import com.almetix.privategallery.managefiles.R;

import base.HostActivity;

/**
 * The settings screen opened from the settings row: its title.
 */
public class SettingActivity extends HostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set; the title comes from it.
        setContentView(R.layout.activity_setting);
    }
}
