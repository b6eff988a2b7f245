/*
 * Forwards debounced clicks on the more button to VideoPlayActivity.onViewClicked, which branches
 * on the clicked view's id.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MoreClickListener extends DebouncingOnClickListener {

    public final VideoPlayActivity activity;

    public MoreClickListener(VideoPlayActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
       activity.onViewClicked(v);
    }

}
