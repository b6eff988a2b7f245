// Stands in for Firebase's executors: the direct executor runs work at once on the calling thread.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public class FirebaseExecutors {

    public enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable work) {
            work.run();
        }
    }
}
