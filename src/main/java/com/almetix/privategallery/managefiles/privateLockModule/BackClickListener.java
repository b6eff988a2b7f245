/*
 * Forwards clicks on the video screen's back button to VideoPlayActivity.onViewClicked. The
 * butterknife base class drops clicks that come in rapid succession before doClick runs.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {

    public final VideoPlayActivity activity;

    public BackClickListener(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
       activity.onViewClicked(v);
    }

}
