/*
 * Shows a modal attachment picker and hands the chosen content URI back through a MutableState
 * that the caller owns, together with the visibility callback. CustomFilePickerDialog lays out the
 * tiles and sends each label to a tile composable. Each tile registers an activity-result launcher
 * during composition and starts it from its icon's click handler. When a picker or camera result
 * arrives, the tile writes `result` only if it got media, then calls setShowDialog(false). Camera
 * tiles check the CAMERA permission first and request it if it is missing.
 */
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.VideoCameraBack
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.sybelix.doctor.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@Composable
fun CustomFilePickerDialog(result: MutableState<Uri?>, setShowDialog: (Boolean) -> Unit) {
    // A back press and a tap outside both reach onDismissRequest below, which hides the dialog
    // through the caller's flag without touching `result`. With usePlatformDefaultWidth off, the
    // dialog is sized by its content rather than by the platform's default dialog width.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false
    )

    // The caller is expected to compose this only while its show flag is true, because every close
    // path reports through setShowDialog(false).
    Dialog(
        onDismissRequest = { setShowDialog(false) },
        properties = dialogProperties
    ) {
        // Surface clips its content to the 16dp rounded shape, so the gray Column's corners are
        // rounded too.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.White
        ) {
            Box(contentAlignment = Alignment.Center) {
                Column(modifier = Modifier.background(colorResource(R.color.gray))) {
                    // The labels here are also the keys of the `when` below and the captions shown
                    // under the icons, so renaming one without the other leaves that cell empty.
                    val fileTypeList = listOf(
                        FileType(Icons.Filled.Image, "Image"),
                        FileType(Icons.Filled.Videocam, "Video"),
                        FileType(Icons.Filled.PhotoCamera, "Camera"),
                        FileType(Icons.Filled.VideoCameraBack, "Video Camera")
                    )

                    Text(
                        text = stringResource(R.string.select_attachment),
                        color = colorResource(R.color.white),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.primary))
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )

                    // Four entries in three fixed columns give two rows: Image, Video and Camera
                    // on the first, Video Camera alone on the second.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                    ) {
                        // The string match picks the composable and, for the two camera tiles, the
                        // isImageCapture flag: true for Camera (still photo), false for Video
                        // Camera. An unknown label composes nothing in its cell.
                        items(fileTypeList) { fileType ->
                            when (fileType.type) {
                                "Image" -> PickImage(fileType.icon, fileType.type, setShowDialog, result)
                                "Video" -> PickVideo(fileType.icon, fileType.type, setShowDialog, result)
                                "Camera" -> CaptureFromCam(fileType.icon, fileType.type, setShowDialog, result, true)
                                "Video Camera" -> CaptureFromCam(fileType.icon, fileType.type, setShowDialog, result, false)
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PickImage(icon: ImageVector, type: String, setShowDialog: (Boolean) -> Unit, result: MutableState<Uri?>) {
    // PickVisualMedia yields null when the user backs out of the picker. In that case the previous
    // `result` is kept, but the dialog still closes.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            result.value = uri
        }
        setShowDialog(false)
    }

    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: the 60dp white square is drawn first, then 10dp padding is
        // applied on each side, so the clickable region that follows covers only the inner 40dp by
        // 40dp.
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = colorResource(R.color.dark_gray),
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable {
                    // Launching is allowed only from an event like this click, not during
                    // composition. The launcher was registered above on every composition.
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PickVideo(icon: ImageVector, type: String, setShowDialog: (Boolean) -> Unit, result: MutableState<Uri?>) {
    // Same flow as PickImage. Only the media filter passed at launch differs.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            result.value = uri
        }
        setShowDialog(false)
    }

    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = colorResource(R.color.dark_gray),
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable {
                    // VideoOnly limits the system picker to videos. The callback above treats the
                    // returned URI the same way as an image.
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                }
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PickDocument(icon: ImageVector, type: String, setShowDialog: (Boolean) -> Unit, result: MutableState<Uri?>) {
    // OpenDocument returns a URI for any file the user picks whose MIME type matches the array
    // given at launch, or null on cancel.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            result.value = uri
        }
        setShowDialog(false)
    }

    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = colorResource(R.color.dark_gray),
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable {
                    // The wildcard subtype accepts every application/ type. Image and video types
                    // fall outside this filter.
                    launcher.launch(arrayOf("application/*"))
                }
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun CaptureFromCam(icon: ImageVector, type: String, setShowDialog: (Boolean) -> Unit, result: MutableState<Uri?>, isImageCapture: Boolean) {
    // The context is captured for file creation, permission checks and toasts in the callbacks
    // below.
    val context = LocalContext.current
    // rememberSaveable keeps one target across recompositions and a recreated activity, so the tap
    // handler and the result callbacks read the same value: a temp file in the cache directory that
    // the camera app writes the capture into.
    val uri = rememberSaveable(isImageCapture) {
        if (isImageCapture) {
            val directory = File(context.cacheDir, "images")
            directory.mkdirs()
            // FileProvider resolves this authority to a provider declared for the app, and the
            // file must sit under a path that provider exposes. The resulting content URI is what
            // lets the external camera app write into the private cache file.
            FileProvider.getUriForFile(
                context, "com.project.sybelix.fileprovider",
                File.createTempFile(
                    "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_", ".jpg", directory
                )
            )
        } else {
            // The video branch mirrors the image branch, using its own subdirectory and an .mp4
            // suffix. createTempFile appends a unique part after the timestamp prefix, so two
            // captures in the same second still get separate files.
            val directory = File(context.cacheDir, "videos")
            directory.mkdirs()
            FileProvider.getUriForFile(
                context, "com.project.sybelix.fileprovider",
                File.createTempFile(
                    "MP4_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_", ".mp4", directory
                )
            )
        }
    }

    // Both contracts deliver a success flag; the captured media is written to uri
    val cameraLauncher = if (isImageCapture) {
        rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                result.value = uri
            }
            setShowDialog(false)
        }
    } else {
        rememberLauncherForActivityResult(contract = ActivityResultContracts.CaptureVideo()) { success ->
            if (success) {
                result.value = uri
            }
            setShowDialog(false)
        }
    }

    // cameraLauncher is declared above so this callback can capture it. The permission grant then
    // goes straight on to the capture without a second tap.
    val permissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show()
            // The URI reused here is the same saved target the click handler would pass, so the
            // success callback's `result.value = uri` points at the file the camera wrote.
            cameraLauncher.launch(uri)
        } else {
            // On denial only a toast is shown. setShowDialog is not called, so the dialog stays
            // open and the user can tap again.
            Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
        }
    }

    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = colorResource(R.color.dark_gray),
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable {
                    // If the permission is already held, the camera starts immediately and no
                    // toast appears. Otherwise the request below goes first, and the camera starts
                    // from its callback only if the user grants it.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraLauncher.launch(uri)
                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun CustomDialogPreview() {
}
