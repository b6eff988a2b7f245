/*
 * Gives every list item a bottom offset of 4dp, converted to pixels once when the decoration is
 * built.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a small gap (4dp) below each row of a list.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public ItemSpacingDecoration(Context context) {
        // Rounds dp to whole pixels: at density 2.75, 4 × 2.75 = 11 px, and at density 1.5 the
        // result is 6 px.
        space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge gets space, so this decoration adds no gap at the sides or the top.
        outRect.bottom = space;
    }
}
