/*
 * Enables left and right swipes on the crew list with no dragging. Each swipe passes the row's
 * adapter position and the context to the adapter's deleteItem.
 */
package com.zalvevel.movecoordinator.utilities.crew_functions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A swipe left or right removes the row from the CrewAdapter.
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final CrewAdapter mAdapter;
    private final Context context;

    public SwipeToDeleteCallback(CrewAdapter adapter, Context context) {
        // Drag directions 0 turn off drag and drop; onMove returning false agrees with that.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.mAdapter = adapter;
        this.context = context;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION if the row is already leaving the
        // adapter.
        mAdapter.deleteItem(viewHolder.getAdapterPosition(), context);
    }
}
