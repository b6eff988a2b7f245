package app.vault;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import data.FileItem;
import progress.ProgressTracker;

import java.util.ArrayList;

/**
 * The unhide sheet's Unhide: closes the sheet and restores the selected files on a worker thread
 * behind a progress tracker.
 */
public class UnhideClickListener implements View.OnClickListener {

    public final PhotoVaultFragment fragment;
    public final BottomSheetDialog dialog;

    public UnhideClickListener(PhotoVaultFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The selection is taken now, before the worker starts.
        ArrayList<FileItem> selected = fragment.getSelectedItems();
        // The tracker's total is the number of selected files; it is kept on the fragment so the
        // runnable can report to it.
        fragment.progressTracker = new ProgressTracker(selected.size(), true);
        fragment.progressTracker.show(fragment.activity);
        // The file work runs off the UI thread.
        new Thread(fragment.new UnhideFilesRunnable(selected)).start();
    }
}
