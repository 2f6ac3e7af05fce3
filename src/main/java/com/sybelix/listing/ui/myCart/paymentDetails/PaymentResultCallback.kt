/*
 * Dispatches activity results and permission results for the receipt upload screen, using the
 * request code fixed at construction. Codes 0 and 1 expect an ActivityResult and pass a picked or
 * captured image URI to the activity's uploadReceipt. Every other code expects a map from
 * permission name to grant flag. The outcome of each permission request is stored in static flags
 * on RTGSPaymentActivity, which PermissionDialogClickListener also writes. The callback then opens
 * the camera or image picker, or shows a denial dialog.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment

class PaymentResultCallback(private val activity: RTGSPaymentActivity, private val requestCode: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // The result is cast according to the request code, so a launcher must deliver the type
        // its code expects or the cast throws ClassCastException.
        when (requestCode) {
            // Image picked from the gallery
            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A cancelled pick, or a result that carries no URI, does nothing.
                    result.data?.data?.let { activity.uploadReceipt(it) }
                }
            }

            // Image captured by the camera screen
            1 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The camera screen returns the captured image's URI under the ImageUri extra
                    // key.
                    val imageUri = result.data?.extras?.get("ImageUri") as Uri
                    activity.uploadReceipt(imageUri)
                }
            }

            // Camera permission result
            2 -> {
                result as Map<*, *>
                // A map with no CAMERA entry keeps the previous flag rather than resetting it,
                // while a CAMERA=false entry sets the flag false and no camera is launched.
                RTGSPaymentActivity.isPermissionRequested =
                    result[android.Manifest.permission.CAMERA] as Boolean?
                        ?: RTGSPaymentActivity.isPermissionRequested
                if (RTGSPaymentActivity.isPermissionRequested) {
                    try {
                        val intent = Intent(activity, CameraActivity::class.java)
                        // CameraActivity is started through the activity's settingsLauncher, not
                        // started directly.
                        activity.settingsLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Ignored when no activity can handle the intent
                    }
                }
            }

            // Storage or media permission result
            else -> {
                result as Map<*, *>
                // Below API 33 only WRITE_EXTERNAL_STORAGE is read, into isImagePickerOpen; a
                // missing entry keeps the old flag value.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    RTGSPaymentActivity.isImagePickerOpen =
                        result[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] as Boolean?
                            ?: RTGSPaymentActivity.isImagePickerOpen
                    if (RTGSPaymentActivity.isImagePickerOpen) {
                        activity.openImagePicker()
                    } else {
                        activity.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
                    }
                }
                // From API 33 on, READ_MEDIA_IMAGES is read into isReceiptUploading instead; the
                // two version checks exclude each other, so exactly one of them runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    RTGSPaymentActivity.isReceiptUploading =
                        result[android.Manifest.permission.READ_MEDIA_IMAGES] as Boolean?
                            ?: RTGSPaymentActivity.isReceiptUploading
                    if (RTGSPaymentActivity.isReceiptUploading) {
                        activity.openImagePicker()
                    } else {
                        activity.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
                    }
                }
            }
        }
    }
}
