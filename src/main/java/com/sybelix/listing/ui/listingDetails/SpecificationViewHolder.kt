package com.sybelix.listing.ui.listingDetails

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListingSpecificationBinding
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel

/**
 * One specification row of the listing details. A tap on a file, video or link of the row comes
 * to [itemClick]: a detail with an action number goes to [ListingClickListener2] (0 images,
 * 1 link, 2 video, other web link), a detail with an image url shows its images, and a bare url
 * (a document) is opened.
 */
class SpecificationViewHolder(val binding: ListingSpecificationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun itemClick(target: Any, action: Any) {
        when {
            target is ViewDetailsModel && action is Int ->
                ListingClickListener2(target, this, action).onClick(binding.linearLayout1)
            target is ViewDetailsModel -> ListingClickListener2(target, this, 0).onClick(binding.linearLayout1)
            else -> openLink(binding.linearLayout1.context, target as String)
        }
    }

    companion object {
        // Opens the link in whatever app handles it.
        fun openLink(context: Context, link: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; nothing to open.
            }
        }
    }
}
