/*
 * Supplies ViewPager pages, one per SliderItem, each inflated from pager_row with an image and an
 * optional caption. instantiateItem fills a page, builds a z_2 request from the item's URL or
 * resource ID and hands it to loadGlideImage. That method sets scale flags, a corner
 * transformation and placeholder and error resources, then passes the ImageView to the request's a
 * method. The public fields are shared configuration that must be set before the pager asks for
 * pages.
 */
package app.slider.ui

import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.slider.SliderItem
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.transformation.RoundedTransformation
import com.squareup.picasso.t_2
import com.squareup.picasso.x_2
import com.squareup.picasso.z_2
import com.project.sybelix.R
import image.slider.transformation.CornerTransformation
import listeners.ActionClickListener

class ImageSliderAdapter : PagerAdapter() {
    /**
     * Must be set before getCount or instantiateItem runs, since both dereference it with !!.
     */
    var slides: List<SliderItem>? = null
    var inflater: LayoutInflater? = null
    var timestamp: Long = 0
    var backgroundRes = 0
    var placeholderImage = 0
    var errorImage = 0
    var cornerRadius = 0
    var scaleType: ScaleTypes? = null
    /**
     * Compared exactly against "CENTER" and "RIGHT", so any other value, such as "center", gives
     * left gravity; it is only dereferenced with !! for slides that have a description.
     */
    var textAlign: String? = null
    /**
     * Parsed with Color.parseColor for every page, so an unrecognised colour string throws
     * IllegalArgumentException.
     */
    var textColor: String? = null

    override fun getCount(): Int {
        return slides!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = inflater!!.inflate(R.layout.pager_row, container, false)
        val mainSlider = itemView.findViewById<View>(R.id.image_view) as ImageView
        val linearLayout = itemView.findViewById<View>(R.id.linear_layout) as LinearLayout
        val imageDescSlider = itemView.findViewById<View>(R.id.text_view) as TextView
        imageDescSlider.setTextColor(Color.parseColor(textColor))
        val list: List<SliderItem> = slides!!
        // Without a description the caption bar is made INVISIBLE, so it keeps its space in the
        // layout.
        if (list[position].description != null) {
            imageDescSlider.text = list[position].description
            linearLayout.setBackgroundResource(backgroundRes)
            imageDescSlider.gravity = getGravity(textAlign!!)
            linearLayout.gravity = getGravity(textAlign!!)
        } else {
            linearLayout.visibility = View.INVISIBLE
        }
        val applyingOptions: z_2
        // A null URL switches to resourceId, which must be non-null and non-zero.
        if (list[position].imageUrl == null) {
            val picasso = t_2.d()
            val resourceId = list[position].resourceId!!
            if (resourceId == 0) {
                throw IllegalArgumentException("Resource ID must not be zero.")
            }
            applyingOptions = z_2(picasso, null, resourceId)
        } else {
            val picasso = t_2.d()
            val imageUrl = list[position].imageUrl!!
            // Trimming drops every character at or below a space, so a URL made only of whitespace
            // is rejected.
            if (imageUrl.trim { it <= ' ' }.isEmpty()) {
                throw IllegalArgumentException("Path must not be empty.")
            }
            applyingOptions = z_2(picasso, Uri.parse(imageUrl), 0)
        }
        loadGlideImage(position, applyingOptions, mainSlider)
        container.addView(itemView)
        //listener
        mainSlider.setOnClickListener(ActionClickListener(this, position))
        return itemView
    }

    private fun loadGlideImage(
        position: Int,
        applyingOptions: z_2,
        mainSlider: ImageView
    ) {
        // True when the adapter or the item names CENTER_CROP; this is tested first, so adapter
        // CENTER_INSIDE with item CENTER_CROP still takes this branch.
        if (!(scaleType == null || scaleType !== ScaleTypes.CENTER_CROP) || slides!![position].scaleType === ScaleTypes.CENTER_CROP) {
            applyingOptions.c = true
            val applyingOptions2: x_2 = applyingOptions.b
            // The crop and inside branches each set one flag on the same x_2 and throw if the
            // other's flag is already set.
            if (applyingOptions2.g) {
                throw IllegalStateException("Center crop can not be used after calling centerInside")
            }
            applyingOptions2.e = true
            applyingOptions2.f = 17
        } else if (!(scaleType == null || scaleType !== ScaleTypes.CENTER_INSIDE) || slides!![position].scaleType === ScaleTypes.CENTER_INSIDE) {
            applyingOptions.c = true
            val applyingOptions3: x_2 = applyingOptions.b
            if (applyingOptions3.e) {
                throw IllegalStateException("Center inside can not be used after calling centerCrop")
            }
            applyingOptions3.g = true
        } else if (!(scaleType == null || scaleType !== ScaleTypes.FIT) || slides!![position].scaleType === ScaleTypes.FIT) {
            applyingOptions.c = true
        }
        val cornerRadius: RoundedTransformation.CornerType = RoundedTransformation.CornerType.ALL
        val transformation = CornerTransformation()
        transformation.radius = this.cornerRadius
        // Example: cornerRadius 12 gives radius 12 and diameter 24, with margin 0 and every page
        // using corner type ALL.
        transformation.diameter = transformation.radius * 2
        transformation.margin = 0
        transformation.cornerType = cornerRadius

        if (transformation.key() == null) {
            throw java.lang.IllegalArgumentException("Transformation key must not be null.")
        }
        if (applyingOptions.b.h == null) {
            applyingOptions.b.h = ArrayList(2)
        }
        applyingOptions.b.h.add(transformation)
        // Both resources default to 0, so they must be assigned before the first page or this
        // throws.
        if (placeholderImage == 0) {
            throw IllegalArgumentException("Placeholder image resource invalid.")
        }
        applyingOptions.d = placeholderImage
        if (errorImage == 0) {
            throw IllegalArgumentException("Error image resource invalid.")
        }
        applyingOptions.e = errorImage
        applyingOptions.a(mainSlider)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The cast requires the pager_row root to be a RelativeLayout.
        container.removeView(item as RelativeLayout)
    }

    companion object {
        fun getGravity(textAlign: String): Int {
            return when (textAlign) {
                "CENTER" -> Gravity.CENTER
                "RIGHT" -> Gravity.RIGHT
                else -> Gravity.LEFT
            }
        }
    }

}
