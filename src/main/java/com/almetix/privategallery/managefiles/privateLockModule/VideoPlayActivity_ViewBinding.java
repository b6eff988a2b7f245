/*
 * Connects VideoPlayActivity's views and clicks in the shape butterknife expects for a binding
 * class. The constructor looks up each required view by id and assigns txtTitle and viewPager on
 * the activity. It routes back and more clicks through debounced listeners to onViewClicked.
 * unbind reverses this.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.ScreenUI.CustomViewPager;

public class VideoPlayActivity_ViewBinding implements Unbinder {

    public View ivBack;
    public View ivMore;
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity activity, View view) {
        this.target = activity;

        // findRequiredView throws, with this description in its message, if the id is absent from
        // the view.
        View clickView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        this.ivBack = clickView;
        clickView.setOnClickListener(new BackClickListener(activity));
        activity.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        this.ivMore = clickView;
        clickView.setOnClickListener(new MoreClickListener(activity));
        activity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.viewPager = null;

        // Removing the listeners drops their references to the activity.
        ivBack.setOnClickListener(null);
        ivBack = null;
        ivMore.setOnClickListener(null);
        ivMore = null;
    }

}
