/*
 * Starts the first-enter screen under Robolectric and checks the remote config it leaves behind.
 * It expects a stored minimum fetch interval of 3000 seconds, an empty fetched config, and active
 * values that are exactly the two defaults, carrying the fetch's time. It also expects nothing
 * logged under the FirebaseRemoteConfig tag and a success message as the first entry under
 * RemoteConfig.
 */
package com.almetix.privategallery.managefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almetix.privategallery.managefiles.privateLockModule.firstEnter_Screen;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void splashStoresFetchesAndActivatesXmlDefaults() throws Exception {
        Robolectric.buildActivity(firstEnter_Screen.class).setup();
        // The completion listener is posted to the main looper. Without idling here, the success
        // message would not be logged before the checks below run.
        shadowOf(Looper.getMainLooper()).idle();

        FirebaseRemoteConfig config = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        assertEquals(3000L, config.fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", 0));
        ConfigContainer fetched = (ConfigContainer) config.fetchHandler.fetchedConfigsCache.get().result;
        ConfigContainer activated = (ConfigContainer) config.defaultConfigsCache.get().result;
        assertEquals(0, fetched.configsJson.length());
        // Activation copies the fetch time into the active config, so equal times show that this
        // empty fetch was the one activated.
        assertEquals(fetched.fetchTime, activated.fetchTime);
        JSONObject active = activated.configsJson;
        assertEquals(2, active.length());
        assertEquals("Welcome", active.getString("welcome_message"));
        assertEquals("1", active.getString("latest_version_code"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").isEmpty());
        assertEquals("Fetch and activate succeeded, config updated: true",
                ShadowLog.getLogsForTag("RemoteConfig").get(0).msg);
    }
}
