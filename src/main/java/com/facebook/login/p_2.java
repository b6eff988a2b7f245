package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import app.vault.PhotoVaultActivity;

/** The app's own callback (despite its package): opens the vault and closes the splash. */
public class p_2 implements Runnable {
    private final Activity splash;

    public p_2(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, PhotoVaultActivity.class));
        splash.finish();
    }
}
