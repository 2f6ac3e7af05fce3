/*
 * Shows ImageListDatum groups in a RecyclerView, one row per group with its name and two images
 * loaded through Glide into an ImageViewHolder. Tapping either image sends that group's image at
 * slot 0 or 1 to the SampleImageNavigator.
 */
package app.sampleimages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resources.DrawableIds
import com.project.sybelix.R.layout as LayoutIds
import app.ui.callbacks.SampleImageNavigator
import com.sybelix.qc.business.domain.model.qcReportDetails.ImageListDatum
import com.bumptech.glide.RequestManager

class ImageAdapter(
    private val items:List<ImageListDatum>?,
    private val glide: RequestManager,
    private val clickHandler: SampleImageNavigator
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The list must not be null here; a null list makes the count throw instead of showing no
     * rows.
     */
    override fun getItemCount(): Int = items!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as ImageViewHolder
        viewHolder.groupNameView.text = items!![position].groupName
        // Each item needs at least two images with non-null urls, or binding throws. The same
        // placeholder drawable shows while loading and when loading fails.
        val url1 = items[position].images?.get(0)?.url
        glide.load(url1!!)
            .placeholder(DrawableIds.square_image_placeholder)
            .error(DrawableIds.square_image_placeholder)
            .into(viewHolder.image1View)
        viewHolder.image1View.setOnClickListener { handleSampleImageZoomIn(position, 0) }
        val url2 = items[position].images?.get(1)?.url
        glide.load(url2!!)
            .placeholder(DrawableIds.square_image_placeholder)
            .error(DrawableIds.square_image_placeholder)
            .into(viewHolder.image2View)
        viewHolder.image2View.setOnClickListener { handleSampleImageZoomIn(position, 1) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.list_item_sample_images, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * Slot 0 picks the first image and any other slot picks the second, and that image object is
     * handed to the navigator.
     */
    private fun handleSampleImageZoomIn(index: Int, slot: Int) {
        when(slot) {
            0 -> items!![index].images!![0].let { clickHandler.openSampleImageReport(it) }
            else -> items!![index].images!![1].let { clickHandler.openSampleImageReport(it) }
        }
    }
}
