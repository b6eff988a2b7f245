// Stand-in for the willy ratingbar library's base bar: a row of five tappable stars.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private OnRatingChangeListener listener;
    private final int size;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = (int) (36 * getResources().getDisplayMetrics().density);
        // Always makes five stars and reads no star count from attributes, unlike the library,
        // whose star count is configurable.
        for (int i = 0; i < 5; i++) {
            final int n = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    fill(n);
                    if (listener != null) {
                        listener.onRatingChange(BaseRatingBar.this, n, true);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        fill(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void fill(int rating) {
        for (int i = 0; i < 5; i++) {
            ShapeDrawable d = new ShapeDrawable(new OvalShape());
            d.getPaint().setColor(i < rating ? 0xFFFFB300 : 0xFFD0D0D0);
            d.setIntrinsicWidth(size);
            d.setIntrinsicHeight(size);
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
    }
}
