// Stands in for Firebase Remote Config's activation: puts the fetched values over the active
// config; the task's result says whether there was a fetched config to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivateContinuation implements Continuation {
    private final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task then(Task task) throws Exception {
        ConfigContainer fetched = (ConfigContainer) config.fetchHandler.fetchedConfigsCache.get().result;
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer active = (ConfigContainer) config.defaultConfigsCache.get().result;
        JSONObject values = new JSONObject(active == null ? "{}" : active.configsJson.toString());
        for (Iterator<String> keys = fetched.configsJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, fetched.configsJson.get(key));
        }
        // Writes the merged values into the defaults cache; Firebase keeps activated values in
        // their own cache, separate from defaults.
        config.defaultConfigsCache.put(new ConfigContainer(values, fetched.fetchTime, new JSONArray(), new JSONObject(), 0L));
        return Tasks.forResult(true);
    }
}
