/*
 * Turns clicks on the camera screen's controls into actions on a CameraFragmentOld, choosing the
 * behaviour from the integer passed at construction. Code 0 returns the captured image URI to the
 * calling activity and finishes it. Code 1 cycles the flash mode, 2 hides the right-hand view and
 * 3 focuses on the centre and starts a capture. Any other code switches lenses. All actions read
 * and write shared fragment state (flashMode, lensFacing, camera, imageCapture and the view
 * model), so action 0 only works after a capture has posted a URI.
 */
package com.sybelix.common.ui.activities.camera

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.core.content.res.ResourcesCompat
import com.sybelix.common.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The action code is fixed per instance, so a view's click behaviour is decided when the listener
 * is attached.
 */
internal class CameraClickListener(val fragment: CameraFragmentOld, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            // Return the captured image to the calling activity
            0 -> {
                // The !! throws if no URI has been posted yet; CaptureSavedCallback.onImageSaved
                // is what fills capturedImageUri.
                val resultIntent = Intent().putExtra("ImageUri", fragment.viewModel.capturedImageUri.value!!)
                fragment.requireActivity().apply {
                    setResult(Activity.RESULT_OK, resultIntent)
                }.finish()
            }
            // Flash button
            1 -> {
                // Flash cycles OFF to ON to AUTO to OFF, and the button icon is set to match the
                // new mode; any other stored mode returns without changing anything.
                when (fragment.flashMode) {
                    ImageCapture.FLASH_MODE_ON -> {
                        fragment.flashMode = ImageCapture.FLASH_MODE_AUTO
                        fragment.run {
                            binding!!.auxButton.background =
                                ResourcesCompat.getDrawable(
                                    requireActivity().resources,
                                    R.drawable.ic_baseline_flash_auto,
                                    null
                                )
                        }
                    }
                    ImageCapture.FLASH_MODE_OFF -> {
                        fragment.flashMode = ImageCapture.FLASH_MODE_ON
                        fragment.run {
                            binding!!.auxButton.background =
                                ResourcesCompat.getDrawable(
                                    requireActivity().resources,
                                    R.drawable.ic_baseline_flash_on,
                                    null
                                )
                        }
                    }
                    ImageCapture.FLASH_MODE_AUTO -> {
                        fragment.flashMode = ImageCapture.FLASH_MODE_OFF
                        fragment.run {
                            binding!!.auxButton.background =
                                ResourcesCompat.getDrawable(
                                    requireActivity().resources,
                                    R.drawable.ic_baseline_flash_off_24,
                                    null
                                )
                        }
                    }
                    else -> return
                }
                // The camera provider is re-initialised so the new flashMode is used; this runs
                // only when one of the three known modes matched.
                fragment.initCameraProvider()
            }
            // Hide the right-hand view
            2 -> {
                fragment.run { binding!!.rightView.visibility = View.GONE }
            }
            // Focus on the centre and take a picture
            3 -> {
                // With a 1 by 1 factory, points are in normalised coordinates, so (0.5, 0.5) is
                // the centre of the surface.
                val factory: MeteringPointFactory = SurfaceOrientedMeteringPointFactory(1f, 1f)
                val point = factory.createPoint(0.5f, 0.5f)
                // disableAutoCancel keeps the focus lock in place instead of letting CameraX
                // cancel it after its default timeout.
                val action = FocusMeteringAction.Builder(
                    point,
                    FocusMeteringAction.FLAG_AF
                ).disableAutoCancel().build()
                fragment.camera!!.cameraControl.startFocusAndMetering(action)
                // The indicator is shown before the capture starts; CaptureSavedCallback.onError
                // hides it again.
                fragment.run { binding!!.progressIndicator.visibility = View.VISIBLE }
                if (fragment.imageCapture != null) {
                    // imageAnalysis must be non-null whenever imageCapture is, or the !! throws;
                    // the analyzer set here has an empty callback.
                    fragment.imageAnalysis!!.setAnalyzer(
                        fragment.cameraExecutor,
                        BrightnessAnalyzer { }
                    )
                    // Names have millisecond precision in the form yyyy-MM-dd-HH-mm-ss-SSS.jpg, so
                    // captures in different milliseconds get distinct files; Locale.US keeps the
                    // digits ASCII.
                    val photoFile =
                        File(
                            fragment.outputDirectory,
                            SimpleDateFormat(
                                "yyyy-MM-dd-HH-mm-ss-SSS",
                                Locale.US
                            ).format(System.currentTimeMillis()) + ".jpg"
                        )
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                    // Saving and the callback both run on cameraExecutor, not the main thread.
                    fragment.imageCapture!!.takePicture(
                        outputOptions,
                        fragment.cameraExecutor,
                        CaptureSavedCallback(fragment)
                    )
                }
            }
            // Switch between the front and back camera
            else -> {
                // Only FRONT maps to BACK; BACK or any other value becomes FRONT.
                fragment.lensFacing = if (CameraSelector.LENS_FACING_FRONT == fragment.lensFacing) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                // The use cases are rebound so the new lens takes effect.
                fragment.bindCameraUseCases()}
        }
    }
}
