// Stands in for Firebase's Task: the outcome of a piece of work. Every executor here runs work at
// once (FirebaseExecutors.DirectExecutor), so a task is finished when it is returned.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;

import java.util.concurrent.Executor;

public class Task {
    public Object result;
    public Exception exception;

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        executor.execute(() -> {
            try {
                Task task = continuation.then(this);
                next.result = task.result;
                next.exception = task.exception;
            } catch (Exception e) {
                next.exception = e;
            }
        });
        return next;
    }

    /** Runs the continuation only if this task succeeded; a failure passes on. */
    public Task onSuccessTask(Executor executor, Continuation continuation) {
        return continueWithTask(executor, task -> task.isSuccessful() ? continuation.then(task) : task);
    }

    /** Tells the listener on the activity's main thread. */
    public void addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // Unlike the real Task, the listener is not removed when the activity stops.
        new Handler(activity.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
