/*
 * The fragment uses this class in two roles. As an activity-result callback, a result code of 601
 * reruns business verification for the pending trade request. As an image callback, it loads the
 * given source into an ImageView through Glide, using the fragment's context.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import app.image.ImageCallback

class InitiateBuyRequestResultCallback(private val initiateBuyRequest: InitiateBuyRequest) :
    ActivityResultCallback<ActivityResult>, ImageCallback {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 601) {
            result.data
            initiateBuyRequest.viewModel.buisnessVerification(
                initiateBuyRequest.pendingTradeRequestId.toString()
            )
        }
    }

    override fun showImage(imageView: ImageView, url: Any?) {
        Glide.with(initiateBuyRequest.requireContext()).load(url).into(imageView)
    }
}
