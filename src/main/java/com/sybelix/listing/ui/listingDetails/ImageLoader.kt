/*
 * Implements ImageCallback by loading the given url into the given ImageView with Glide. It uses
 * the context of the owner holder's linearLayout1 view.
 */
package com.sybelix.listing.ui.listingDetails

import android.widget.ImageView
import app.image.ImageCallback
import com.bumptech.glide.Glide

class ImageLoader(private val owner: SpecificationViewHolder,private val flag:Int):ImageCallback {
    /**
     * The !! assertion throws if the viewer passes a null ImageView. Both flag branches run the
     * same Glide load.
     */
    override fun showImage(imageView: ImageView?, url: Any?) {
        when(flag){
            0->{
                Glide.with(owner.binding.linearLayout1.context)
                    .load(url)
                    .into(imageView!!)
            }
            else->{
                Glide.with(owner.binding.linearLayout1.context)
                    .load(url)
                    .into(imageView!!)
            }
        }
    }
}
