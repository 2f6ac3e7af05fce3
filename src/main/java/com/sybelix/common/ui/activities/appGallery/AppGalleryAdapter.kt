/*
 * Binds gallery images to grid cells. Each cell loads its URL with Glide and reports taps, by
 * position, to the AppGalleryCallbacks listener.
 */
package com.sybelix.common.ui.activities.appGallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.appGallary.ImageDataItem
import com.bumptech.glide.Glide

class AppGalleryAdapter(
    private val itemList: List<ImageDataItem>,
    private val listener: AppGalleryCallbacks
) : RecyclerView.Adapter<GalleryImageViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_appgallary, parent, false)
        return GalleryImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) {

        val item = itemList[position]
        // Shows the placeholder until the image at item.imageUrl has loaded into the holder's
        // view.
        Glide.with(holder.itemView.context)
            .load(item.imageUrl)
            .placeholder(R.drawable.ic_circle_image_placeholder)
            .into(holder.image)

        // Passes the position held when the cell was bound, which is an index into itemList.
        holder.itemView.setOnClickListener { listener.onTapImage(position) }

    }

    override fun getItemCount(): Int {
        return itemList.size

    }
}
