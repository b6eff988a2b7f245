/*
 * Binds VideoPlayerActivity.videoPlayer to the required JzvdStd view by id and clears it in
 * unbind. A missing or mistyped view throws during binding, and a second unbind throws.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dataSystem.JzvdStd;

import com.almetix.privategallery.managefiles.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {

    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity activity, View view) {
        this.target = activity;

        activity.videoPlayer = Utils.castView(Utils.findRequiredView(view, R.id.videoPlayer, "field 'videoPlayer'"), R.id.videoPlayer, "field 'videoPlayer'", JzvdStd.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // target is cleared first, so repeat calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }

}
