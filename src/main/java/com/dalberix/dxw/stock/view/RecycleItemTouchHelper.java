package com.dalberix.dxw.stock.view;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.stock.interfaces.ItemTouchHelperCallback;

/**
 * An ItemTouchHelper callback that passes drag and swipe events on to an ItemTouchHelperCallback.
 * Long-press drag and swipe are both disabled here, so a drag has to be started from outside
 * through ItemTouchHelper.startDrag. The flags allow vertical dragging and a swipe toward the end
 * edge.
 */
public class RecycleItemTouchHelper extends ItemTouchHelper.Callback {
    private ItemTouchHelperCallback callback;

    public RecycleItemTouchHelper(ItemTouchHelperCallback callback) {
        this.callback = callback;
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
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // UP and DOWN are drag directions. END is the only swipe direction, used once swiping is
        // started.
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.END);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        callback.onItemDelete(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper the move was not applied, so it does not call
        // onMoved. Position changes reach the rest of the code only through the callback.
        callback.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return false;

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The callback runs before the default cleanup restores the item view.
        callback.clearView(recyclerView, viewHolder);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The callback sees the new action state before the default handling runs.
        callback.onSelectedChanged(viewHolder, actionState);
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public ItemTouchHelperCallback getTouchHelperCallBack() {
        return callback;
    }
}
