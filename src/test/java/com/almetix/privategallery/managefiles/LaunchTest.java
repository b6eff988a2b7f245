/*
 * Checks the launch path under Robolectric. A first launch needs consent, a later launch waits two
 * seconds and then routes by the saved language and by all-files access, the language screen saves
 * and applies the choice, and the permission screen sends the user to system settings. A helper
 * changes the all-files access app-op, and preferences are written directly to choose the route.
 * Each navigation check asserts both which activity opened next and that the current one is
 * finishing.
 */
package com.almetix.privategallery.managefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;

import com.almetix.privategallery.managefiles.privateLockModule.AfterSplashScreen;
import com.almetix.privategallery.managefiles.privateLockModule.PermissionHandle_Screen;
import com.almetix.privategallery.managefiles.privateLockModule.firstEnter_Screen;

import java.time.Duration;

import app.vault.PhotoVaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Grants or denies all-files access (Android 11+), as the phone's settings would. */
    private void access(boolean granted) {
        ShadowEnvironment.addExternalDir("storage");
        // Environment.isExternalStorageManager reads this app-op on Android 11+, so MODE_ALLOWED
        // grants access and MODE_ERRORED denies it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Asserts the screen opened next and that the current one closes. */
    private static void opened(Activity from, Class<?> next) {
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    private String language() {
        // Reads the language of the first locale in the app's configuration, which shows whether a
        // chosen language was applied.
        return app.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstLaunchAsksConsent() {
        firstEnter_Screen splash = Robolectric.buildActivity(firstEnter_Screen.class).setup().get();
        // With FIRST_TIME unset it defaults to true, so the consent block shows and the splash
        // animation stays hidden.
        assertEquals(View.VISIBLE, splash.llGetStarted.getVisibility());
        assertEquals(View.GONE, splash.animation_view.getVisibility());
        // The policy text holds two links, the privacy policy first and the terms second, and both
        // URLs come from string resources.
        URLSpan[] links = ((Spanned) splash.tvPrivacyPolicy.getText()).getSpans(0, 200, URLSpan.class);
        assertEquals(app.getString(R.string.privacy_policy), links[0].getURL());
        assertEquals(app.getString(R.string.term_conditions), links[1].getURL());

        // Without the checkbox ticked, only a toast appears and the splash neither navigates nor
        // finishes.
        splash.btnGetStarted.performClick();
        assertEquals("Please check privacy policy & Terms condition", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash.checkbox.performClick();
        splash.btnGetStarted.performClick();
        // Consenting clears the first-launch flag, so the next launch takes the animated path.
        assertFalse(AppPreferences.getBoolean(app, "FIRST_TIME", true));
        opened(splash, AfterSplashScreen.class);
    }

    private firstEnter_Screen laterLaunch() {
        // Writing FIRST_TIME as false makes the splash skip consent and show the animation.
        AppPreferences.putBoolean(app, "FIRST_TIME", false);
        firstEnter_Screen splash = Robolectric.buildActivity(firstEnter_Screen.class).setup().get();
        assertEquals(View.VISIBLE, splash.animation_view.getVisibility());
        assertEquals(View.GONE, splash.llGetStarted.getVisibility());
        // Nothing has opened at 1900 ms, and the next 100 ms reach the two-second mark, where the
        // splash navigates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void laterLaunchGoesOnAfterTwoSeconds() {
        // No language has been saved yet, so the splash goes to the language screen.
        opened(laterLaunch(), AfterSplashScreen.class);

        AppPreferences.putString(app, "LANGUAGE_CODE", "hi");
        access(true);
        // With a saved language and storage access the splash goes straight to the vault and
        // applies the saved language.
        opened(laterLaunch(), PhotoVaultActivity.class);
        assertEquals("hi", language());

        access(false);
        // Without storage access the same launch stops at the permission screen.
        opened(laterLaunch(), PermissionHandle_Screen.class);
    }

    private void pickLanguage(int position, String code, Class<?> next) {
        AfterSplashScreen screen = Robolectric.buildActivity(AfterSplashScreen.class).setup().get();
        ListView list = screen.findViewById(R.id.lvLanguages);
        // Tapping a row saves its code and applies it as the app locale before the screen moves
        // on.
        list.performItemClick(null, position, position);
        assertEquals(code, AppPreferences.getString(app, "LANGUAGE_CODE"));
        assertEquals(code, language());
        opened(screen, next);
    }

    @Test
    public void languageScreenSavesAndGoesOn() {
        access(false);
        ListView list = Robolectric.buildActivity(AfterSplashScreen.class).setup().get().findViewById(R.id.lvLanguages);
        // Rows follow the order of AppConstants.languages: English at 0, Español at 2 and Français
        // at 3.
        assertEquals("English", list.getAdapter().getItem(0));
        assertEquals("Español", list.getAdapter().getItem(2));
        // The next screen depends on storage access, which is denied here and granted before the
        // second pick.
        pickLanguage(2, "es", PermissionHandle_Screen.class);
        access(true);
        pickLanguage(3, "fr", PhotoVaultActivity.class);
    }

    @Test
    public void permissionScreenAsksThenOpensVault() {
        access(false);
        ActivityController<PermissionHandle_Screen> controller = Robolectric.buildActivity(PermissionHandle_Screen.class).setup();
        PermissionHandle_Screen screen = controller.get();
        // Without access the permission screen stays put until the user taps allow.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.btnAllow).performClick();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        // The settings page is opened for this package alone, through a package: data Uri.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());

        access(true);
        // Returning from settings runs pause and resume, and the recheck on resume finds access
        // and opens the vault.
        controller.pause().resume();
        opened(screen, PhotoVaultActivity.class);
    }
}
