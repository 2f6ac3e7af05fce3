package com.sybelix.common.ui.activities.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.MultiLayoutBinding2
import com.sybelix.common.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera of CameraActivity (start of camera_nav_graph): a preview with flash, lens switch and
 * capture. The saved photo is shown for accept or retake; accept returns it as the "ImageUri"
 * extra (CameraControlClickListener mode 0).
 */
class CameraFragment : Fragment() {

    /** Set between onCreateView and onDestroyView; the capture callbacks read it with safe calls. */
    var binding: MultiLayoutBinding2? = null
    val viewModel: CameraViewModel by viewModels()
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService
    var imageCapture: ImageCapture? = null
    var photoFile: File? = null
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /** When set, ProcessedImageSavedCallback crops the photo to the square overlay and turns it upright. */
    var saveToFile = true
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiLayoutBinding2.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        outputDirectory = requireContext().cacheDir
        val binding = binding!!
        // Listener modes: 0 accept, 1 flash, 3 capture, any other value switches the lens.
        binding.primaryButton.setOnClickListener(CameraControlClickListener(this, 0))
        binding.auxButton.setOnClickListener(CameraControlClickListener(this, 1))
        binding.inputField.setOnClickListener(CameraControlClickListener(this, 3))
        binding.container.setOnClickListener(CameraControlClickListener(this, 4))
        // Retake drops the shown photo and returns to the live preview.
        binding.secondaryButton.setOnClickListener { binding.rightView.visibility = View.GONE }
        // The flash states 0, 1 and 2 are ImageCapture's FLASH_MODE_AUTO, FLASH_MODE_ON and FLASH_MODE_OFF.
        viewModel.flashModeState.observe(viewLifecycleOwner) { mode ->
            imageCapture?.flashMode = mode
            val icon = when (mode) {
                ImageCapture.FLASH_MODE_ON -> R.drawable.ic_baseline_flash_on
                ImageCapture.FLASH_MODE_OFF -> R.drawable.ic_baseline_flash_off_24
                else -> R.drawable.ic_baseline_flash_auto
            }
            binding.auxButton.background = ResourcesCompat.getDrawable(resources, icon, null)
        }
        // Bound once the preview is laid out, because binding reads its display rotation.
        binding.bottomView.post { startCamera() }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun bindCameraUseCases() {
        val previewView = binding?.bottomView as? PreviewView ?: return
        val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        val rotation = previewView.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .setFlashMode(viewModel.flashModeState.value ?: ImageCapture.FLASH_MODE_AUTO)
            .build()
        // A lens switch rebinds, so earlier use cases are dropped first.
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }

    /** Writes the processed photo over the captured file and returns its uri. */
    fun saveBitmap(bitmap: Bitmap): Uri? {
        val file = photoFile ?: return null
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    fun showProcessedImage(uri: Uri) {
        showPhoto(uri)
    }

    fun showSavedImage(output: ImageCapture.OutputFileResults) {
        showPhoto(output.savedUri)
    }

    private fun showPhoto(uri: Uri?) {
        val binding = binding ?: return
        binding.progressIndicator.visibility = View.GONE
        (binding.leftImage as ImageView).setImageURI(uri)
        binding.rightView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        cameraExecutor.shutdown()
    }
}
