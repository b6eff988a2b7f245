// Stands in for Firebase's Task: the outcome of a piece of work. Every executor here runs work at
// once (ia.v_2), so a task is finished when it is returned.
package y7;

import android.app.Activity;
import android.os.Handler;

import java.util.concurrent.Executor;

public class i_2 {
    public Object result;
    public Exception exception;

    /** Continuation: the next task, made from the finished one. */
    public interface a_2 {
        i_2 a(i_2 task) throws Exception;
    }

    /** Complete listener. */
    public interface b_2 {
        void a(i_2 task);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public i_2 g(Executor executor, a_2 continuation) {
        i_2 next = new i_2();
        executor.execute(() -> {
            try {
                i_2 task = continuation.a(this);
                next.result = task.result;
                next.exception = task.exception;
            } catch (Exception e) {
                next.exception = e;
            }
        });
        return next;
    }

    /** Runs the continuation only if this task succeeded; a failure passes on. */
    public i_2 o(Executor executor, a_2 continuation) {
        return g(executor, task -> task.isSuccessful() ? continuation.a(task) : task);
    }

    /** Tells the listener on the activity's main thread. */
    public void b(Activity activity, b_2 listener) {
        new Handler(activity.getMainLooper()).post(() -> listener.a(this));
    }
}
