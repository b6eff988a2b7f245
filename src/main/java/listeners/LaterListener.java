package listeners;

import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;

/**
 * Later control of the rating dialog: closes it, as Close does.
 */
public class LaterListener extends CloseListener {
    /**
     * It inherits onClick, so Later and Close behave the same.
     */
    public LaterListener(SettingScreen screen, Boolean closeFlag) {
        super(screen, closeFlag);
    }
}
