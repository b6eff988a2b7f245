/*
 * Checks two video screens under Robolectric. The pager screen is built from an intent carrying a
 * file path and a position. The player screen is fed a playlist through the default EventBus.
 * Pager checks read the activity's view pager, adapter and title as pages change. Player checks
 * swap in a recording media interface so lifecycle calls made through the ActivityController can
 * be seen, then read the playback positions saved by the time the activity is destroyed.
 */
package com.almetix.privategallery.managefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.almetix.privategallery.managefiles.privateLockModule.VideoPlayActivity;
import com.almetix.privategallery.managefiles.privateLockModule.VideoPlayerActivity;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import events.PlayerEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /** The pager screen shows the file, follows the pages, back closes it. */
    @Test
    public void pagerScreen() {
        // The screen reads the file from "filepath" and the starting page from "pos".
        Intent intent = new Intent().putExtra("filepath", "/v/a.mp4").putExtra("pos", 0);
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // Runs work posted during setup before the pager is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(a.findViewById(R.id.view_pager), a.viewPager);
        assertEquals("a.mp4", a.txtTitle.getText().toString());
        // The first page's child is the adapter's video view, which holds the path as its URI.
        assertSame(a.viewPager.getChildAt(0), a.adapter.videoView);
        assertEquals("/v/a.mp4", shadowOf(a.adapter.videoView).getVideoURIString());
        // START means playback was requested on the video view.
        assertEquals(ShadowVideoView.START, shadowOf(a.adapter.videoView).getCurrentVideoState());

        // Adding a path and notifying the adapter creates page 1. Moving to it must update both
        // position and the title to the new file name.
        a.filePaths.add(Uri.parse("/v/b.mp4"));
        a.adapter.notifyDataSetChanged();
        a.viewPager.setCurrentItem(1);
        assertEquals(1, a.position);
        assertEquals("b.mp4", a.txtTitle.getText().toString());

        // The more button must leave the screen open. Idling runs anything it posted before back
        // is clicked.
        a.findViewById(R.id.iv_more).performClick();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** The posted playlist plays the chosen video; pause, resume and close reach the player. */
    @Test
    public void playerTakesPlaylist() {
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class).setup();
        VideoPlayerActivity a = c.get();
        ArrayList<String> list = new ArrayList<>(Arrays.asList("/v/a.mp4", "/v/b.mp4"));
        // The asserts come straight after post, so the activity must have handled the event before
        // post returns.
        EventBus.getDefault().post(new PlayerEvent(1, list));
        assertEquals(1, a.currentIndex);
        // videoList is static, so the list is shared by every player instance and stays set
        // between tests.
        assertEquals(list, VideoPlayerActivity.videoList);
        assertEquals("/v/b.mp4", a.videoPlayer.jzDataSource.getCurrentUrl());
        assertEquals("b.mp4", a.videoPlayer.jzDataSource.title);
        // No surface under Robolectric: the player waits in preparing, as the phone's part is missing.
        assertEquals(Jzvd.STATE_PREPARING, a.videoPlayer.state);

        StringBuilder calls = new StringBuilder();
        // The recorder appends 'p' on pause and 's' on start, and reports a fixed position of 4200
        // ms, so saved positions can be checked.
        a.videoPlayer.mediaInterface = new JZMediaSystem(a.videoPlayer) {
            @Override public void pause() { calls.append('p'); }
            @Override public void start() { calls.append('s'); }
            @Override public long getCurrentPosition() { return 4200; }
        };
        // One pause and one resume must reach the player in that order: "ps".
        c.pause().resume();
        assertEquals("ps", calls.toString());
        c.pause().stop().destroy();
        // Stopping and destroying saves the reported position under the current video's URL, here
        // "/v/b.mp4".
        assertEquals(Integer.valueOf(4200), a.playbackPositions.get("/v/b.mp4"));
    }

    @Test
    public void indexPastListPlaysNothing() {
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class).setup();
        // Index 1 in a one-item list: no data source is set, and the empty position map afterwards
        // shows nothing was saved.
        EventBus.getDefault().post(new PlayerEvent(1, new ArrayList<>(Arrays.asList("/v/a.mp4"))));
        assertNull(c.get().videoPlayer.jzDataSource);
        c.pause().stop().destroy();
        assertTrue(c.get().playbackPositions.isEmpty());
    }
}
