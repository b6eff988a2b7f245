package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;

import butterknife.Unbinder;

import cn.dataSystem.JzvdStd;

import com.almetix.privategallery.managefiles.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind in onCreate relies on this to set videoPlayer before setupPlayer uses it.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity activity, View view) {

        activity.videoPlayer = p2.c_2.a(p2.c_2.b(view, R.id.videoPlayer, "field 'videoPlayer'"), R.id.videoPlayer, "field 'videoPlayer'", JzvdStd.class);
    }

}
