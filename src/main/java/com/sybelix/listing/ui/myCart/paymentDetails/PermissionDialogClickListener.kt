/*
 * Handles taps on the buttons of the image-source and settings dialogs, choosing its behaviour by
 * actionId, and every branch first dismisses the dialog. Action 0 opens the system's app-details
 * settings page. Action 1 starts the in-app camera, or requests CAMERA if it is not granted. Any
 * other value opens the image picker, or requests the storage or media permission that fits the
 * running API level. Grant states are cached in static flags on RTGSPaymentActivity, which
 * PaymentResultCallback also reads and writes, and requests go through the activity's nullable
 * launchers.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sybelix.common.ui.activities.camera.CameraActivity

class PermissionDialogClickListener(
    private val dialog: AlertDialog,
    private val activity: RTGSPaymentActivity,
    private val actionId: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                dialog.dismiss()
                // The package URI built from packageName opens the details page for this app
                // itself.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                )
            }
            1 -> {
                dialog.dismiss()
                // When CAMERA is not granted, the flag is set from the same check, so it records
                // false and the request below follows. When CAMERA is granted, the else branch
                // launches the camera and returns before the flag is assigned.
                RTGSPaymentActivity.isPermissionRequested = if (ContextCompat.checkSelfPermission(
                        activity, android.Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ContextCompat.checkSelfPermission(
                        activity, android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    // The camera path sets isLocalFile to true, and the gallery path below sets it
                    // to false.
                    activity.isLocalFile = true
                    try {
                        val intent = Intent(activity, CameraActivity::class.java)
                        activity.settingsLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Ignored when no activity can handle the intent
                    }
                    // Leaves onClick, so no permission request is made once the camera has
                    // launched or failed to launch.
                    return
                }
                val permissionsToRequest = mutableListOf<String>()
                // The list holds at most CAMERA, and a null cameraPermissionLauncher skips the
                // request without any error.
                if (!RTGSPaymentActivity.isPermissionRequested) permissionsToRequest.add(android.Manifest.permission.CAMERA)
                if (permissionsToRequest.isNotEmpty()) {
                    activity.cameraPermissionLauncher?.launch(permissionsToRequest.toTypedArray())
                }
            }
            else -> {
                dialog.dismiss()
                // From API 33 on, read access means READ_MEDIA_IMAGES; below that, it means
                // WRITE_EXTERNAL_STORAGE.
                val cameraPermissionRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                // If the grant for this API level is already held, the picker opens without any
                // permission request.
                if (cameraPermissionRequest) {
                    // Permission already granted, open the image picker
                    activity.isLocalFile = false
                    activity.openImagePicker()
                } else {
                    val permissionsToRequest = mutableListOf<String>()
                    // Only one of these two blocks runs on a given device; each re-checks the
                    // grant and caches it in its static flag before deciding whether to request
                    // it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        RTGSPaymentActivity.isImagePickerOpen =
                            ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        if (!RTGSPaymentActivity.isImagePickerOpen) {
                            permissionsToRequest.add(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        RTGSPaymentActivity.isReceiptUploading =
                            ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.READ_MEDIA_IMAGES
                            ) == PackageManager.PERMISSION_GRANTED
                        if (!RTGSPaymentActivity.isReceiptUploading) {
                            permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
                        }
                    }

                    // The list is normally non-empty here because the grant was just found
                    // missing, and a null uploadPermissionLauncher makes this call do nothing.
                    if (permissionsToRequest.isNotEmpty()) {
                        activity.uploadPermissionLauncher?.launch(permissionsToRequest.toTypedArray())
                    }
                }
            }
        }
    }
}
