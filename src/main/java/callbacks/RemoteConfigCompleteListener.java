package callbacks;

import android.app.Activity;
import android.util.Log;

import db.j_2;
import y7.i_2;

/** Logs whether the remote config fetch and activation succeeded. */
public class RemoteConfigCompleteListener implements i_2.b_2 {

    public RemoteConfigCompleteListener(Activity activity, j_2 config) {
    }

    @Override
    public void a(i_2 task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Fetch and activate succeeded, config updated: " + task.result);
        } else {
            Log.w("RemoteConfig", "Fetch and activate failed", task.exception);
        }
    }
}
