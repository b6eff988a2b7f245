// Stands in for Firebase Remote Config's continuation that finishes with no value (after storing
// the defaults, and after a fetch).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class NullResultContinuation implements Continuation {
    @Override
    public Task then(Task task) {
        return Tasks.forResult(null);
    }
}
