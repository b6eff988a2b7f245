/*
 * Sets up an activity's window and reports whether the app has storage access. From Android 11 on,
 * storage access means all-files access. Before Android 11 it means that both the read and the
 * write storage permissions are granted.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.almetix.privategallery.managefiles.R;

public class AppUtils {
    /** The storage permissions the vault needs before Android 11. */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Window set-up that must come before setContentView. */
    public static void prepareActivity(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colors the status bar with the app color resource, so every screen that calls this gets
        // the same bar.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.appColor));
    }

    public static boolean hasPermissions(Context context) {
        // From Android 11 (R) the legacy permissions are not checked at all, and only the
        // all-files access flag decides the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        // A single ungranted permission returns false at once, and true needs both permissions to
        // be granted.
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
