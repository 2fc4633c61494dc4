package com.jalnolin.plugin.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalnolin.plugin.TransferEntriesAdapter;

import java.util.Collections;

/**
 * Lets the user reorder the plugin tiles by dragging (a long press starts the drag); the add tile
 * at the end stays put. When a tile is dropped the new order is sent to the server.
 */
public class DragMoveCallback extends ItemTouchHelper.Callback {
    private final TransferEntriesAdapter mAdapter;
    private boolean mMoved;

    public DragMoveCallback(TransferEntriesAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() >= mAdapter.getData().size()) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (to >= mAdapter.getData().size()) {
            return false;
        }
        Collections.swap(mAdapter.getData(), from, to);
        mAdapter.notifyItemMoved(from, to);
        mMoved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (mMoved) {
            mMoved = false;
            mAdapter.changeOrderPosition();
        }
    }
}
