package app.pager

import android.graphics.Bitmap
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.imagecache.BitmapMemoryStore
import app.imagecache.BitmapValue
import coil.memory.MemoryCache
import kotlin.math.abs
import kotlin.math.max

/**
 * This page transformer scales pages according to how centered on the screen they are.
 * Only transforms pages which are currently considered "neighbors" of the active page.
 * Neighbors are defined here as pages which are currently at least partially visible onscreen.
 * Also acts as a memory store that keeps nothing.
 */
class ZoomPageTransformer : ViewPager.PageTransformer, BitmapMemoryStore {
    /**
     * Lookups always miss and stores and trims do nothing, so every bitmap handed to this store is
     * dropped.
     */
    override fun get(key: MemoryCache.Key): BitmapValue? = null
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, byteCount: Int) {}
    override fun trimMemory(level: Int) {}

    /**
     * Position is the page's offset from the centered slot in page widths: 0 is centered, -1 is
     * one full page left, 1 is one full page right. Pages beyond that range are only hidden, and
     * their scale and translation are left as they were.
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when {

            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0F
            }

            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                // Shrinking around the center leaves a gap on each side; shifting by these margins
                // pulls the shrunken page back toward its neighbor. For a 1000x2000 page at factor
                // 0.85, horzMargin = 75 and vertMargin = 150, so translationX = 75 - 75 = 0.
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                when {
                    position < 0 -> {
                        view.translationX = horzMargin - vertMargin / 2
                    }
                    else -> view.translationX = -horzMargin + vertMargin / 2
                }
                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Fade the page relative to its size.
                view.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0F
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
