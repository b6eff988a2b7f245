package com.almetix.privategallery.managefiles.ScreenUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that the video pager screen's layout holds.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Only the layout constructor exists; this view is always built from XML.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
