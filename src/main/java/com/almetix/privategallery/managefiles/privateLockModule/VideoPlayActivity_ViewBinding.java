package com.almetix.privategallery.managefiles.privateLockModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.almetix.privategallery.managefiles.R;
import com.almetix.privategallery.managefiles.ScreenUI.CustomViewPager;

public class VideoPlayActivity_ViewBinding implements Unbinder {

    public View ivBack;
    public View ivMore;

    /**
     * Sets txtTitle and viewPager on the activity. Clicks on iv_back and iv_more both go to
     * onViewClicked with the clicked view.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity activity, View view) {

        View clickView = p2.c_2.b(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        ImageView backIcon = p2.c_2.a(clickView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBack = clickView;
        clickView.setOnClickListener(new BackClickListener(activity));
        activity.txtTitle = p2.c_2.a(p2.c_2.b(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        clickView = p2.c_2.b(view, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        ImageView moreIcon = p2.c_2.a(clickView, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.ivMore = clickView;
        clickView.setOnClickListener(new MoreClickListener(activity));
        // onCreate reads viewPager right after ButterKnife.bind, so it must be assigned here.
        activity.viewPager = p2.c_2.a(p2.c_2.b(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    }

}
