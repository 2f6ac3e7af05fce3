/*
 * Handles taps on the camera screen's controls, with the constructor's mode choosing the action.
 * Mode 0 sends the stored image URI back to the calling activity and finishes it, 1 cycles the
 * flash state, 2 hides the bottom view, 3 starts a photo capture, and any other value swaps the
 * lens and rebinds the camera. Every branch reads or writes state held on the CameraFragment
 * passed in.
 */
package com.sybelix.common.ui.activities.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import logging.Logger
import app.media.MediaUtils

@SuppressLint("UnsafeOptInUsageError")
internal class CameraControlClickListener(
    private val fragment: CameraFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            fragment.viewModel.capturedImageUri.value!!.path
            Logger.log()
            // The `!!` throws if no image URI has been stored in the view model yet.
            val intent = Intent().putExtra("ImageUri", fragment.viewModel.capturedImageUri.value!!)
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.requireActivity().finish()
            return
        }

        if (mode == 1) {
            Logger.log()
            // Cycles 0 → 1 → 2 → 0; for any other value, including null, the else returns from
            // onClick without posting anything.
            fragment.viewModel.flashModeState.postValue(
                when (fragment.viewModel.flashModeState.value) {
                    0 -> 1
                    1 -> 2
                    2 -> 0
                    else -> return
                }
            )
            return
        }

        if (mode == 2) {
            fragment.binding!!.bottomView.visibility = View.GONE
            return
        }

        if (mode == 3) {
            fragment.binding!!.progressIndicator.visibility = View.VISIBLE

            // The saved-file result goes to ProcessedImageSavedCallback on cameraExecutor; if
            // imageCapture is still null, no picture is taken.
            fragment.imageCapture?.let { imageCapture ->
                fragment.photoFile = MediaUtils.createImageFile(fragment.outputDirectory)
                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(fragment.photoFile!!).build()

                // Setup image capture listener which is triggered after photo has
                // been taken
                imageCapture.takePicture(
                    outputOptions,
                    fragment.cameraExecutor,
                    ProcessedImageSavedCallback(fragment)
                )
            }
            return
        }

        // Front becomes back, and any other facing becomes front.
        fragment.lensFacing =
            if (fragment.lensFacing != CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK

        // lensFacing is only read when the use cases are built, so rebinding is what makes the
        // switch take effect.
        fragment.bindCameraUseCases()
    }
}
