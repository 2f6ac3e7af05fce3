/*
 * Fills a CircleImageView with solid red, gives it 20 px of bottom padding, lays it out at 100x120
 * and draws it into a bitmap. Pixels inside the circle must be red, while the corners and the
 * padded strip must stay transparent.
 */
package com.sybelix.common.ui.customviews

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleImageViewTest {

    @Test
    fun imageIsDrawnOnlyInsideTheCircle() {
        val view = CircleImageView(RuntimeEnvironment.getApplication())
        view.setImageDrawable(ColorDrawable(Color.RED))
        // The 20 px bottom padding leaves a 100x100 content square at the top. The pixel at
        // (50,105) falls in the padding, so it must stay empty.
        view.setPadding(0, 0, 0, 20)
        val spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        view.measure(spec, View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 120)
        val bitmap = Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(50, 2))
        // (2,2) lies about 68 px from the centre (50,50), and (97,97) about 66 px. Both are inside
        // the content square but outside a circle of radius 50.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(97, 97))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 105))
    }
}
