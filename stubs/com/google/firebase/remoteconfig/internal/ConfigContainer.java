// Stands in for Firebase Remote Config's config container: the values and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    /** The fetch time of defaults. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);
    public final JSONObject configsJson;
    public final Date fetchTime;

    /**
     * Experiments, personalization and template version are dropped; the real container keeps
     * them.
     */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization,
            long templateVersion) throws JSONException {
        configsJson = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
