// Stands in for Firebase Remote Config's fetch: keeps the fetched config while it is younger than
// the interval, else fetches. There is no server, so a fetch brings no remote values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchIfCacheExpiredContinuation implements Continuation {
    private final ConfigFetchHandler handler;
    private final long interval;

    /** The headers would go to the server; there is none. */
    public FetchIfCacheExpiredContinuation(ConfigFetchHandler handler, long interval, Map<String, String> headers) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public Task then(Task task) throws Exception {
        ConfigContainer fetched = (ConfigContainer) task.result;
        long now = System.currentTimeMillis();
        if (fetched != null && now - fetched.fetchTime.getTime() < interval * 1000) {
            return task;
        }
        return handler.fetchedConfigsCache.put(new ConfigContainer(new JSONObject(), new Date(now), new JSONArray(), new JSONObject(), 0L));
    }
}
