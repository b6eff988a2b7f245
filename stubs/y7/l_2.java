// Stands in for Firebase's Tasks: makes tasks from work or from a value.
package y7;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class l_2 {
    public static i_2 c(Callable<?> work, Executor executor) {
        i_2 task = new i_2();
        executor.execute(() -> {
            try {
                task.result = work.call();
            } catch (Exception e) {
                task.exception = e;
            }
        });
        return task;
    }

    public static i_2 e(Object value) {
        i_2 task = new i_2();
        task.result = value;
        return task;
    }
}
