/*
 * Updates the rating dialog as the stars change. It stores the value on the screen for
 * RateNowListener, then switches the emoji, title and message between the low set and the high
 * set. The feedback box shows only for low ratings. For example, 3.5 counts as low, while 4 and 5
 * count as high.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.privateLockModule.SettingScreen;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Shows the emoji, title and message for the chosen rating, and the feedback box below HIGH.
 */
public class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    /**
     * The same threshold is used by RateNowListener, so any rating that shows the happy texts is
     * sent to the store.
     */
    public static final float HIGH = 4;

    private final SettingScreen screen;
    private final LinearLayout lay_feedback;
    private final ImageView emoji;
    private final TextView title, message;

    public RatingChangeListener(SettingScreen screen, LinearLayout lay_feedback, ImageView emoji, TextView title, TextView message) {
        this.screen = screen;
        this.lay_feedback = lay_feedback;
        this.emoji = emoji;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Kept on the screen because RateNowListener reads it from there when Rate now is tapped.
        screen.rating = rating;
        boolean low = rating < HIGH;
        emoji.setImageResource(low ? R.drawable.emoji_sad : R.drawable.emoji_happy);
        title.setText(low ? R.string.settings_rate_title_low : R.string.settings_rate_title_high);
        message.setText(low ? R.string.settings_rate_message_low : R.string.settings_rate_message_high);
        lay_feedback.setVisibility(low ? View.VISIBLE : View.GONE);
    }
}
