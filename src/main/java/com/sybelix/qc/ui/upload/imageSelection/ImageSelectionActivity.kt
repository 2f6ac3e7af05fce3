/*
 * Drives sample photo capture for one inspection: onCreate registers five result launchers that
 * all feed ImageSelectionResultCallback, fills the view model's slot list and binds a ViewPager2
 * drawn by the slot adapter. A photo from camera or gallery reaches classifyImage, which gives its
 * URI and multipart body to the view model under pendingImageIndex and pendingSlotIndex. Next
 * walks the pages; on the last one it starts a chain in which each upload success stores a URL and
 * starts the following upload, until qcUploadState reports Success and the screen closes with 100.
 * Page index and required count live in the companion, shared by every instance.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.qc.R
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import android.widget.Toast
import app.result.ResultError
import app.result.ResultSuccess
import app.result22.Success
import app.upload.model.FileUploadPublicResponse
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityImageSelectionBinding
import imageslots.ImageSlot
import imageslots.ImageUrlPair
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Picks the sample photos of a QC inspection (camera or gallery, then a square crop), one pager page
 * per sample, and submits them with the inspection passed as "QC_INSPECTION"; a submitted inspection
 * ends the screen with result 100.
 */
@AndroidEntryPoint
class ImageSelectionActivity : Hilt_ImageSelectionActivity() {

    lateinit var binding: ActivityImageSelectionBinding
    val imageViewModel by viewModels<ImageSelectionViewModel>()
    lateinit var mDialog: AlertDialog

    /**
     * The sample page, and the photo of that page, that the next chosen photo is stored under;
     * they must be set before a camera or gallery result reaches classifyImage.
     */
    var pendingImageIndex = 0
    var pendingSlotIndex = 0
    var useFileBody = false
    var isSubscriptionOpened = false

    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var cropLauncher: ActivityResultLauncher<CropImageContractOptions>

    enum class ValidationType { ACCEPT, RETAKE, REJECT }

    /**
     * Picks the denial text in showPermissionDeniedDialog; MEDIA, or any value added later, takes
     * the else branch there.
     */
    enum class PermissionType { CAMERA, STORAGE, MEDIA }

    /**
     * Static fields, shared by all instances and kept across activity recreation;
     * currentImageIndex is reset here only on a fresh slot list and on a successful submit.
     */
    companion object {
        @JvmField var currentImageIndex = 0
        @JvmField var currentIndex = 0
        @JvmField var requiredImageCount = 1
        @JvmField var isImageShuffleShown = false
        @JvmField var isStoragePermissionChecked = false
        @JvmField var isPermissionChecked = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered in onCreate because the result API needs registration before the activity
        // starts; each launcher forwards to ImageSelectionResultCallback with its own selector: 0
        // camera permission, 1 gallery permission, 2 gallery, 3 crop, 4 camera.
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ImageSelectionResultCallback(this, 0).onActivityResult(it)
        }
        galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ImageSelectionResultCallback(this, 1).onActivityResult(it)
        }
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ImageSelectionResultCallback(this, 2).onActivityResult(it)
        }
        cropLauncher = registerForActivityResult(CropImageContract()) {
            ImageSelectionResultCallback(this, 3).onActivityResult(it)
        }
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ImageSelectionResultCallback(this, 4).onActivityResult(it)
        }

        imageViewModel.inspection = intent.getSerializableExtra("QC_INSPECTION") as QcInspection?
        if (savedInstanceState == null || imageViewModel.imageSlots.value.isNullOrEmpty()) {
            imageViewModel.imageSlots.value = MutableList(requiredImageCount) { ImageSlot() }
            currentImageIndex = 0
        }
        val slotAdapter = ImageSlotPagerAdapter(this)
        binding.pagerSamples.adapter = slotAdapter
        // Every change replaces the adapter's whole list and rebinds all pages.
        imageViewModel.imageSlots.observe(this) {
            slotAdapter.slots = it
            slotAdapter.notifyDataSetChanged()
        }
        binding.pagerSamples.registerOnPageChangeCallback(ImagePageChangeCallback(binding, this))
        binding.btnBack.setOnClickListener(ImageSelectionClickListener(this, 0))
        binding.btnNext.setOnClickListener {
            // Example with requiredImageCount 3: on page 0 or 1 Next scrolls one page on; on page
            // 2 it resets the upload cursor to sample 0, first URL, and starts the upload chain.
            if (currentImageIndex < requiredImageCount - 1) {
                binding.pagerSamples.setCurrentItem(currentImageIndex + 1, true)
            } else {
                imageViewModel.currentIndex = 0
                imageViewModel.urlField = 0
                imageViewModel.uploadNextImage()
            }
        }
        // Each uploaded photo's URL goes into its sample's pair (field 0 first, 1 second), then the next photo uploads.
        imageViewModel.imageUploadState.observe(this) {
            when (it) {
                is ResultSuccess -> {
                    val url = (it.data as FileUploadPublicResponse).url
                    val pairs = imageViewModel.imageUrlPairs.value!!
                    // Pads the pair list so the current sample has a pair; with an empty list and
                    // currentIndex 0, one empty pair is added before the URL is stored.
                    while (pairs.size <= imageViewModel.currentIndex) pairs.add(ImageUrlPair())
                    if (imageViewModel.urlField == 0) {
                        pairs[imageViewModel.currentIndex].firstUrl = url
                        imageViewModel.urlField = 1
                    } else {
                        pairs[imageViewModel.currentIndex].secondUrl = url
                        imageViewModel.urlField = 0
                        imageViewModel.currentIndex++
                    }
                    imageViewModel.uploadNextImage()
                }
                is ResultError -> Toast.makeText(this, it.exception.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        imageViewModel.qcUploadState.observe(this) {
            // Only Success acts; other states are ignored. The static page index is reset so a
            // later instance starts at page 0.
            if (it is Success) {
                currentImageIndex = 0
                setResult(100, Intent())
                finish()
            }
        }
        imageViewModel.shouldShowHighContrastBackgroundDialog()
    }

    /**
     * Left empty, so this screen shows no reaction to connectivity changes.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    fun openCamera() {
        // The camera result returns through cameraLauncher, selector 4.
        cameraLauncher.launch(Intent(applicationContext, CameraActivity::class.java))
    }

    fun openGallery() {
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    /** Stores the chosen photo in the slot the source dialog was opened for. */
    fun classifyImage(uri: Uri) {
        // The URI's string form goes along with the multipart body built from the same URI.
        imageViewModel.addImageUrl(uri.toString(), createImagePart(uri), pendingImageIndex, pendingSlotIndex)
    }

    fun createImagePart(uri: Uri): MultipartBody.Part {
        // Reads the whole image into memory; a null stream from the resolver throws here through
        // !!, and use closes the stream afterwards.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // Form part named file, with the URI's last path segment as file name, or image.jpg when
        // there is none, typed image/jpg.
        return MultipartBody.Part.createFormData(
            "file", uri.lastPathSegment ?: "image.jpg", bytes.toRequestBody("image/jpg".toMediaTypeOrNull())
        )
    }

    fun showPermissionDeniedDialog(type: PermissionType) {
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null, false))
            .create()
        // Not cancelable, so back presses and outside taps do not close it; the later view
        // dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        // Views are looked up after show(); the ?. calls skip any view the inflated layout lacks.
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.permission_denied)
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text = when (type) {
            PermissionType.CAMERA -> getString(R.string.camera_permission_denied)
            PermissionType.STORAGE -> getString(R.string.storage_permission_denied)
            else -> getString(R.string.media_permission_denied)
        }
        dialog.findViewById<MaterialButton>(R.id.btn_on)?.apply {
            text = getString(R.string.menu_settings)
            // this@ImageSelectionActivity is needed because inside apply this is the button; the
            // listener also receives the dialog, with selector 0.
            setOnClickListener(PermissionDialogClickListener(dialog, this@ImageSelectionActivity, 0))
        }
        dialog.findViewById<View>(R.id.text_later)?.setOnClickListener { dialog.dismiss() }
    }

    /** The high contrast background hint; its box turns the hint off for later uploads. */
    fun showContrastBackgroundDialog() {
        // Assigned on each call; mDialog is lateinit, so reading it before the first call throws.
        mDialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_qc_image_hint, null)).create()
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        mDialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.text_high_contrast_background)
        mDialog.findViewById<MaterialTextView>(R.id.text_content)?.text =
            getString(R.string.text_high_contrast_background_description)
        // The layout must contain this box, as !! throws if it is missing; the box is passed to
        // the button's listener with selector 1.
        val checkBox = mDialog.findViewById<MaterialCheckBox>(R.id.checkboxDoNotShowAgain)!!
        mDialog.findViewById<MaterialButton>(R.id.btn_gallery)
            ?.setOnClickListener(DialogCheckClickListener(checkBox, this, 1))
    }
}
