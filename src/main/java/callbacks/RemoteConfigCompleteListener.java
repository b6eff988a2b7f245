/*
 * Completion callback for a remote config fetch-and-activate task. It only logs the outcome: a
 * debug line on success, or a warning carrying the task's exception on failure.
 */
package callbacks;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Logs whether the remote config fetch and activation succeeded. */
public class RemoteConfigCompleteListener implements OnCompleteListener {

    public RemoteConfigCompleteListener(Activity activity, FirebaseRemoteConfig config) {
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Fetch and activate succeeded, config updated: " + task.result);
        } else {
            Log.w("RemoteConfig", "Fetch and activate failed", task.exception);
        }
    }
}
