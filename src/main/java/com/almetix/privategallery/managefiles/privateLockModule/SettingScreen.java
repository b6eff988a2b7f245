/*
 * Builds the settings menu screen, where each row opens another screen, shares a store link or
 * shows a rating dialog, and loads a native ad into a container at creation. onCreate looks up the
 * views and attaches one click handler per row. The rating handler inflates a dialog and wires its
 * rating bar and buttons to listener classes that receive this activity. It keeps the shown dialog
 * in a field so dismissDialog can close it before another one opens. rateOnStore opens the store
 * listing and falls back to the web page.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.almetix.privategallery.managefiles.R;
import com.willy.ratingbar.RotationRatingBar;

import base.HostActivity;

import listeners.RatingChangeListener;
import listeners.RateNowListener;
import listeners.CloseListener;
import listeners.LaterListener;

import nativeads.NativeAdManager;

public class SettingScreen extends HostActivity {
    public AppCompatImageView homeButton;
    public LinearLayout settingsLayout, shareLayout, rateLayout, aboutLayout;
    public FrameLayout nativeAdContainer;

    /**
     * Opens this app's store listing through the market: scheme. If no installed app handles that
     * scheme, startActivity throws ActivityNotFoundException and the same listing opens as an
     * https page instead.
     */
    public void rateOnStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public AlertDialog dialog;

    /**
     * Closes the current rating dialog if it is showing and clears the field, so a second call, or
     * a call with no dialog, does nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Reset to 0 each time the rating dialog is opened.
     */
    public float rating = 0;
    public boolean feedbackSent = false;
    public String message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);

        // These lookups must follow setContentView, because findViewById searches the layout just
        // set. A missing id gives null, and the setOnClickListener calls below would then throw.
        homeButton = findViewById(R.id.iv_home);
        settingsLayout = findViewById(R.id.settings);
        shareLayout = findViewById(R.id.shareApp);
        rateLayout = findViewById(R.id.rateApp);
        aboutLayout = findViewById(R.id.aboutUs);
        nativeAdContainer = findViewById(R.id.nativeAd);
        NativeAdManager manager = new NativeAdManager();
        manager.loadNativeAd(SettingScreen.this, nativeAdContainer);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingScreen.this,SettingActivity.class));
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with a plain-text body. createChooser makes the system show the app
                // picker every time rather than use a remembered default.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        "Download the File vault app from play store "
                                + "https://play.google.com/store/apps/details?id="
                                + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean closeFlag = false;
                // Closing any earlier dialog first keeps at most one rating dialog referenced by
                // the field.
                dismissDialog();
                LayoutInflater inflater = LayoutInflater.from(SettingScreen.this);
                // Inflated with a null parent because the dialog supplies its own window. The
                // feedback text, rating bar, emoji, title and buttons are all found inside this
                // view.
                View dialogView = inflater.inflate(R.layout.dialog_say_thanks, null);
                EditText txtfeedback = dialogView.findViewById(R.id.txtfeedback);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingScreen.this);

                rating = 0;

                LinearLayout lay_feedback = dialogView.findViewById(R.id.lay_feedback);
                RotationRatingBar rotationratingbar_main = dialogView.findViewById(R.id.rotationratingbar_main);
                ImageView img_rate_emoji = dialogView.findViewById(R.id.img_rate_emoji);
                TextView txt_rate_title = dialogView.findViewById(R.id.txt_rate_title);
                TextView txt_rate_message = dialogView.findViewById(R.id.txt_rate_message);
                TextView btn_later = dialogView.findViewById(R.id.btn_later);

                // Rating changes go to a listener that receives this activity plus the feedback
                // layout, emoji image and title and message text views.
                rotationratingbar_main.setOnRatingChangeListener(new RatingChangeListener(SettingScreen.this, lay_feedback, img_rate_emoji, txt_rate_title, txt_rate_message));

                TextView btn_rate_now = dialogView.findViewById(R.id.btn_rate_now);
                btn_rate_now.setOnClickListener(new RateNowListener(SettingScreen.this, txtfeedback));

                ImageView btn_close = dialogView.findViewById(R.id.btn_close);
                // The close and later buttons both receive the local closeFlag, which is false
                // when passed.
                btn_close.setOnClickListener(new CloseListener(SettingScreen.this, closeFlag));
                btn_later.setOnClickListener(new LaterListener(SettingScreen.this, closeFlag));
                alertDialogBuilder.setView(dialogView);
                alertDialogBuilder.setCancelable(true);
                // show() builds and displays the dialog in one step. The returned dialog is kept
                // for dismissDialog, and its window is used right after.
                dialog = alertDialogBuilder.show();
                // Color.TRANSPARENT is fully transparent ARGB, so only the inflated layout's own
                // background shows, not the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });


        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingScreen.this, AppInfo.class));
            }
        });



    }
}
