/*
 * Shows a horizontal progress dialog while files are hidden or unhidden. The dialog cannot be
 * cancelled, its maximum is the file count, and its title depends on the direction. show creates
 * the dialog; updateProgress and dismiss only use it, so show must run before either of them.
 */
package progress;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.almetix.privategallery.managefiles.R;

/**
 * A horizontal progress dialog over the files being hidden or unhidden.
 */
public class ProgressTracker {

    public final int total;
    public final boolean unhiding;
    public ProgressDialog dialog;

    public ProgressTracker(int total, boolean unhiding) {
        this.total = total;
        this.unhiding = unhiding;
    }

    public void show(FragmentActivity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(unhiding ? R.string.unhiding_files_title : R.string.hiding_files_title);
        dialog.setMessage("");
        dialog.setMax(total);
        dialog.setCancelable(false);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void updateProgress(int position, String name) {
        // The position starts at zero, so the first of 5 files (position 0) sets the bar to 1 of 5
        // and the last (position 4) sets it to 5.
        dialog.setProgress(position + 1);
        dialog.setMessage(name);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
