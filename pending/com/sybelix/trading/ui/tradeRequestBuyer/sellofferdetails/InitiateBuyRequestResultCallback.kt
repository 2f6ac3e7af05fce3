package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import imagegallery.ImageGalleryCoilLoader

/**
 * Serves as both the KYC result handler and the gallery's image loader.
 */
class InitiateBuyRequestResultCallback(private val initiateBuyRequest: InitiateBuyRequest) :
    ActivityResultCallback<ActivityResult>, ImageGalleryCoilLoader {
    override fun onActivityResult(result: ActivityResult) {
        // 601 is the result code this screen treats as KYC completion. Other codes are ignored.
        if (result.resultCode == 601) {
            result.data
            initiateBuyRequest.viewModel.buisnessVerification(
                initiateBuyRequest.pendingTradeRequestId.toString()
            )
        }
    }

    override fun loadImage(imageView: ImageView, data: Any?) {
        Glide.with(initiateBuyRequest.requireContext()).load(data).into(imageView)
    }
}
