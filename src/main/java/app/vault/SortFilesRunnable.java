package app.vault;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

import data.FileItem;
import utils.DialogUtils;

/**
 * Sorts the fragment's list in place by a sort code (0 name asc, 1 name desc, 2 size asc, 3 size
 * desc, 4 date asc, 5 date desc; others leave the order), then refreshes it on the UI thread.
 */
public class SortFilesRunnable implements Runnable {

    public final PhotoVaultFragment fragment;
    public final int type;

    public SortFilesRunnable(PhotoVaultFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        // Codes outside 0..5 skip the sort but still refresh and dismiss the progress.
        if (type >= 0 && type <= 5)
            Collections.sort(fragment.fileItems, new Comparator<FileItem>() {
                @Override
                public int compare(FileItem a, FileItem b) {
                    int result;
                    if (type < 2)
                        result = a.displayName.compareToIgnoreCase(b.displayName);
                    else if (type < 4)
                        result = Long.compare(a.fileSize, b.fileSize);
                    else
                        result = Long.compare(new File(a.newPath).lastModified(), new File(b.newPath).lastModified());
                    // Even codes keep the order, odd codes reverse it; e.g. 3 is size, largest
                    // first.
                    return type % 2 == 0 ? result : -result;
                }
            });
        // The refresh must run on the UI thread, and after the sort, since the adapter shows this
        // same list.
        fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.fileAdapter.notifyDataSetChanged();
                DialogUtils.dismissProgress();
            }
        });
    }
}
