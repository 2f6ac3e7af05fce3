/*
 * Handles a click by choosing an action from flag. 0 opens a full-screen image viewer over
 * item.valueArray. 1 opens the first valueArray entry through SpecificationViewHolder.openLink. 2
 * extracts a YouTube video id from item.valueString and starts YoutubeActivity with it. Any other
 * value opens valueString with ACTION_VIEW. Every branch takes its Context from the owner holder's
 * linearLayout1 view.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.Intent
import android.net.Uri
import android.view.View
import com.sybelix.common.ui.activities.youtube.YoutubeActivity
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.stfalcon.imageviewer.StfalconImageViewer
import java.util.regex.Pattern

class ListingClickListener2(private val item: ViewDetailsModel, private val owner: SpecificationViewHolder,private val flag:Int) :
    View.OnClickListener {

    /**
     * This constructor only swaps the order of the first two arguments and delegates to the
     * primary one.
     */
    constructor(owner: SpecificationViewHolder, item: ViewDetailsModel, flag: Int) : this(item, owner, flag)

    override fun onClick(v: View?) {
        when(flag){
            // for multiple images
            0->{
                val context = owner.binding.linearLayout1.context
                // The viewer fetches each image through an ImageLoader created with flag 1 and
                // opens on the first entry of valueArray.
                StfalconImageViewer.Builder(context, item.valueArray, ImageLoader(owner, 1))
                    .withStartPosition(0)
                    .show()
            }
           // for link view
            1->{
                // This branch needs a non-empty valueArray, and only its first entry is used as
                // the link.
                val link = item.valueArray[0]
                val context = owner.binding.linearLayout1.context
                SpecificationViewHolder.openLink(context, link)
            }
            // for video
            2->{
                val pattern =
                    Pattern.compile(
                        "https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*",
                        Pattern.CASE_INSENSITIVE
                    )
                val matcher = pattern.matcher(item.valueString)
                // If valueString contains no matching URL, the click does nothing.
                if (matcher.find()) {

                    val videoId = matcher.group(1)
                    val intent = Intent(owner.binding.linearLayout1.context, YoutubeActivity::class.java)
                    intent.putExtra("VIDEO_ID", videoId)
                    owner.binding.linearLayout1.context.startActivity(intent)
                }
            }
            // for link view for flag != 0,1,2
            else->{
                // The whole valueString is parsed as a URI and handed to whatever activity handles
                // ACTION_VIEW for it.
                val u = Uri.parse(item.valueString)
                // Create an intent with ACTION_VIEW and the uri as data
                val intent = Intent(Intent.ACTION_VIEW, u)
                // Start the activity
                owner.binding.linearLayout1.context.startActivity(intent)
            }
        }
    }

}
