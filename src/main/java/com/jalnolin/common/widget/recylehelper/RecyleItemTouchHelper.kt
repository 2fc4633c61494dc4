/*
 * Plugs into ItemTouchHelper. getMovementFlags tells which drag and swipe directions a row
 * accepts, and onMove and onSwiped pass the adapter positions on to helper, which changes the
 * data. canDrag and canSwipe turn both the flags and the gestures themselves on or off.
 */
package com.jalnolin.common.widget.recylehelper

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

/**
 * Lets the user reorder rows by long-press dragging (canDrag) and remove them by swiping
 * (canSwipe); the adapter applies each change.
 */
class RecyleItemTouchHelper(private val helper: IRecyleItemTouchHelper, private val canDrag: Boolean, private val canSwipe: Boolean) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A grid can move rows in four directions; any other layout manager only up and down.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager)
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        // A disabled gesture gets no directions; for example, canSwipe false gives swipe flags of
        // 0.
        return makeMovementFlags(if (canDrag) dragFlags else 0, if (canSwipe) swipeFlags else 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the move took place. The rows only swap on screen
        // if the helper's adapter reports the move.
        helper.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is passed on as is, and the helper is to remove that row.
        helper.onItemDissmiss(viewHolder.adapterPosition)
    }

    override fun isLongPressDragEnabled(): Boolean = canDrag

    override fun isItemViewSwipeEnabled(): Boolean = canSwipe
}
