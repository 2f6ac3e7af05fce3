/*
 * Draws a row of equal square cells with a white star glyph centered in each, filling a cell green
 * when its index is below the rating and gray otherwise. The star count and starting rating come
 * from styled attributes read once at construction. setRating changes the rating only within
 * 0..numStars and triggers a redraw; getRating reads it back.
 */
package com.project.sybelix.ui.home.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.project.sybelix.R.styleable as Styleables

class CustomRatingBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var numStars = 5
    private var rating = 0f

    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val activeSquarePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inSquarePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val ta = context.obtainStyledAttributes(attrs, Styleables.CustomRatingBar)

        // index 0: number of stars, index 1: initial rating
        numStars = ta.getInt(0, 5)
        rating = ta.getFloat(1, 0f)

        // Recycling returns the TypedArray to the pool, so every attribute must be read before
        // this call.
        ta.recycle()

        starPaint.color = Color.WHITE
        activeSquarePaint.color = Color.parseColor("#08a06f")
        inSquarePaint.color = Color.GRAY
    }

    fun getRating(): Float {
        return rating
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
        )
        // Cell width is what remains after the gaps, split evenly: width 300px, 5 stars, 2dp
        // padding at density 2 (4px) gives (300 - 4*4)/5 = 56.8px.
        val starWidth =
            (width.toFloat() - padding * (numStars - 1)) / numStars
        val centerY = height / 2f

        for (i in 0 until numStars) {
            // With the numbers above, cell 1 centers at 56.8 + 28.4 + 4 = 89.2px.
            val centerX = starWidth * i + starWidth / 2f + padding * i // Adjust for gap between squares
            // A fractional rating rounds up visually: rating 2.5 fills cells 0, 1 and 2, since 2 <
            // 2.5.
            val isActive = i < rating

            // Set background color of square container
            val squarePaint = if (isActive) activeSquarePaint else inSquarePaint
            // The square's side equals starWidth whatever the view height, so a view shorter than
            // starWidth has its squares extend past the top and bottom edges.
            val left = centerX - starWidth / 2f
            val top = centerY - starWidth / 2f
            val right = centerX + starWidth / 2f
            val bottom = centerY + starWidth / 2f

            canvas.drawRect(left, top, right, bottom, squarePaint)

            starPaint.textSize = starWidth * 0.8f // Adjust text size for better fit
            val starText = "★"

            val starTextWidth = starPaint.measureText(starText)
            val startX = centerX - starTextWidth / 2
            val fontMetrics = starPaint.fontMetrics
            // Puts the baseline where the glyph's ascent-to-descent span is vertically centered on
            // centerY.
            val startY = centerY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent

            canvas.drawText(starText, startX, startY, starPaint)


        }
    }

    fun setRating(rating: Float) {
        // Out-of-range values are ignored without a redraw, so the previous rating stays.
        if (rating >= 0 && rating <= numStars) {
            this.rating = rating
            invalidate()
        }
    }


}
