/*
 * Listens for ViewPager page changes and handles them by mode. In mode 0, selecting a page stores
 * the position on the ImageSlider, resets every view in its g list to drawable A, then gives the
 * selected view drawable z. In any other mode, only scroll progress is passed on. The target is
 * cast in each callback, so its type must match the mode.
 */
package image.slider

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.denzcoskun.imageslider.ImageSlider
import pager.PageScrollCallback

// Mode 0 updates the dots of an ImageSlider; any other mode forwards scroll offsets to a PageScrollCallback.
class SliderPageListener(val target: Any, val mode: Int) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                // A target that is not an ImageSlider throws a ClassCastException here.
                val slider = target as ImageSlider
                slider.p = position
                val count = slider.g?.size ?: 0
                for (i in 0..<count) {
                    val imageView = slider.g?.get(i)!!
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            slider.context,
                            slider.A
                        )
                    )
                }
                // This runs after the loop so that only the selected entry keeps z; position must
                // be a valid index into g.
                val imageView = slider.g?.get(position)!!
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        slider.context,
                        slider.z
                    )
                )
            }
            else -> {}
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Mode 0 ignores scrolling; other modes pass offset before position, the reverse of this
     * callback's argument order.
     */
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        when (mode) {
            0 -> {}
            else -> (target as PageScrollCallback).onScroll(offset, position)
        }
    }
}
