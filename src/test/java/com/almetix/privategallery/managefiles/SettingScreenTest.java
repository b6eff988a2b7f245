/*
 * Drives the settings screen under Robolectric by clicking its rows and the views of its rating
 * dialog, then reads the started intents, toasts and the screen's public fields. Each test builds
 * a fresh activity, and openDialog also clicks the rate row so s.dialog holds a showing dialog.
 * Started intents are taken one at a time, in order, from the shadow activity's queue. The star
 * helper taps a child of the rating bar, and a click on that child sets the rating to its 1-based
 * position.
 */
package com.almetix.privategallery.managefiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.almetix.privategallery.managefiles.privateLockModule.AppInfo;
import com.almetix.privategallery.managefiles.privateLockModule.SettingActivity;
import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 (settings rows) and 15 (rating dialog). */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    /**
     * Web store prefix: the share text must end with it plus the package name, and the high-rating
     * path falls back to it.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=";

    @Test
    public void rows() {
        SettingScreen s = Robolectric.buildActivity(SettingScreen.class).setup().get();
        s.settingsLayout.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call reads the start
        // made by the following click.
        assertEquals(SettingActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.shareLayout.performClick();
        // The share is wrapped in a chooser, so the real share intent sits under EXTRA_INTENT.
        Intent share = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(WEB + s.getPackageName()));
        s.aboutLayout.performClick();
        // Builds the about screen from the intent the row started, so its labels can be read.
        AppInfo info = Robolectric.buildActivity(AppInfo.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals("File Vault", text(info.findViewById(R.id.txt_app_name)));
        assertEquals("Version 1.0", text(info.findViewById(R.id.txt_version)));
        s.homeButton.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void lowRatingSendsFeedback() {
        SettingScreen s = openDialog();
        AlertDialog d = s.dialog;
        // rating is compared with a delta of 0, so it must be exactly 0 before any star is tapped.
        assertEquals(0, s.rating, 0);
        // Rating with no star chosen only shows a toast and leaves the dialog open.
        d.findViewById(R.id.btn_rate_now).performClick();
        assertEquals("Choose a rating first", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Two stars gives the sad emoji, the apology texts and a visible feedback box.
        star(d, 2);
        assertEquals(2, s.rating, 0);
        assertEquals(R.drawable.emoji_sad, shadowOf(((ImageView) d.findViewById(R.id.img_rate_emoji)).getDrawable()).getCreatedFromResId());
        assertEquals("We are sorry", text(d.findViewById(R.id.txt_rate_title)));
        assertEquals("Tell us what went wrong.", text(d.findViewById(R.id.txt_rate_message)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.lay_feedback).getVisibility());
        ((EditText) d.findViewById(R.id.txtfeedback)).setText("Too slow");
        d.findViewById(R.id.btn_rate_now).performClick();
        // The feedback mail also comes wrapped in a chooser, with a bare mailto: address and the
        // typed text as its body.
        Intent mail = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Too slow", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(s.feedbackSent);
        assertEquals("Too slow", s.message);
        assertFalse(d.isShowing());
        // Sending the feedback dismisses the dialog and clears the field.
        assertNull(s.dialog);
    }

    @Test
    public void highRatingOpensStoreElseWeb() {
        SettingScreen s = openDialog();
        star(s.dialog, 5);
        assertEquals(View.GONE, s.dialog.findViewById(R.id.lay_feedback).getVisibility());
        s.dialog.findViewById(R.id.btn_rate_now).performClick();
        // By default Robolectric starts intents even when nothing resolves them, so the market
        // link is started as is.
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + s.getPackageName()));
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With activity checks on, starting an intent that has no resolve info throws. The market
        // link has none and the web link has one, so the screen must fall back to the web page.
        shadowOf(s.getApplication()).checkActivities(true);
        // The earlier rating closed its dialog, so the rate row opens a new one.
        s.rateLayout.performClick();
        star(s.dialog, 4);
        s.dialog.findViewById(R.id.btn_rate_now).performClick();
        assertEquals(web.getDataString(), shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeAndLaterDismiss() {
        SettingScreen s = openDialog();
        // Each pass dismisses the current dialog with one button. Clicking the rate row then opens
        // a fresh dialog for the next pass.
        for (int id : new int[] {R.id.btn_close, R.id.btn_later}) {
            AlertDialog d = s.dialog;
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
            s.rateLayout.performClick();
        }
    }

    private static SettingScreen openDialog() {
        SettingScreen s = Robolectric.buildActivity(SettingScreen.class).setup().get();
        s.rateLayout.performClick();
        return s;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * n is 1-based: star 1 is child 0.
     */
    private static void star(AlertDialog d, int n) {
        ((ViewGroup) d.findViewById(R.id.rotationratingbar_main)).getChildAt(n - 1).performClick();
    }
}
