/*
 * Confirm button of the delete sheet. It dismisses the sheet, then starts the fragment's
 * DeleteFilesTask with the two boxes' states as they are at the moment of the tap.
 */
package app.vault;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The delete sheet's Delete: closes the sheet and deletes the selection as the two boxes say.
 */
public class DeleteClickListener implements View.OnClickListener {

    public final PhotoVaultFragment fragment;
    public final CheckBox chk_trash, chk_cloud;
    public final BottomSheetDialog dialog;

    public DeleteClickListener(PhotoVaultFragment fragment, CheckBox chk_trash, CheckBox chk_cloud, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.chk_trash = chk_trash;
        this.chk_cloud = chk_cloud;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // DeleteFilesTask is an inner class of the fragment, so it is created through that
        // instance. The cloud flag comes before the trash flag here.
        fragment.new DeleteFilesTask(fragment.activity, chk_cloud.isChecked(), chk_trash.isChecked()).execute();
    }
}
