/*
 * Click handler bound to one gallery position. When clicked, it calls the holder's showPicker with
 * that position.
 */
package com.sybelix.listing.ui.listingDetails

import android.view.View

class PictureClickListener(private val viewHolder: ListingImageViewHolder, private val position: Int, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0-> viewHolder.showPicker(position)
            else-> viewHolder.showPicker(position)
        }
    }
}
