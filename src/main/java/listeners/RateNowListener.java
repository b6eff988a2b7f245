/*
 * Rate-now button of the rating dialog, acting on the value that RatingChangeListener stored on
 * the screen. A rating of 0 means no star was picked, so it shows a hint and keeps the dialog
 * open. HIGH (4) or above goes to the store. Anything lower opens a mail chooser with the typed
 * feedback and records the feedback on the screen.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;

/**
 * Rate now: a high rating goes to the store, a low one sends the typed feedback by e-mail.
 */
public class RateNowListener implements View.OnClickListener {
    private final SettingScreen screen;
    private final EditText feedback;

    public RateNowListener(SettingScreen screen, EditText feedback) {
        this.screen = screen;
        this.feedback = feedback;
    }

    @Override
    public void onClick(View v) {
        if (screen.rating == 0) {
            Toast.makeText(screen, R.string.settings_pick_star, Toast.LENGTH_SHORT).show();
            // Returning before dismissDialog leaves the dialog open so a star can still be picked.
            return;
        }
        if (screen.rating >= RatingChangeListener.HIGH) {
            screen.rateOnStore(screen);
        } else {
            String text = feedback.getText().toString();
            // A mailto: address limits the choice to e-mail apps and leaves the recipient for the
            // user to fill in.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_SUBJECT, screen.getString(R.string.settings_feedback_subject, screen.getString(R.string.app_name)));
            mail.putExtra(Intent.EXTRA_TEXT, text);
            screen.startActivity(Intent.createChooser(mail, null));
            // These are set once the chooser opens, not when a mail is actually sent.
            screen.feedbackSent = true;
            screen.message = text;
        }
        // Reached from both non-zero branches, so the dialog closes after either the store or the
        // mail path.
        screen.dismissDialog();
    }
}
