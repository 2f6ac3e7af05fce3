/*
 * Gives ViewPager2 pages a stacked carousel effect that depends on each page's position relative
 * to the current one.
 */
package ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CarouselPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Elevation falls with distance, so the centred page at position 0 is drawn above its
        // neighbours.
        ViewCompat.setElevation(page, -abs(position))
        val baseScale = 0.14f
        val scale = -baseScale * position + 1f
        val baseAlpha = 0.3f
        val alpha = -baseAlpha * position + 1f
        when {
            // Pages on the left keep full size and fade with distance, so position -0.5 gives
            // alpha 0.5.
            position <= 0 -> {
                page.translationX = 0f
                page.translationY = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = 1f + position
            }
            // Pages up to one step to the right shrink, fade and slide back under the current
            // page, so position 0.5 gives scale 0.93 and alpha 0.85.
            position <= 1 -> {
                page.scaleX = scale
                page.scaleY = scale
                page.translationX = -(page.width / 1.005f) * position
                page.translationY = (page.height / 10f) * position
                page.alpha = alpha
            }
            else -> {
                page.translationX = 0f
                page.translationY = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = 1f
            }
        }
    }

}
