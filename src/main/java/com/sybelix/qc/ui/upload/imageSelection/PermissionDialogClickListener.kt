/*
 * Handles taps in the image source chooser and in the permission denied dialog, closing the dialog
 * first in every branch. Type 0 opens this app's system settings page so a denied permission can
 * be granted by hand. Type 1 and the other types check the camera or gallery permission. When the
 * permission is granted they set useFileBody and open the source directly. Otherwise they refresh
 * the activity's static permission flags and launch the matching permission launcher, whose result
 * ImageSelectionResultCallback handles.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

// type 0: open app settings, 1: camera, otherwise: gallery
class PermissionDialogClickListener(
    private val mDialog: AlertDialog,
    private val activity: ImageSelectionActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                mDialog.dismiss()
                // The package URI scheme with the app's package name targets this app's details
                // page rather than the general settings list.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }

            1 -> {
                mDialog.dismiss()
                if (ContextCompat.checkSelfPermission(
                        activity as Context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Camera captures set useFileBody to true and gallery picks set it to false,
                    // so the flag records which source the last image came from.
                    activity.useFileBody = true
                    activity.openCamera()
                } else {
                    // This re-runs the same check, which normally yields false in this branch, so
                    // CAMERA ends up in the request list and the launcher fires.
                    ImageSelectionActivity.isImageShuffleShown = ContextCompat.checkSelfPermission(
                        activity as Context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                    val permissionsToRequest = mutableListOf<String>()
                    if (!ImageSelectionActivity.isImageShuffleShown) permissionsToRequest.add(Manifest.permission.CAMERA)
                    if (permissionsToRequest.isNotEmpty()) {
                        activity.cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                    }
                }
            }

            else -> {
                mDialog.dismiss()
                // Since API 33 gallery access is governed by READ_MEDIA_IMAGES instead of the
                // storage permission, so the permission checked depends on the device's SDK level.
                val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (hasPermission) {
                    activity.useFileBody = false
                    activity.openGallery()
                } else {
                    // The two version blocks exclude each other, so at most one permission is
                    // requested. Its flag is updated first so the result callback can fall back to
                    // it when the key is missing.
                    val permissionsToRequest = mutableListOf<String>()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        ImageSelectionActivity.isStoragePermissionChecked = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                        if (!ImageSelectionActivity.isStoragePermissionChecked)
                            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ImageSelectionActivity.isPermissionChecked = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                        if (!ImageSelectionActivity.isPermissionChecked)
                            permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    // An empty list means the permission was granted between the two checks, and
                    // then nothing is launched.
                    if (permissionsToRequest.isNotEmpty()) {
                        activity.galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                    }
                }
            }
        }
    }
}
