package com.sybelix.doctor.ui.utils

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.sybelix.doctor.R.color as ColorRes
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@Composable
fun CaptureFromCam(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>,
    isImage: Boolean
) {
    val context = LocalContext.current
    // Temp file in the cache directory that the camera app writes the capture into
    val file = if (isImage) {
        val directory = File(context.cacheDir, "images")
        // createTempFile throws IOException if the directory does not exist. mkdirs creates it and
        // is a no-op when it is already there.
        directory.mkdirs()
        // The authority must match the FileProvider declared in the manifest, and the images
        // directory must be covered by its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        FileProvider.getUriForFile(
            context, "com.project.sybelix.fileprovider",
            File.createTempFile(
                "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_", ".jpg", directory
            )
        )
    } else {
        val directory = File(context.cacheDir, "videos")
        directory.mkdirs()
        // Videos use their own subdirectory. The same FileProvider rule applies: the videos
        // directory must be covered by its configured paths.
        FileProvider.getUriForFile(
            context, "com.project.sybelix.fileprovider",
            File.createTempFile(
                "MP4_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_", ".mp4", directory
            )
        )
    }
    // The contract follows isImage. TakePicture and CaptureVideo both take the target Uri and
    // report only a Boolean, so the Uri is published only when the capture succeeded. On cancel or
    // failure, result keeps its old value and the dialog stays open.
    val cameraLauncher = if (isImage) rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(),
        { success ->
            if (success) {
                result.value = file
                setShowDialog(false)
            }
        }
    ) else rememberLauncherForActivityResult(
        ActivityResultContracts.CaptureVideo(), { success ->
            if (success) {
                result.value = file
                setShowDialog(false)
            }
        }
    )
    // This is reached only when CAMERA was not already granted. After the user grants it, the
    // capture starts straight away with the same target Uri, so no second tap is needed.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
        { granted ->
            if (granted) {
                cameraLauncher.launch(file)
            } else {
                // A denial leaves the dialog open, so the user can still choose one of the gallery
                // options.
                Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    )
    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty contentDescription means screen readers do not announce the icon itself. The
        // Text below is what carries the label.
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(ColorRes.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    val permissionCheckResult =
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
                        // The permission is checked first so an already granted CAMERA permission
                        // does not bring up a system prompt.
                        cameraLauncher.launch(file)
                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }),
            tint = colorResource(ColorRes.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(ColorRes.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default,
            )
        )
    }
}

@Composable
fun CustomFilePickerDialog(
    result: MutableState<Uri?>,
    setShowDialog: (Boolean) -> Unit
) {
    // Dismissing only hides the dialog and leaves result untouched. A caller reading result
    // afterwards sees whatever was there before.
    Dialog(
        onDismissRequest = { setShowDialog(false) }
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = colorResource(ColorRes.white)
        ) {
            Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // All four options write into the same result state, so whichever one succeeds
                // last decides the value the caller sees.
                CaptureFromCam(Icons.Filled.CameraAlt, "Camera", setShowDialog, result, true)
                CaptureFromCam(Icons.Filled.Videocam, "Video", setShowDialog, result, false)
                PickImage(Icons.Filled.Image, "Gallery", setShowDialog, result)
                PickVideo(Icons.Filled.VideoLibrary, "Videos", setShowDialog, result)
            }
        }
    }
}

@Composable
fun PickImage(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>
) {
    // PickVisualMedia delivers null when the user backs out of the picker. In that case nothing is
    // written and the dialog stays open.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(),
        { uri ->
            if (uri != null) {
                result.value = uri
                setShowDialog(false)
            }
        }
    )
    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(ColorRes.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }),
            tint = colorResource(ColorRes.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(ColorRes.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default,
            )
        )
    }
}

@Composable
fun PickVideo(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>
) {
    // This mirrors PickImage with a separate launcher. Each launcher is registered with its own
    // callback, so image and video results are handled independently.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(),
        { uri ->
            if (uri != null) {
                result.value = uri
                setShowDialog(false)
            }
        }
    )
    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(ColorRes.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                }),
            tint = colorResource(ColorRes.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(ColorRes.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default,
            )
        )
    }
}
