/*
 * Enables left and right swipes on the contract list with no dragging. Each swipe passes the row's
 * adapter position and the context to the adapter's deleteItem.
 */
package com.zalvevel.movecoordinator.utilities.crew_functions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A swipe left or right removes the row from the ContractAdapter.
 */
public class SwipeToDeleteCallbackPaperWork extends ItemTouchHelper.SimpleCallback {

    private final ContractAdapter mAdapter;
    private final Context context;

    public SwipeToDeleteCallbackPaperWork(ContractAdapter adapter, Context context) {
        // Drag directions 0 turn off drag and drop, so only the two swipe directions act.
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
