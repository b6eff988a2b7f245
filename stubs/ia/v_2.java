// Stands in for Firebase Remote Config's direct executor: runs work at once on the calling thread.
package ia;

import java.util.concurrent.Executor;

public enum v_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable work) {
        work.run();
    }
}
