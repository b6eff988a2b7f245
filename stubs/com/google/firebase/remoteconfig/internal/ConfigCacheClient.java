// Stands in for Firebase Remote Config's config cache: holds one config container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    public Task put(ConfigContainer container) {
        // Memory only; the real cache also writes to a file.
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task get() {
        return Tasks.forResult(container);
    }
}
