package app.vault;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The cloud box of the delete sheet: the same rule as TrashCheckListener, seen from this box.
 */
public class CloudCheckListener extends TrashCheckListener {

    /**
     * chk_trash is the other box; the warning shows while either is ticked.
     */
    public CloudCheckListener(PhotoVaultFragment fragment, LinearLayout careful, CheckBox chk_trash) {
        super(fragment, careful, chk_trash);
    }
}
