package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;

public final class BackClickListener extends p2.b_2 {

    public final VideoPlayActivity activity;

    public BackClickListener(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Forwards the clicked view to onViewClicked, which switches on its id.
     */
    @Override
    public void a(View v) {
       activity.onViewClicked(v);
    }

}
