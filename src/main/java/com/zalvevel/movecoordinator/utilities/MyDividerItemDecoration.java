/*
 * Gives every RecyclerView item the same padding on all four sides.
 */
package com.zalvevel.movecoordinator.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offsets are in pixels. Neighbours add their margins, so space 8 gives a 16 px gap between
     * items and 8 px at the outer edges.
     */
    private  int space;

    public MyDividerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // base space between all elements
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
