package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;

public final class MoreClickListener extends p2.b_2 {

    public final VideoPlayActivity activity;

    public MoreClickListener(VideoPlayActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void a(View v) {
       // Forwards to onViewClicked. Its switch has no iv_more case, so nothing happens.
       activity.onViewClicked(v);
    }

}
