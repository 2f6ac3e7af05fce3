/*
 * Receives results from the edit fragment's activity-result launchers, and kind chooses the
 * handler. Kind 0 is a gallery pick, 1 a camera capture, 2 an address reselection, 3 the camera
 * permission request, and any other value the gallery permission request. Picked images go to the
 * fragment's uploadImage, and addresses are stored on the fragment and shown in its fields.
 * Permission outcomes are saved in the fragment's class-level flags before a picker is launched or
 * a denial dialog is shown. Because the result arrives as Any, each handler casts it, so a kind
 * paired with the wrong launcher throws ClassCastException.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import logging.Logger
import app.res2.StringResources
import java.io.File

class FragmentResultCallback(private val fragment: PersonalDetailsEditFragment,
                             private val kind: Int) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                handleGalleryImage(result)
            }
            1 -> {
                handleCameraImage(result)
            }
            2 -> {
                handleReselectAddressResult(result)
            }
            3 -> {
                handleCameraPermissionResult(result)
            }
            else -> {
                handleGalleryPermissionResult(result)
            }
        }
    }

    private fun handleGalleryImage(result: Any?) {
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImage: Uri? = result.data?.data
            // The extension comes from the MIME type for content URIs and from the path otherwise.
            // For example, image/gif gives gif and is rejected, while image/jpeg gives jpg and is
            // uploaded. A null extension does not block the upload.
            var extension: String? = null
            if (selectedImage != null) {
                extension = if (selectedImage.scheme == ContentResolver.SCHEME_CONTENT) {
                    val mime = MimeTypeMap.getSingleton()
                    mime.getExtensionFromMimeType(fragment.context?.contentResolver?.getType(selectedImage))
                } else {
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(selectedImage.path)).toString())
                }
            }

            if (extension == "gif") {
                Toast.makeText(
                    fragment.context,
                    fragment.getString(StringResources.theSelectedImageIs),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (selectedImage != null) {
                fragment.uploadImage(selectedImage)
            }
        }
    }

    private fun handleCameraImage(result: Any?) {
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            // The captured image is expected as a Uri in the ImageUri extra, and if it is absent
            // the cast below throws.
            val imageUri = result.data?.extras?.get("ImageUri")
            Logger.log(imageUri)
            fragment.uploadImage(imageUri as Uri)
        }
    }

    // 78: contact address picked, 80: billing address picked
    private fun handleReselectAddressResult(result: Any?) {
        result as ActivityResult
        // Any other result code, such as a cancel, leaves both addresses unchanged. A matching
        // code without an address extra throws at the !!.
        if (result.resultCode == 78) {
            result.data?.let {
                val address: Address = it.getParcelableExtra("address")!!
                fragment.contactAddress = address
                fragment.binding.inputContactAddress.setText(PersonalDetailsEditFragment.formatAddress(address))
            }
        } else if (result.resultCode == 80) {
            result.data?.let {
                val address: Address = it.getParcelableExtra("address")!!
                fragment.billingAddress = address
                fragment.binding.inputBillingAddress.setText(PersonalDetailsEditFragment.formatAddress(address))
            }
        }
    }

    private fun handleCameraPermissionResult(result: Any?) {
        result as Map<String, Boolean>
        // If the map lacks the camera key, for example when it is empty, the last saved flag is
        // reused and then written back.
        val cameraGranted = result[Manifest.permission.CAMERA] ?: PersonalDetailsEditFragment.isCameraPermissionGranted
        PersonalDetailsEditFragment.isCameraPermissionGranted = cameraGranted
        if (cameraGranted) {
            fragment.launchCamera()
        } else {
            fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.CAMERA)
        }
    }

    private fun handleGalleryPermissionResult(result: Any?) {
        result as Map<String, Boolean>
        // The two version checks exclude each other, so exactly one permission is consulted:
        // write-storage below API 33, and read-media-images from 33 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val storageGranted = result[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                ?: PersonalDetailsEditFragment.isStoragePermissionGranted
            PersonalDetailsEditFragment.isStoragePermissionGranted = storageGranted
            if (storageGranted) {
                fragment.launchGalleryPicker()
            } else {
                fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
            }
        }

        // As in the branch above, a missing key falls back to the saved flag, and the flag is
        // updated before the picker launches or the media denial dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mediaGranted = result[Manifest.permission.READ_MEDIA_IMAGES]
                ?: PersonalDetailsEditFragment.isMediaPermissionGranted
            PersonalDetailsEditFragment.isMediaPermissionGranted = mediaGranted
            if (mediaGranted) {
                fragment.launchGalleryPicker()
            } else {
                fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
            }
        }
    }
}
