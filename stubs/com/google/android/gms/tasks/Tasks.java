// Stands in for Firebase's Tasks: makes tasks from work or from a value.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {
    public static Task call(Executor executor, Callable<?> work) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.result = work.call();
            } catch (Exception e) {
                task.exception = e;
            }
        });
        return task;
    }

    public static Task forResult(Object value) {
        Task task = new Task();
        task.result = value;
        return task;
    }
}
