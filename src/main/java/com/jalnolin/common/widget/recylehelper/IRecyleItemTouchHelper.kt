package com.jalnolin.common.widget.recylehelper

/**
 * What an adapter does when RecyleItemTouchHelper drags a row to another place or swipes it away.
 */
interface IRecyleItemTouchHelper {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDissmiss(position: Int)
}
