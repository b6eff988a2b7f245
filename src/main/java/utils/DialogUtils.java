/*
 * Keeps the current non-cancelable wait dialog in one static field and shows short toasts from a
 * resource or from text. Callers and tests can poll the field for null to learn that the wait is
 * over.
 */
package utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.almetix.privategallery.managefiles.R;

/**
 * One shared "please wait" dialog, and toasts.
 */
public class DialogUtils {

    public static ProgressDialog progressDialog;

    public static void showProgress(Context context) {
        // Dismissing first stops a second call from leaving an earlier dialog open with nothing
        // left to close it.
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.progress_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a repeated dismiss do nothing and marks the wait as
            // finished for anyone polling.
            progressDialog = null;
        }
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
