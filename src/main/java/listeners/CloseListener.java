/*
 * Close button of the rating dialog; it asks the settings screen to dismiss its dialog.
 * LaterListener reuses this same behaviour.
 */
package listeners;

import android.view.View;

import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;

/**
 * Close control of the rating dialog: closes it.
 */
public class CloseListener implements View.OnClickListener {
    private final SettingScreen screen;

    public CloseListener(SettingScreen screen, Boolean closeFlag) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.dismissDialog();
    }
}
