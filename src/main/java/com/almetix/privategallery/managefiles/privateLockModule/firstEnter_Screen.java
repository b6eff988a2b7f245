/*
 * Shows the app's launch screen and sets up remote configuration before sending the user on. In
 * onCreate, configuration defaults are parsed from an XML resource into a key/value map and stored
 * as the defaults container, then a fetch-if-expired and activate chain starts in the background
 * and reports to a completion listener. A stored FIRST_TIME flag then picks one of two paths: a
 * consent panel whose button, once the checkbox is ticked, clears the flag and opens the next
 * screen, or a 2-second animation that ends in navigateAfterSplash. The Handler used for that
 * delay is shared with onDestroy, which cancels it.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import callbacks.LanguageSelectionCallback;
import callbacks.OpenVaultCallback;
import callbacks.RemoteConfigCompleteListener;
import callbacks.SavedLanguageCallback;

import com.facebook.ads.AudienceNetworkAds;
import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.googleAd.MyApplication;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.NullResultContinuation;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpiredContinuation;

import flags.SessionFlags;

import helpers.SplashHelper;

import holders.StateHolder;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import utils.AppConstants;
import utils.AppPreferences;
import utils.AppUtils;

public class firstEnter_Screen extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public AppCompatTextView tvPrivacyPolicy;
    public LinearLayout llGetStarted, llAds, animation_view;
    public TextView btnGetStarted;
    public StateHolder stateHolder = new StateHolder();

    public SplashHelper splashHelper;
    public CheckBox checkbox;
    public Handler handler1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareActivity(this);
        setContentView(R.layout.activity_splash);
        // Set on the shared static session flags before any other setup, so other code can read it
        // while this screen is still loading.
        SessionFlags.splashStarted = true;
        splashHelper = new SplashHelper();
        AudienceNetworkAds.initialize(this);

        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        checkbox = findViewById(R.id.checkbox);
        btnGetStarted = findViewById(R.id.btnGetStarted);
        llGetStarted = findViewById(R.id.llGetStarted);
        llAds = findViewById(R.id.llAds);
        animation_view = findViewById(R.id.animation_view);
        // The direct executor runs the chained continuations on whichever thread completes the
        // previous task, so no extra thread hop is added.
        FirebaseExecutors.DirectExecutor executor = FirebaseExecutors.DirectExecutor.INSTANCE;
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // 3000 seconds is 50 minutes between network fetches.
        long cacheIntervalInSeconds = 3000L;
        builder.minimumFetchInterval = cacheIntervalInSeconds; // desired fetch interval

        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder);

        // Applied asynchronously on the config's own executor; the code below does not wait for
        // this task.
        Tasks.call(mFirebaseRemoteConfig.executor, new SetConfigSettingsCall(mFirebaseRemoteConfig, settings));
        int defaultXmlFileResourceId = R.xml.remote_config_defaults1;
        // set XML Defaults
        Context context = mFirebaseRemoteConfig.context;
        // Collects key/value pairs from the defaults XML; a repeated key overwrites the earlier
        // value, so the last entry wins.
        HashMap<String, String> defaultsToSet = new HashMap<>();

        String xmlKey = null;
        String xmlTag = null;
        String xmlValue = null;

        try {
            Resources resources = context.getResources();

            // Without resources nothing is parsed, the map stays empty, and an empty defaults
            // container is still stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults " +
                        "from an XML.");
            } else {
                XmlPullParser xmlParser = resources.getXml(defaultXmlFileResourceId);
                int eventType = xmlParser.getEventType();

                // Walks the XML as a stream of events; for example, an entry holding a key a and a
                // value b yields START_TAG key, TEXT a, END_TAG key, START_TAG value, TEXT b,
                // END_TAG value, END_TAG entry, which stores a mapped to b.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        xmlTag = xmlParser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is committed only when the entry closes, so key and value may
                        // appear in either order inside it.
                        if (xmlParser.getName().equals("entry")) {
                            if (xmlKey != null && xmlValue != null) {
                                defaultsToSet.put(xmlKey, xmlValue);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid " +
                                        "key and/or value tag.");
                            }

                            // Cleared after every entry so a missing key or value cannot be filled
                            // from the previous entry.
                            xmlKey = null;
                            xmlValue = null;
                        }

                        // Any closing tag clears the current tag, so whitespace text between tags
                        // is not taken as a key or value.
                        xmlTag = null;
                    } else if (eventType == XmlPullParser.TEXT) {
                        // Text outside a tag, or after a tag has closed, is ignored.
                        if (xmlTag != null) {
                            switch (xmlTag) {
                                case "key":
                                    xmlKey = xmlParser.getText();
                                    break;
                                case "value":
                                    xmlValue = xmlParser.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the " +
                                            "defaults XML.");
                            }
                        }
                    }

                    // Advances to the next event; a malformed document throws here and lands in
                    // the catch below.
                    eventType = xmlParser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs collected before the error stay in the map and are still stored as defaults by
            // the next block.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            // build the defaults container and store it
            Date lastFetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONArray groups = new JSONArray();
            JSONObject variants = new JSONObject();
            // Only the parsed key/value map becomes real content. The groups and variants are
            // empty, the fetch time is ConfigContainer.DEFAULTS_FETCH_TIME, and the trailing
            // number is 0.
            JSONObject defaults = new JSONObject(defaultsToSet);

            ConfigContainer config = new ConfigContainer(defaults, lastFetchTime, groups, variants,
                    0L);
            // Writing the container replaces the cached defaults; the continuation turns the put
            // result into a null result.
            mFirebaseRemoteConfig.defaultConfigsCache.put(config).onSuccessTask(executor, new NullResultContinuation());
        } catch (JSONException jsonError) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonError);
            Tasks.forResult(null);
        }


        ConfigFetchHandler handler = mFirebaseRemoteConfig.fetchHandler;
        // The interval used for this fetch is read from the handler's stored metadata, falling
        // back to the handler's default constant when nothing is stored.
        long minimumFetchInterval = handler.frcMetadata.frcMetadata.getLong(
                "minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // A copy is taken so the added header applies to this fetch only and the handler's own
        // header map is left unchanged.
        HashMap<String, String> customHeaders = new HashMap<String, String>(handler.customHttpHeaders);
        // The chain below reads the cached fetched configs, fetches again only when they are older
        // than the interval, activates on success, and reports to a listener tied to this
        // activity, so the listener is dropped if the activity stops first.
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // fetch the remote config values
        handler
                .fetchedConfigsCache
                .get()
                .continueWithTask(handler.executor, new FetchIfCacheExpiredContinuation(handler, minimumFetchInterval, customHeaders))
                .onSuccessTask(executor, new NullResultContinuation())
                .onSuccessTask(mFirebaseRemoteConfig.executor, new ActivateContinuation(
                        mFirebaseRemoteConfig))
                .addOnCompleteListener(this, new RemoteConfigCompleteListener(this, mFirebaseRemoteConfig));

        // The preference defaults to true, so a fresh install shows the consent panel; the else
        // branch runs once the button below has cleared the flag.
        if (AppPreferences.getBoolean(this, "FIRST_TIME", true)) {

            llGetStarted.setVisibility(View.VISIBLE);
            animation_view.setVisibility(View.GONE);
            llAds.setVisibility(View.GONE);

            String text = "By clicking allow access, you are agree to privacy policy & Terms and conditions";
            SpannableString spannableString = new SpannableString(text);

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Open link for terms and conditions
                    Context context = firstEnter_Screen.this;

                    String titleText = context.getString(R.string.txt_term_conditions);
                    String url = getString(R.string.term_conditions);

                    Intent intent = new Intent(context, BrowserActivity.class).putExtra("title",
                                    titleText)
                            .putExtra("url", url);
                    context.startActivity(intent);

                }
            };

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Open link for privacy policy
                    Context context = firstEnter_Screen.this;
                    String titleText = context.getString(R.string.txt_privacy_policy);
                    String url = getString(R.string.privacy_policy);
                    Intent intent = new Intent(context, BrowserActivity.class)
                            .putExtra("title",
                                    titleText)
                            .putExtra("url", url);
                    context.startActivity(intent);

                }
            };

            spannableString.setSpan(clickableSpan2, 43, 57, 0);
            spannableString.setSpan(clickableSpan1, 60, 80, 0);

// Setting text color for specific portions
            ForegroundColorSpan colorSpanPrivacy = new ForegroundColorSpan(Color.BLUE);
            ForegroundColorSpan colorSpanTerms = new ForegroundColorSpan(Color.BLUE);
            spannableString.setSpan(colorSpanPrivacy, 43, 57, 0);
            spannableString.setSpan(colorSpanTerms, 60, 80, 0);

// Underline specific portions
            spannableString.setSpan(new UnderlineSpan(), 43, 57, 0);
            spannableString.setSpan(new UnderlineSpan(), 60, 80, 0);

            // Anchors built from the string resources give the real clickable text;
            // LinkMovementMethod makes them respond to taps and setLinkTextColor colors them.
            String htmlText = "By clicking 'Get Started' you are agree to <a href='" + getString(R.string.privacy_policy) + "'><b> Privacy Policy </b></a> & <a href='" + getString(R.string.term_conditions) + "'><b> Terms and conditions</b></a>.";
            tvPrivacyPolicy.setText(Html.fromHtml(htmlText));
            tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(this, R.color.appColor));

            // The button's tint shows whether the box is ticked, but the click handler below
            // checks the box itself rather than the tint.
            checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Checkbox is checked
                    btnGetStarted.setBackgroundTintList(ContextCompat.getColorStateList(this,
                            R.color.appColor));
                } else {
                    // Checkbox is not checked
                    btnGetStarted.setBackgroundTintList(ContextCompat.getColorStateList(this,
                            R.color.appColorTrans));
                }
            });

            checkbox.setSelected(true);

            btnGetStarted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without consent the flag is left as is and the screen stays open.
                    if (!checkbox.isChecked()) {
                        Toast.makeText(firstEnter_Screen.this, "Please check privacy policy & Terms condition", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Written before leaving so the next launch takes the animation path instead
                    // of the consent panel.
                    AppPreferences.putBoolean(firstEnter_Screen.this, "FIRST_TIME",
                            false);
                    startActivity(new Intent(firstEnter_Screen.this, AfterSplashScreen.class));
                    // Finishing removes this screen from the back stack.
                    finish();
                }
            });
        } else {
            // Only the animation view stays visible while the delayed navigation waits.
            animation_view.setVisibility(View.VISIBLE);
            llGetStarted.setVisibility(View.GONE);
            llAds.setVisibility(View.GONE);
            handler1 = new Handler();
            // The 2000 ms delay runs on a Handler bound to the main thread. The static method
            // receives the activity explicitly; onDestroy drops it if the splash closes first.
            handler1.postDelayed(() -> navigateAfterSplash(firstEnter_Screen.this), 2000);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message; on the first-time path no
        // Handler was created, so the check skips it.
        if (handler1 != null)
            handler1.removeCallbacksAndMessages(null);
    }


    /**
     * Chooses the next step from stored state: with no stored language code a language-selection
     * callback is passed to the application's showAd, with a code and granted permissions two
     * showAd calls are made in turn, and without permissions the permission screen opens.
     */
    public static void navigateAfterSplash(firstEnter_Screen splashActivity) {
        Application my_app = splashActivity.getApplication();
        // Runs before any preference is read below.
        AppConstants.init();
        String languageCode = AppPreferences.getString(splashActivity, "LANGUAGE_CODE");
        // The check relies on getString returning a non-null string when the key is missing.
        if (languageCode.isEmpty()) {
            ((MyApplication) my_app).showAd(splashActivity, new LanguageSelectionCallback(splashActivity));
        } else {
            if (AppUtils.hasPermissions(splashActivity)) {
                // The stored code name goes to the saved-language callback used by the first
                // showAd call.
                String code_name = AppPreferences.getCodeName(splashActivity);
                ((MyApplication) my_app).showAd(splashActivity, new SavedLanguageCallback(splashActivity, code_name));
                ((MyApplication) splashActivity.getApplication()).showAd(splashActivity, new OpenVaultCallback(splashActivity));
            } else {
                // Finishing here removes the splash screen, so back navigation from the permission
                // screen does not return to it.
                splashActivity.startActivity(new Intent(splashActivity, PermissionHandle_Screen.class));
                splashActivity.finish();
            }
        }
    }

}
