/*
 * Handles a finished CameraFragment capture. When saveToFile is set, it decodes the photo file,
 * centre-crops it into a square whose side is the image height, rotates it according to the EXIF
 * orientation, saves it through the fragment and posts the new URI. Otherwise it posts the saved
 * URI unchanged. In both branches the result is shown on the UI thread, and failures only hide the
 * progress indicator.
 */
package com.sybelix.common.ui.activities.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import logging.Logger
import kotlin.math.max

class ProcessedImageSavedCallback(val fragment: CameraFragment) : ImageCapture.OnImageSavedCallback{
    override fun onError(exc: ImageCaptureException) {
        hideProgress()
    }

    /**
     * activity?. skips the UI update when the fragment is no longer attached.
     */
    private fun hideProgress() {
        fragment.activity?.runOnUiThread {
            fragment.binding?.progressIndicator?.visibility = View.GONE
        }
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = output.savedUri
        savedUri.toString()
        Logger.logSaved()
        if(fragment.saveToFile) {
            try {

                Logger.logProgress()
                val original_b =
                    BitmapFactory.decodeFile(fragment.photoFile!!.absolutePath)!!
                // Centre-crop the photo into a square bitmap
                val original = Bitmap.createBitmap(
                    original_b.height,
                    original_b.height,
                    original_b.config
                )
                val newB = original_b
                // For a taller photo of 3000x4000, scale = max(1.333, 1), so the 4000 square is
                // filled by scaling the width up to 4000 and cropping the height.
                val scale = max(
                    original.height / newB.width.toFloat(),
                    original.height / newB.height.toFloat()
                )
                val rect = RectF(
                    (original.height / 2f) - (newB.width * scale) / 2f,
                    (original.height / 2f) - (newB.height * scale) / 2f,
                    (original.height / 2f) + (newB.width * scale) / 2f,
                    (original.height / 2f) + (newB.height * scale) / 2f
                )
                val canvas = android.graphics.Canvas(original)
                canvas.drawBitmap(original_b, null, rect, null)
                var bb = original

                // Check orientation
                val exif =
                    ExifInterface(fragment.photoFile!!.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                // Orientations other than the three plain rotations, including flips, leave the
                // bitmap unrotated.
                bb = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(
                        bb,
                        90
                    )
                    ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(
                        bb,
                        180
                    )
                    ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(
                        bb,
                        270
                    )
                    else -> bb
                }

                val returnUri = if(bb != null){
                    fragment.saveBitmap(bb)
                }
                else{
                    null
                }

                returnUri.toString()

                Logger.logProgress()
                // The !! throws if saveBitmap returned null, and that exception is caught below.
                fragment.viewModel.capturedImageUri.postValue(returnUri!!)
                fragment.requireActivity().runOnUiThread {
                    fragment.showProcessedImage(returnUri)
                }
            } catch (e: Exception) {
                Logger.errorLog(e)
                hideProgress()
            } catch (e: OutOfMemoryError) {
                hideProgress()
            }


        }
        else{
            // Without processing, the URI that CameraX wrote is what the view model receives.
            fragment.viewModel.capturedImageUri.postValue(savedUri!!)
            fragment.requireActivity().runOnUiThread {
                fragment.showSavedImage(output)
            }
        }
    }
}
