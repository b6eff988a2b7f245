/*
 * Pages through a list of video Uris, creating one VideoView per page that starts playing as soon
 * as the page is built. The ViewPager builds and drops pages around the current one, so a
 * neighbouring page can also be playing. destroyItem stops each page before removing it. videoView
 * follows the page the pager reports as primary, so the host screen can control the video in view.
 */
package adapters;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.almetix.privategallery.managefiles.privateLockModule.VideoPlayActivity;

import events.PlayerEventListener;

import java.util.ArrayList;

/**
 * One page per Uri, each a VideoView that starts playing it.
 */
public class VideoPagerAdapter extends PagerAdapter {

    public VideoView videoView;
    private final VideoPlayActivity activity;
    private final ArrayList<Uri> uris;

    public VideoPagerAdapter(VideoPlayActivity activity, ArrayList<Uri> uris, PlayerEventListener listener) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VideoView page = new VideoView(activity);
        page.setVideoURI(uris.get(position));
        page.start();
        container.addView(page);
        return page;
    }

    /**
     * Playback is stopped before the view is removed, so a page that scrolls out of range releases
     * its player.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((VideoView) object).stopPlayback();
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this again as pages settle, which keeps videoView on the page now shown.
        videoView = (VideoView) object;
    }
}
