/*
 * Callback for the camera permission request. On grant it shows a short toast and starts capture
 * into uri at once. On denial it only shows a toast, so the dialog stays open and result is
 * unchanged.
 */
package com.sybelix.chatbot.ui.utils

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PermissionResult(
 private val context: Context,
 private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
 private val uri: Uri,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show()
            cameraLauncher.launch(uri)
        } else {
            Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
        }
    }
}
