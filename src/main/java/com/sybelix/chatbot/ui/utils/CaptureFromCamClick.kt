/*
 * Click action for both camera tiles. If the camera permission is already held, it starts capture
 * straight into the prepared uri. Otherwise it only asks for the permission, and the permission
 * launcher's callback takes over from there.
 */
package com.sybelix.chatbot.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

internal class CaptureFromCamClick(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val uri: Uri,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Ask for the camera permission first if it has not been granted yet
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // This is the TakePicture or CaptureVideo launcher built by CaptureFromCam, so the
            // camera writes into the file behind uri.
            cameraLauncher.launch(uri)
        } else {
            // No capture starts here; PermissionResult launches the camera with the same uri if
            // the user grants access.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
