/*
 * Shows a list of image strings in a ViewPager, one page per string. Each page inflates the image
 * layout and loads its string with Glide, using the square placeholder both while loading and on
 * failure. Taps on a page report that page's position to the helper listener.
 */
package app.qc.imagepager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import app.resources.DrawableIds
import com.project.sybelix.R.layout as LayoutIds
import com.project.sybelix.R.id as ViewIds
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsHelper
import com.bumptech.glide.Glide

class QcImagePagerAdapter(activity: QcReportDetailsActivity, images: List<String>, listener: QcReportDetailsHelper) :
    PagerAdapter() {
    /**
     * The activity serves as the Glide context for every page load.
     */
    private val context: Context = activity
    private val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val images = images
    private val listener = listener

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as AppCompatImageView
    }

    /**
     * Builds a fresh page on each call. The inflated view is added to the container here and also
     * returned as the page's key for isViewFromObject and destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = inflater.inflate(LayoutIds.image, container, false)
        val imageView = itemView.findViewById(ViewIds.image) as AppCompatImageView
        Glide.with(context).load(images[position]).placeholder(DrawableIds.square_image_placeholder)
            .error(DrawableIds.square_image_placeholder).into(imageView)
        // The lambda captures position, so the listener receives the index of the tapped page.
        imageView.setOnClickListener { listener.onImageClicked(position) }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as AppCompatImageView)
    }
}
