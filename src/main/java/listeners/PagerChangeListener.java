/*
 * When the pager settles on a page, this records the page index in the activity's position and
 * shows that entry's file name as the title.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

import com.almetix.privategallery.managefiles.privateLockModule.VideoPlayActivity;

import java.io.File;

/**
 * Keeps the video screen's position and title on the selected page.
 */
public class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final VideoPlayActivity activity;

    public PagerChangeListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        // getName keeps only the last path segment, so a path ending in "/movies/clip.mp4" shows
        // as "clip.mp4".
        activity.txtTitle.setText(new File(activity.filePaths.get(position).getPath()).getName());
    }
}
