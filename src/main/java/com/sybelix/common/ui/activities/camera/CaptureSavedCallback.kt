/*
 * Handles the outcome of the capture started by CameraClickListener: on error it hides the
 * progress indicator, and on success it posts the saved URI, turns the torch off and shows the
 * image on the UI thread.
 */
package com.sybelix.common.ui.activities.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import logging.Logger

internal class CaptureSavedCallback(val fragment: CameraFragmentOld) : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        fragment.activity?.runOnUiThread { fragment.binding?.progressIndicator?.visibility = View.GONE }
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = output.savedUri
        savedUri.toString()
        Logger.logSaved()
        // postValue is used because this callback runs on the camera executor thread.
        fragment.viewModel.capturedImageUri.postValue(savedUri!!)
        fragment.camera!!.cameraControl.enableTorch(false)
        fragment.requireActivity().runOnUiThread { fragment.showSavedImage(output) }
    }
}
