/*
 * Draws one ViewPager2 page per entry of slots, which the activity's observer replaces wholesale;
 * each page shows the slot's first and second URL or a placeholder, and a tap on either photo
 * opens the source chooser for that page and photo number.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.R
import imageslots.ImageSlot

/** One pager page per sample: its two photos; tapping one opens the camera/gallery chooser for that photo (1 first, 2 second). */
class ImageSlotPagerAdapter(private val activity: ImageSelectionActivity) :
    RecyclerView.Adapter<ImageSlotPagerAdapter.SlotHolder>() {

    var slots: List<ImageSlot> = emptyList()

    class SlotHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image1: AppCompatImageView = view.findViewById(R.id.image_1)
        val image2: AppCompatImageView = view.findViewById(R.id.image_2)
    }

    override fun getItemCount() = slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlotHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_selection_slot, parent, false))

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        show(holder.image1, slots[position].firstUrl)
        show(holder.image2, slots[position].secondUrl)
        // The bound position is captured for the tap, and a new helper is made on each tap.
        holder.image1.setOnClickListener { ImageSourceDialogHelper(activity).showImageSourceDialog(position, 1) }
        holder.image2.setOnClickListener { ImageSourceDialogHelper(activity).showImageSourceDialog(position, 2) }
    }

    private fun show(view: AppCompatImageView, url: String?) {
        // The stored string is parsed back to a URI; null means the photo is not chosen yet.
        if (url != null) view.setImageURI(Uri.parse(url)) else view.setImageResource(R.drawable.square_image_placeholder)
    }
}
