/*
 * Passes drag gestures on the life-index list to an IItemTouchHelperAdapter and to row holders
 * that implement IItemTouchHelperViewHolder. onMove gives the two adapter positions to the
 * adapter. onSelectedChanged marks a holder as selected when a drag starts. clearView resets the
 * holder and then tells the adapter the gesture is over. Only up and down are allowed, and swiping
 * is switched off.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.IItemTouchHelperAdapter;

/**
 * Up/down drag of the life-index rows. Drags are started by the row's handle (startDrag), not by a
 * long press; moves, swipes and the end of a drag go to the adapter.
 */
public class LifeItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final IItemTouchHelperAdapter mAdapter;

    public LifeItemTouchHelperCallback(IItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // The positions go to the adapter unchecked, and the adapter's answer tells
        // ItemTouchHelper whether the row moved.
        return mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // A holder is told it is selected only while a drag is active, meaning any state but idle;
        // the idle call that follows a release is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof IItemTouchHelperViewHolder) {
            ((IItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof IItemTouchHelperViewHolder) {
            ((IItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
        // The holder is reset first, so the adapter hears about the end of the gesture last.
        mAdapter.onItemClear();
    }
}
