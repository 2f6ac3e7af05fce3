/*
 * Shows a numbered row for each uploaded file URL, as an image preview or as a PDF row, depending
 * on the mode fixed at construction. The adapter keeps a reference to the caller's mutable list,
 * so additions made through addImageUrl are also visible to whoever passed that list in.
 */
package com.sybelix.listing.ui.createBusinessListing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.databinding.ListItemUploadedFileBinding
import app.resources6.DrawableIds
import app.resources6.StringResources
import com.bumptech.glide.Glide

class ImageUploadAdapter constructor(
    val imageUrls: MutableList<String>,
    private val isImage: Boolean
) :
    RecyclerView.Adapter<ListingImageViewHolder>() {

    fun addImageUrl(url: String) {
        imageUrls.add(url)
        // No position is reported, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ListingImageViewHolder, position: Int) {
        val currentItem = imageUrls[position]
        val binding = holder.binding
        // In PDF mode, the label is the pdf string plus the position counted from 1 (position 1
        // gives " 2"), and the image view is hidden.
        if (isImage.not()) {
            binding.extra.text =
                binding.root.context.getString(StringResources.pdf) + " ${position + 1}"
            binding.tertiary.visibility = View.GONE
            binding.secondary.visibility = View.VISIBLE
        } else {
            binding.extra.text =
                binding.root.context.getString(StringResources.image) + " ${position + 1}"
            binding.tertiary.visibility = View.VISIBLE
            binding.secondary.visibility = View.GONE
            // The same drawable serves as placeholder and error image, so a failed load keeps
            // showing it.
            Glide.with(binding.root.context).load(currentItem)
                .placeholder(DrawableIds.ic_circle_image_placeholder)
                .error(DrawableIds.ic_circle_image_placeholder)
                .into(binding.tertiary)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListingImageViewHolder {

        val binding =
            ListItemUploadedFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ListingImageViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

}
