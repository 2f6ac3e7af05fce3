/*
 * Serves ListingDetailsActivity as a result callback, which forwards a 500 result code from a
 * launched screen by setting 500 and finishing, and as an ImageCallback that loads any url into an
 * ImageView through Glide.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import app.image.ImageCallback

class ListingResultCallback constructor(private val activity: ListingDetailsActivity) :
    ActivityResultCallback<ActivityResult>, ImageCallback {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == 500) {
            activity.setResult(500, Intent())
            activity.finish()
        }
    }

    override fun showImage(imageView: ImageView, url: Any?) {
        Glide.with(activity).load(url).into(imageView)
    }
}
