package app.vault;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * The trash box of the delete sheet: the warning shows while this box or the other is ticked.
 */
public class TrashCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PhotoVaultFragment fragment;
    public final LinearLayout careful;
    public final CheckBox other;

    public TrashCheckListener(PhotoVaultFragment fragment, LinearLayout careful, CheckBox other) {
        this.fragment = fragment;
        this.careful = careful;
        this.other = other;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The other box's current state is read, so unticking one keeps the warning while the
        // other is ticked.
        careful.setVisibility(isChecked || other.isChecked() ? View.VISIBLE : View.GONE);
    }
}
