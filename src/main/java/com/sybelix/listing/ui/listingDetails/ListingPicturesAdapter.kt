package com.sybelix.listing.ui.listingDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.listing.databinding.ListItemPicturesAndVideosBinding

import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * One card per string in pictures. Only position 0 can be treated as a video link, and only when
 * the holder's state has showVideos set.
 */
class ListingPicturesAdapter(val pictures: ArrayList<String>, listener: ListingDetailsActivity, val showVideos: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: ListingDetailsListener = listener

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [RecyclerView.ViewHolder.itemView] to reflect the item at
     * the given position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside this method
     * and should not keep a copy of it. If you need the position of an item later on (e.g. in a
     * click listener), use [RecyclerView.ViewHolder.getBindingAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can handle efficient partial
     * bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only ever returns ListingImageViewHolder.
        val viewHolder = holder as ListingImageViewHolder
        val picture = pictures[position]
        val binding = viewHolder.binding
        if(position==0){
            viewHolder.state.showVideos.toString()
            if(viewHolder.state.showVideos){
                val pattern: Pattern = Pattern.compile(
                    "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$",
                    Pattern.CASE_INSENSITIVE
                )
                val matcher: Matcher = pattern.matcher(picture)
                // With no match, the image and click listener are cleared so the view does not
                // keep whatever it last had. The play icon is still made visible.
                if (matcher.find()) {
                    val videoId = matcher.group(1)
                    // The thumbnail comes from the public YouTube image host, built from the
                    // extracted id.
                    val thumbnailUrl = "https://img.youtube.com/vi/$videoId/1.jpg"
                    Glide.with(binding.cardRoot.context)
                        .load(thumbnailUrl)
                        .into(binding.mall as ShapeableImageView)
                    (binding.list as FrameLayout).setOnClickListener(ActionClickListener(6, videoId, viewHolder.state))
                } else {
                    Glide.with(binding.cardRoot.context).clear(binding.mall as ShapeableImageView)
                    binding.mall.setImageDrawable(null)
                    (binding.list as FrameLayout).setOnClickListener(null)
                }
                (binding.play as ShapeableImageView).visibility = View.VISIBLE
            } else {
                // Without videos, the first item is loaded as a plain image and its click opens
                // the picker.
                Glide.with(binding.cardRoot.context)
                    .load(picture)
                    .into(binding.mall as ShapeableImageView)
                (binding.play as ShapeableImageView).visibility = View.GONE
                (binding.list as FrameLayout).setOnClickListener(PictureClickListener(viewHolder, position, 0))
            }

        }else{
            // Every position after the first is always an image. The play icon is hidden and a
            // click opens the picker at this position.
            Glide.with(binding.cardRoot.context)
                .load(picture)
                .into(binding.mall as ShapeableImageView)
            (binding.play as ShapeableImageView).visibility = View.GONE
            (binding.list as FrameLayout).setOnClickListener(PictureClickListener(viewHolder, position, 1))
        }
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(LayoutRes.list_item_pictures_and_videos, parent, false)
        // container always holds the id being looked up, so the exception names the first missing
        // view.
        var container = IdRes.container
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, container)
        if (layout != null) {
            container = IdRes.image
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, container)
            if (image != null) {
                container = IdRes.play
                val play = ViewBindings.findChildViewById<ShapeableImageView>(view, container)
                if (play != null) {
                    // The layout root must be a MaterialCardView, or this cast throws
                    // ClassCastException.
                    val binding = ListItemPicturesAndVideosBinding(view as MaterialCardView, layout, image, play, 7)
                    return ListingImageViewHolder(this, binding)
                }
            }
        }
        // Reached only when the container, image or play view is absent from the inflated layout.
        val resourceName = view.resources.getResourceName(container)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int = pictures.size
}
