/*
 * Lets the user pick an ad banner image and upload it. Tapping the banner opens a
 * camera-or-gallery dialog, and each choice first checks its permission and requests it through a
 * launcher if needed. The permission-result handlers show a settings dialog on refusal. A returned
 * picture is shown on the banner and turned into a multipart part kept in bannerPart, which Submit
 * passes to AdListingViewModel. Loading, error and success states come back through
 * dataStateUploadFile, and success closes the screen.
 */
package com.project.sybelix.ui.adListing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.camera.CameraActivity
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Uploads the banner image of an ad for the chosen business: the picture comes from the camera
 * screen or the gallery (asking for the permission first), and Submit sends it.
 */
@AndroidEntryPoint
class AdListingActivity : Hilt_AdListingActivity() {

    private val adListingViewModel by viewModels<AdListingViewModel>()

    /**
     * Null until a picture has been taken or picked, and Submit checks it. Because it is a plain
     * field, it starts null again whenever the activity is recreated.
     */
    private var bannerPart: MultipartBody.Part? = null
    /**
     * Set just before each launch so that addSelectedImage knows how to read the returned Uri:
     * true means a camera file path, false means a gallery Uri read through the ContentResolver.
     */
    private var isCameraSelected = false

    /**
     * The launchers are property initializers and are registered during construction, which meets
     * the rule that registerForActivityResult runs before the activity reaches STARTED. Each one
     * passes a distinct number, 0 to 3, along with its result.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { AdListingActivityResultCallback(this, 0).onActivityResult(it) }
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { AdListingActivityResultCallback(this, 1).onActivityResult(it) }
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { AdListingActivityResultCallback(this, 2).onActivityResult(it) }
    private val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { AdListingActivityResultCallback(this, 3).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_listing)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.img_banner).setOnClickListener(AdListingClickListener(this, 0))
        findViewById<View>(R.id.btn_submit).setOnClickListener(AdListingClickListener(this, 1))
        subscribeObservers()
    }

    private fun subscribeObservers() {
        // The activity is the lifecycle owner here, so updates arrive only while it is started,
        // and the observer is removed on destroy.
        adListingViewModel.dataStateUploadFile.observe(this) { dataState ->
            when (dataState) {
                is DataState.Loading -> displayProgressBar(dataState.loading)
                is DataState.Error -> CommonUtils.showShortToast(this, dataState.exception.message)
                is DataState.Success -> {
                    // Success shows the server's message, and finish then closes the screen.
                    CommonUtils.showShortToast(this, dataState.data.message)
                    finish()
                }
            }
        }
    }

    private fun displayProgressBar(isDisplayed: Boolean) {
        // The Loading state carries its own flag, so the same state type both shows and hides the
        // progress bar.
        findViewById<ProgressBar>(R.id.progress_bar).visibility =
            if (isDisplayed) View.VISIBLE else View.GONE
    }

    private fun showImagePicker() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_image_picker, null))
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // Looked up after show() because the dialog's content views are in place only once it is
        // shown. The remove option is hidden, which leaves only camera and gallery.
        dialog.findViewById<View>(R.id.ivRemove)?.visibility = View.GONE
        dialog.findViewById<View>(R.id.btn_camera)?.setOnClickListener(AdListingDialogClickListener(dialog, this, 0))
        dialog.findViewById<View>(R.id.btn_gallery)?.setOnClickListener(AdListingDialogClickListener(dialog, this, 1))
    }

    /** Tells that the permission was refused; one button opens the app's settings, the other closes. */
    private fun showPermissionDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null))
        // Because the dialog is not cancelable, back and outside taps do not dismiss it; only its
        // two buttons close it.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        dialog.findViewById<TextView>(R.id.text_title)?.text = getString(R.string.text_ad_listing_permission)
        dialog.findViewById<View>(R.id.btn_on)?.setOnClickListener(AdListingDialogClickListener(dialog, this, 2))
        dialog.findViewById<View>(R.id.text_later)?.setOnClickListener(AdListingDialogClickListener(this, dialog))
    }

    private fun checkCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun storagePermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE

    private fun launchCamera() {
        isCameraSelected = true
        cameraLauncher.launch(Intent(applicationContext, CameraActivity::class.java))
    }

    private fun openGallery() {
        isCameraSelected = false
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
    }

    private fun addSelectedImage(uri: Uri) {
        findViewById<ImageView>(R.id.img_banner).setImageURI(uri)
        bannerPart = if (isCameraSelected) {
            // A camera picture is a local file.
            val file = File(uri.path!!)
            MultipartBody.Part.createFormData(
                "bannerImage", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
            )
        } else {
            // The whole image is read into memory now, and a null stream throws at the !!.
            val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            MultipartBody.Part.createFormData(
                "bannerImage", "banner", bytes.toRequestBody((contentResolver.getType(uri) ?: "image/*").toMediaTypeOrNull())
            )
        }
    }

    companion object {
        @JvmStatic
        fun onPickImageClick(activity: AdListingActivity, view: View) = activity.showImagePicker()

        /** Without a picture Submit only asks for one. */
        @JvmStatic
        fun onSubmitClick(activity: AdListingActivity, view: View) {
            val part = activity.bannerPart
            if (part == null) {
                CommonUtils.showShortToast(activity, activity.getString(R.string.text_ad_listing_pick_image))
            } else {
                // The upload's outcome comes back through dataStateUploadFile, which
                // subscribeObservers watches.
                activity.adListingViewModel.uploadFilePublic(part)
            }
        }

        @JvmStatic
        fun onCameraOptionClick(dialog: AlertDialog, activity: AdListingActivity, view: View) {
            // The picker is dismissed first so the permission prompt or the camera screen does not
            // open over it.
            dialog.dismiss()
            if (activity.checkCameraPermission()) activity.launchCamera()
            else activity.cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }

        @JvmStatic
        fun onGalleryOptionClick(dialog: AlertDialog, activity: AdListingActivity, view: View) {
            dialog.dismiss()
            // The check and the later request both use storagePermission(), so they stay in step
            // across Android versions.
            val permission = activity.storagePermission()
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                activity.openGallery()
            } else {
                activity.storagePermissionLauncher.launch(arrayOf(permission))
            }
        }

        @JvmStatic
        fun onSettingsClick(dialog: AlertDialog, activity: AdListingActivity, view: View) {
            dialog.dismiss()
            // Opens this app's own system settings page, identified by a package: Uri, where the
            // user can grant the refused permission.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        }

        @JvmStatic
        fun onDialogOkClick(dialog: AlertDialog, activity: AdListingActivity, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onCameraResult(activity: AdListingActivity, result: ActivityResult) {
            // Any other result code, such as a cancel, leaves the earlier banner and bannerPart
            // unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                // The camera screen's picture arrives in the ImageUri extra. A missing extra or a
                // value of another type casts to null, and the result is then ignored.
                val uri = result.data?.extras?.get("ImageUri") as? Uri
                uri?.let { activity.addSelectedImage(it) }
            }
        }

        @JvmStatic
        fun onGalleryResult(activity: AdListingActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { activity.addSelectedImage(it) }
            }
        }

        @JvmStatic
        fun onStoragePermissionResult(activity: AdListingActivity, permissions: Map<String, Boolean>) {
            // Only a true entry for the requested permission counts; a false entry and a missing
            // entry both lead to the settings dialog.
            if (permissions[activity.storagePermission()] == true) activity.openGallery()
            else activity.showPermissionDialog()
        }

        @JvmStatic
        fun onCameraPermissionResult(activity: AdListingActivity, permissions: Map<String, Boolean>) {
            // Same rule for the camera: only a true CAMERA entry launches it, and anything else
            // shows the settings dialog.
            if (permissions[Manifest.permission.CAMERA] == true) activity.launchCamera()
            else activity.showPermissionDialog()
        }
    }
}
