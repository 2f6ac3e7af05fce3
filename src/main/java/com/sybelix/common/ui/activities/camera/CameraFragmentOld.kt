/*
 * Shows a CameraX preview and takes photos. Once the preview view has been laid out, it gets the
 * ProcessCameraProvider asynchronously. It then binds preview, image capture and brightness
 * analysis to this fragment's lifecycle, using the current lensFacing and flashMode. The capture
 * button saves a photo to a new file in outputDirectory, running on the single-thread
 * cameraExecutor. The save callbacks post back to the view to hide the progress indicator. binding
 * is null outside the view's lifetime, so those callbacks reach it through safe calls.
 */
package com.sybelix.common.ui.activities.camera

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import databinding.MultiLayoutBinding
import logging.Logger
import app.media.MediaUtils
import app.listing.mapper.ListingMapper.Companion.getStorageDir
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class CameraFragmentOld : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every `!!` use assumes the view currently
     * exists.
     */
    internal var binding: MultiLayoutBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var outputDirectory: File
    private var preview: Preview? = null
    /**
     * Rebuilt on each bindCameraUseCases call and null until the provider is ready, so a capture
     * click before then skips takePicture.
     */
    internal var imageCapture: ImageCapture? = null
    internal var imageAnalysis: ImageAnalysis? = null
    internal var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * One thread runs both the brightness analyzer and the photo-save callbacks; it is created in
     * onViewCreated and shut down in onDestroyView.
     */
    internal lateinit var cameraExecutor: ExecutorService
    /**
     * Read only while the use cases are built, so changing this or lensFacing needs another
     * bindCameraUseCases call.
     */
    internal var flashMode: Int = ImageCapture.FLASH_MODE_AUTO
    internal var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * The view model is scoped to this fragment, not to its activity.
     */
    internal val viewModel: CameraViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MultiLayoutBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.flashModeState.observeForever { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the provider is requested, so the analyzer and capture calls always have
        // an executor to run on.
        cameraExecutor = Executors.newSingleThreadExecutor()

        outputDirectory = getStorageDir(requireContext())

        // Mode 1 still only hides the bottom view; HideLayoutClickListener does that for every
        // mode.
        binding!!.toggleButton.setOnClickListener(HideLayoutClickListener(binding!!, 1))
        binding!!.captureButton.setOnClickListener(CameraClickListener(this))

        // Posting waits until previewView is attached, so its display is non-null when
        // bindCameraUseCases reads the rotation.
        binding!!.previewView.post {
            initCameraProvider()
        }
    }

    internal fun initCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the future is complete, so get() does not
        // block, and binding happens on the main thread.
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                bindCameraUseCases()
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    internal fun bindCameraUseCases() {
        // The same display rotation is given to all three use cases, so preview, saved photo and
        // analysis frames share one orientation.
        val rotation = binding!!.previewView.display.rotation

        // Throws if called before initCameraProvider's listener has stored the provider.
        val cameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // If the device has no camera facing this way, bindToLifecycle fails and the catch below
        // shows a toast instead.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .build()

        // Latency is favoured over image quality, and the flash follows flashMode as it was at
        // bind time.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .setFlashMode(flashMode)
            .build()

        // Analysis frames go to the analyzer on cameraExecutor, off the main thread; the
        // brightness values it reports reach a BrightnessListener.
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .build()
            .also { imageAnalysis ->
                imageAnalysis.setAnalyzer(
                    cameraExecutor,
                    BrightnessAnalyzer(BrightnessListener())
                )
            }

        // Previous use cases are released first, so rebinding after a lens switch does not try to
        // attach the same kinds of use case twice.
        cameraProvider.unbindAll()

        try {
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            // The surface is attached only after a successful bind; on failure, camera keeps its
            // previous value and the preview stays blank.
            preview?.setSurfaceProvider(binding!!.previewView.surfaceProvider)
        } catch (e: Exception) {
            Log.e("CameraFragmentOld", "Use case binding failed", e)
            Toast.makeText(context, "Camera could not be started", Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows the saved photo's result: the progress indicator goes and the right-hand view opens. */
    internal fun showSavedImage(output: ImageCapture.OutputFileResults) {
        binding?.progressIndicator?.visibility = View.GONE
        binding?.rightView?.visibility = View.VISIBLE
    }

    /**
     * binding is cleared before super so nothing touches the dead view. After shutdown, the
     * executor accepts no new analyzer or save tasks.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    /**
     * Starts a capture into a fresh file in outputDirectory, mirroring the image when the front
     * lens is in use.
     */
    private class CameraClickListener(
        private val fragment: CameraFragmentOld
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.binding!!.progressIndicator.visibility = View.VISIBLE
            fragment.imageCapture?.let { imageCapture ->
                val photoFile = MediaUtils.createImageFile(fragment.outputDirectory)

                // Setup image capture metadata
                val metadata = ImageCapture.Metadata().apply {
                    // Mirror image when using the front camera
                    isReversedHorizontal = fragment.lensFacing == CameraSelector.LENS_FACING_FRONT
                }
                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // Setup image capture listener which is triggered after photo has
                // been taken
                imageCapture.takePicture(
                    outputOptions,
                    fragment.cameraExecutor,
                    object : ImageCapture.OnImageSavedCallback {
                        // Save callbacks run on cameraExecutor, not the main thread, so the UI
                        // change is posted to the view. The safe calls skip it if the view has
                        // since been destroyed.
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            Logger.log()
                            fragment.binding?.progressIndicator?.post {
                                fragment.binding?.progressIndicator?.visibility = View.GONE
                            }
                        }

                        override fun onError(exception: ImageCaptureException) {
                            Log.e("CameraFragmentOld", "Photo capture failed", exception)
                            fragment.binding?.progressIndicator?.post {
                                fragment.binding?.progressIndicator?.visibility = View.GONE
                                Toast.makeText(fragment.context, "Photo capture failed", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                )
            }
            // This runs as soon as takePicture is queued, before the photo has been saved.
            fragment.binding!!.bottomView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a toast naming each camera state. If the state carries an error, a second toast names
     * it; error codes not listed return without one.
     */
    private class CameraStateListener(
        private val fragment: CameraFragmentOld
    ) : (CameraState) -> Unit {

        override fun invoke(value: CameraState) {
            when (value.type) {
                CameraState.Type.PENDING_OPEN -> {
                    Toast.makeText(fragment.context, "CameraState: Pending Open", Toast.LENGTH_SHORT)
                        .show()
                }

                CameraState.Type.OPENING -> {
                    Toast.makeText(fragment.context, "CameraState: Opening", Toast.LENGTH_SHORT)
                        .show()
                }

                CameraState.Type.OPEN -> {
                    Toast.makeText(fragment.context, "CameraState: Open", Toast.LENGTH_SHORT).show()
                }

                CameraState.Type.CLOSING -> {
                    Toast.makeText(fragment.context, "CameraState: Closing", Toast.LENGTH_SHORT)
                        .show()
                }

                CameraState.Type.CLOSED -> {
                    Toast.makeText(fragment.context, "CameraState: Closed", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Normal state changes carry no error, so only the state toast is shown.
            if (value.error == null) {
                return
            }

            val errorMessage = when (value.error!!.code) {
                CameraState.ERROR_MAX_CAMERAS_IN_USE -> "Max cameras in use"
                CameraState.ERROR_CAMERA_IN_USE -> "Camera in use"
                CameraState.ERROR_OTHER_RECOVERABLE_ERROR -> "Other recoverable error"
                CameraState.ERROR_STREAM_CONFIG -> "Stream config error"
                CameraState.ERROR_CAMERA_DISABLED -> "Camera disabled"
                CameraState.ERROR_CAMERA_FATAL_ERROR -> "Fatal error"
                CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> "Do not disturb mode enabled"
                else -> return
            }

            Toast.makeText(fragment.context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private class BrightnessListener : (Double) -> Unit {

        override fun invoke(it: Double): Unit {
        }
    }
}
