/*
 * Builds one camera tile of the attachment dialog, for photos or for videos depending on
 * isImageCapture. It prepares a temp file in the cache directory and exposes it through the app's
 * FileProvider uri. It then wires a capture launcher, whose callback fills result, and a
 * permission launcher that starts capture once access is granted. The click handler and both
 * callbacks share that one uri, so the file the camera writes is the file reported back.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import com.sybelix.chatbot.ui.chat.AttachmentType
import java.io.File

@Composable
internal fun CaptureFromCam(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>,
    isImageCapture: Boolean,
    attachmentType: MutableState<AttachmentType?>
) {
    val context = LocalContext.current
    // The temp file is created once and kept across recompositions and a recreated activity, so
    // the camera writes to the same file and uri that the launchers report.
    var tmpFile = rememberSaveable { File.createTempFile(
        "tmp_image_file",
        ".jpg",
        context.cacheDir
    ).apply {
        createNewFile()
        deleteOnExit()
    } }
    // The authority is the package name plus ".provider"; getUriForFile throws if no FileProvider
    // is registered under that authority.
    var uri = if (isImageCapture) FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        tmpFile
    ) else FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        tmpFile
    )

    // Both contracts take a Uri and return a Boolean success flag, which is the shape
    // CaptureFromCamClick and the result handlers expect.
    val cameraLauncher = rememberLauncherForActivityResult(
        if (isImageCapture) ActivityResultContracts.TakePicture() else ActivityResultContracts.CaptureVideo(),
        if (isImageCapture) CameraImageResult(attachmentType, result, uri, setShowDialog) else CameraVideoResult(attachmentType, result, uri, setShowDialog)
    )
    // On grant, PermissionResult launches cameraLauncher itself, so the user does not have to tap
    // the tile again.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResult(context, cameraLauncher, uri)
    )
    fileListItem(icon, type, CaptureFromCamClick(context, cameraLauncher, uri, permissionLauncher))
}
