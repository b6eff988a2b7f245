/*
 * Plays videos from a path list in a full-screen JzvdStd player, driven by PlayerEvent messages on
 * the default EventBus. onCreate empties the static videoList, so the first setupPlayer call plays
 * nothing. Each later event replaces the list and index and calls setupPlayer again, which starts
 * the selected entry. The lifecycle callbacks pause and restart the player's media interface, and
 * onDestroy unregisters from the bus and stores the current position for the playing path.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dataSystem.JzvdStd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.almetix.privategallery.managefiles.R;

import base.HostActivity;

import events.PlayerEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerActivity extends HostActivity {

    /**
     * Keyed by video path and filled in onDestroy with the player's current position, cast to int.
     */
    public HashMap<String, Integer> playbackPositions = new HashMap<>();

    /**
     * Static, so it outlives a single activity instance; onCreate replaces it with an empty list.
     */
    public static ArrayList<String> videoList;

    @BindView(R.id.videoPlayer)
    public JzvdStd videoPlayer;
    public int currentIndex;
    public boolean firstLaunch = true;
    public boolean paused = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(VideoPlayerActivity.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoList = new ArrayList<String>();
        firstLaunch = false;
        currentIndex = 0;


        setupPlayer();
        // Registered after setupPlayer, so events are delivered only once the player has been set
        // up. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies full screen on each focus change, in addition to the call in onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            if (videoPlayer.mediaInterface != null)
                videoPlayer.mediaInterface.pause();
            videoPlayer.updateStartImage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (videoPlayer != null) {
            // The index check skips the save when the list is empty, for example when no event
            // arrived and currentIndex 0 equals size 0.
            if (currentIndex < videoList.size())
                playbackPositions.put(videoList.get(currentIndex), (int) videoPlayer.getCurrentDuration());
            if (videoPlayer.mediaInterface != null)
                videoPlayer.mediaInterface.pause();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            if (videoPlayer.mediaInterface != null)
                videoPlayer.mediaInterface.start();
            videoPlayer.updateStartImage();
        }

    }

    /**
     * MAIN thread mode makes EventBus call this on the UI thread, so the player calls run there
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvent event) {
        Log.e("call", "callll");
        // The index and list come from static fields of PlayerEvent, not from the event object
        // passed in.
        currentIndex = PlayerEvent.position;
        videoList.clear();
        videoList.addAll(PlayerEvent.list);
        setupPlayer();
    }

    public void setupPlayer() {
        Log.e("VideoList-===count", String.valueOf(videoList.size()));

        playCurrent();

        videoPlayer.setOnVideoCompleteListener(new JzvdStd.OnVideoCompleteListener() {
        });


    }

    public void playCurrent() {

        // Plays nothing when currentIndex is past the end, such as index 0 with an empty list.
        if (videoList.size() > currentIndex) {
            // Read before setUp. The delayed task skips -1, so any other value, for example 12000,
            // is written back 500 ms later.
            int savedPosition = videoPlayer.seekToManulPosition;
            String url = videoList.get(currentIndex);
            String title = new File(videoList.get(currentIndex)).getName();
            videoPlayer.setUp(new JZDataSource(url, title), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
            videoPlayer.startVideo();

            videoPlayer.setSeekTo(0);
            // put the value read before setup back once the player has started
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (savedPosition != -1) videoPlayer.seekToManulPosition = savedPosition;

                }
            }, 500);

        }
    }

    public void pickRandomIndex() {
        Random rand = new Random();
        // nextInt(size) yields 0 to size-1, for example 0 to 4 for five videos; an empty list
        // makes it throw IllegalArgumentException.
        currentIndex = rand.nextInt(videoList.size());
    }


}
