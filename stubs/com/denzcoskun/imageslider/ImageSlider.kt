// Stand-in for the image slider view (com.denzcoskun:ImageSlideshow, served by no registry here): a
// ViewPager with a row of dots. Members keep the short names that the app's callers use.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.denzcoskun.imageslider.models.SlideModel

class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /** The pager that shows the slides. */
    var c: ViewPager? = ViewPager(context).also { addView(it) }
    /** One dot per slide. */
    var g: Array<ImageView?>? = null
    /** The page shown now. */
    var p = 0
    /** The number of slides. */
    var r = 0
    /** Drawable of the selected dot. */
    var z = android.R.drawable.radiobutton_on_background
    /** Drawable of the other dots. */
    var A = android.R.drawable.radiobutton_off_background

    private val slides = ArrayList<SlideModel>()

    fun setImageList(list: List<SlideModel>) {
        slides.clear()
        slides.addAll(list)
        r = list.size
        g = Array(list.size) { ImageView(context) }
        p = 0
    }
}
