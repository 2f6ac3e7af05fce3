/*
 * Draws a rounded coloured background with a delete icon behind a RecyclerView row while it is
 * swiped left, and leaves the swipe action itself to subclasses. The icon, its size, the colour
 * and the clearing paint are built once in init and reused on every onChildDraw call.
 * getMovementFlags decides for each holder whether it may be swiped at all.
 */
package com.sybelix.common.ui.activities.notification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.res2.DrawableResources

/**
 * The constructor flags allow no drag directions and only LEFT swipes, and subclasses supply
 * onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon: Drawable = ContextCompat.getDrawable(context, DrawableResources.icon_notification_delete_)!!
    private val iconWidth: Int
    private val iconHeight: Int
    private val backgroundColor: Int
    private val clearPaint: Paint

    init {
        iconWidth = deleteIcon.getIntrinsicWidth()
        iconHeight = deleteIcon.getIntrinsicHeight()
        backgroundColor = Color.parseColor("#FF9494")
        // CLEAR transfer mode erases pixels instead of painting them, and it is used to wipe the
        // drawing once a swipe is cancelled.
        clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Dragging is turned off by the constructor flags, so this callback never accepts a move.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // A swipe counts as cancelled when the row is back at rest and no finger is down. Then
        // only the strip from right plus dX to right is cleared, and no background or icon is
        // drawn.
        val isCanceled = dX == 0F && !isCurrentlyActive

        if (isCanceled) {
            c.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        val bgRadius = 30f
        // The background covers the whole row, not only the strip that the swipe reveals.
        val bgRect = Rect(
            itemView.left,
            itemView.top,
            itemView.right,
            itemView.bottom
        )

        var paintDrawable = PaintDrawable(backgroundColor)
        paintDrawable.setCornerRadii(floatArrayOf(bgRadius, bgRadius, bgRadius, bgRadius, bgRadius, bgRadius, bgRadius, bgRadius))
        paintDrawable.setBounds(bgRect.left, bgRect.top, bgRect.right, bgRect.bottom)
        paintDrawable.draw(c)

        // The icon is centred vertically and set in from the right edge by the same gap. With
        // itemHeight 120 and iconHeight 48 the gap is 36, so the icon's top is top+36 and its
        // right edge is right-36.
        val deleteIconTop = itemView.top + (itemHeight - iconHeight) / 2
        val deleteIconMargin = (itemHeight - iconHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - iconWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + iconHeight

        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteIcon.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 flags stops the holder at adapter position 10 from being swiped, and every
        // other holder gets the LEFT flag from the constructor.
        if (viewHolder.adapterPosition == 10){
            return 0
        }
        return super.getMovementFlags(recyclerView, viewHolder)
    }
    
}
