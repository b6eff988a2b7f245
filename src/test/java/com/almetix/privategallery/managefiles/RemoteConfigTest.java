package com.almetix.privategallery.managefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almetix.privategallery.managefiles.privateLockModule.firstEnter_Screen;

import db.j_2;
import db.s_2;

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
        shadowOf(Looper.getMainLooper()).idle();

        j_2 config = y9.e_2.c().b(s_2.class).c();
        assertEquals(3000L, config.g.g.a.getLong("minimum_fetch_interval_in_seconds", 0));
        eb.f_2 fetched = (eb.f_2) config.g.e.b().result;
        eb.f_2 activated = (eb.f_2) config.f.b().result;
        assertEquals(0, fetched.a.length());
        assertEquals(fetched.b, activated.b);
        JSONObject active = activated.a;
        assertEquals(2, active.length());
        assertEquals("Welcome", active.getString("welcome_message"));
        assertEquals("1", active.getString("latest_version_code"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").isEmpty());
        assertEquals("Fetch and activate succeeded, config updated: true",
                ShadowLog.getLogsForTag("RemoteConfig").get(0).msg);
    }
}
