/*
 * Shows one video, passed by path, in a pager with a title bar and back button. onCreate requests
 * portrait and binds views through butterknife. It wraps the intent's "filepath" extra as the only
 * entry of filePaths and builds a VideoPagerAdapter that also gets this activity as its player
 * event listener; the pager starts at the "pos" extra. onResume seeks the adapter's current
 * VideoView.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.ScreenUI.CustomViewPager;

import base.HostActivity;

import listeners.PagerChangeListener;

import java.io.File;
import java.util.ArrayList;

import events.PlayerEventListener;

import adapters.VideoPagerAdapter;

public class VideoPlayActivity extends HostActivity implements PlayerEventListener {

    @BindView(R.id.view_pager)
    public CustomViewPager viewPager;
    @BindView(R.id.txt_title)
    public TextView txtTitle;

    public VideoPagerAdapter adapter;

    private Handler mHandler = new Handler();
    public int position = -1;
    public ArrayList<Uri> filePaths = new ArrayList<>();
    /**
     * This instance's toolbar.
     */
    public RelativeLayout toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //noinspection AndroidLintSourceLockedOrientationActivity
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_video_play);
        // Must run after setContentView, because binding finds viewPager, txtTitle and the back
        // and more buttons in the content view and throws if any is missing.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);

        Intent intent = getIntent();
        filePaths.add(Uri.parse(getIntent().getStringExtra("filepath")));

        if (intent != null) {
            // Defaults to 0 when the extra is absent. filePaths holds one entry, so only 0 indexes
            // it; any other value makes filePaths.get throw, and the catch below prints that
            // exception.
            position = intent.getIntExtra("pos", 0);

            try {
                adapter = new VideoPagerAdapter(VideoPlayActivity.this, filePaths, VideoPlayActivity.this);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(position);
                viewPager.setOffscreenPageLimit(0);
                viewPager.setOnPageChangeListener(new PagerChangeListener(this));
                // The title is the last path segment of the Uri; for example, a path ending in
                // /videos/clip.mp4 shows clip.mp4.
                txtTitle.setText(new File(filePaths.get(position).getPath()).getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != adapter) {
            VideoView activePlayer = adapter.videoView;
            if (null != activePlayer) {
                // seekTo takes milliseconds, so resuming moves the active video to 1 ms from its
                // start.
                activePlayer.seekTo(1);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
