/*
 * Shows a dialog of six attachment tiles and reports the chosen content back through two states
 * owned by the caller. The tiles cover camera photo, camera video, gallery image, gallery video
 * and two any-type document pickers. Every tile writes the content Uri into result and one of
 * "image", "video" or "document" into attachmentType. A tile closes the dialog with
 * setShowDialog(false) once its system activity returns. The two capture tiles first check the
 * camera permission, then give the system camera a FileProvider Uri that points into the app
 * cache.
 */
package com.sybelix.chatbot.ui.utils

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
import com.sybelix.chatbot.R
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lays the tiles out in one evenly spaced row inside a 335 dp card. The tiles only ever write
 * result and attachmentType. Dismissing the dialog by tapping outside or pressing back calls
 * setShowDialog(false) and leaves both states unchanged.
 */
@Suppress("NAME_SHADOWING")
@Composable
fun CustomFilePickerDialog(
    result: MutableState<Uri?>,
    attachmentType:MutableState<String>,
    setShowDialog:(Boolean) -> Unit
){
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        Card(
            Modifier
                .width(335.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(colorResource(R.color.dark_green_light)),
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,

            ){
                // The two capture tiles differ only in isPicture, and each call site passes a
                // constant. That keeps CaptureFromCam on the same launcher branch across
                // recompositions.
                CaptureFromCam(
                    Icons.Filled.AddAPhoto,
                    "Camera",
                    setShowDialog,
                    result,
                    isPicture = true,
                    attachmentType = attachmentType
                )
                CaptureFromCam(
                    Icons.Filled.Videocam,
                    "Video",
                    setShowDialog,
                    result,
                    isPicture = false,
                    attachmentType = attachmentType
                )
                PickImage(
                    Icons.Filled.Photo,
                    "Gallery",
                    setShowDialog,
                    result, attachmentType)
                PickVideo(
                    Icons.Filled.VideoLibrary,
                    "Video",
                    setShowDialog,
                    result, attachmentType)
                // This Audio tile uses the same any-type document picker as the Doc tile below. An
                // audio file is therefore recorded as "document", and nothing limits the picker to
                // audio.
                PickDocument(
                    Icons.Filled.Headphones,
                    "Audio",
                    setShowDialog,
                    result, attachmentType)
                PickDocument(
                    Icons.AutoMirrored.Filled.InsertDriveFile,
                    "Doc",
                    setShowDialog,
                    result,
                    attachmentType
                )
            }
        }
    }
}

/**
 * Owns one output file Uri, a camera launcher chosen by isPicture, and a permission launcher. The
 * permission callback can start the camera too, so a capture can begin from either the tap or the
 * grant.
 */
@Composable
fun CaptureFromCam(icon: ImageVector, type:String, setShowDialog: (Boolean) -> Unit, result:MutableState<Uri?>, isPicture:Boolean, attachmentType:MutableState<String>) {
    val context = LocalContext.current

    // Create a temporary file and URI for the image/video
    val uri = rememberSaveable { if (isPicture) {
        // rememberSaveable runs this block only on first composition and restores the saved Uri
        // afterwards, even if the activity is recreated while the camera is open. The success
        // callback therefore publishes the same Uri the camera wrote to. mkdirs makes sure the
        // folder exists, because createTempFile fails when the directory is missing.
        val imagesFolder = File(context.cacheDir, "images").apply { mkdirs() }
        // createTempFile puts random characters between the timestamp prefix and ".jpg", so names
        // stay distinct within the same second. The file is created as soon as the tile is first
        // composed, even if it is never tapped.
        val tempFile = File.createTempFile(
            "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_",
            ".jpg",
            imagesFolder
        )
        // getUriForFile throws IllegalArgumentException unless this authority is declared and its
        // path configuration covers the cache "images" folder. The content Uri lets the camera app
        // write into the app cache.
        FileProvider.getUriForFile(
            context,
            "com.project.sybelix.fileprovider", // FileProvider authority
            tempFile
        )
    } else {
        // Same steps as the picture branch, but in the cache "videos" folder, so the provider's
        // path configuration must cover that folder as well.
        val videosFolder = File(context.cacheDir, "videos").apply { mkdirs() }
        val tempFile = File.createTempFile(
            "MP4_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_",
            ".mp4",
            videosFolder
        )
        FileProvider.getUriForFile(
            context,
            "com.project.sybelix.fileprovider", // FileProvider authority
            tempFile
        )
    }
    }

    // Launcher to capture image or video and handle success or failure
    val cameraLauncher = if (isPicture) {
        // TakePicture writes the image into the given Uri and reports only a Boolean, so the
        // remembered Uri itself is what gets published.
        rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture(),
            { success ->
                if (success) {
                    // On failure or cancel neither state changes, so any earlier selection stays,
                    // but the dialog still closes.
                    attachmentType.value = "image"
                    result.value = uri
                }
                setShowDialog(false)
            }
        )
    } else {
        // CaptureVideo likewise records into the remembered Uri and returns only success or
        // failure.
        rememberLauncherForActivityResult(
            ActivityResultContracts.CaptureVideo(),
            { success ->
                if (success) {
                    attachmentType.value = "video"
                    result.value = uri
                }
                setShowDialog(false)
            }
        )
    }

    // Launcher to request camera permissions
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { isGranted ->
            if (isGranted) {
                // Reached only when the user grants the permission at the prompt; it starts the
                // capture with the same remembered Uri.
                cameraLauncher.launch(uri)
            } else {
                // On denial the dialog stays open and no state changes, so the user can still
                // choose another tile.
                Toast.makeText(context, "Camera permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    )

    // Every tile in this file uses the same layout: a 60 dp white rounded icon with padding, and
    // the caller's label below it.
    Column(
        modifier=Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    // Launch the camera directly if permission is granted, otherwise ask for it first
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // The Uri never changes while this tile stays composed, so repeated
                        // captures from it overwrite the same cache file.
                        cameraLauncher.launch(uri)
                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                },
                ),
            tint = colorResource(R.color.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier
                .padding(top = 5.dp),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default
            )
        )
    }
}




/**
 * Opens the photo picker limited to images. attachmentType is set to "image" at tap time, before
 * the picker returns.
 */
@Suppress("NAME_SHADOWING")
@Composable
fun PickImage(icon: ImageVector, type:String, setShowDialog: (Boolean) -> Unit, result:MutableState<Uri?>, attachmentType:MutableState<String>) {

    // PickVisualMedia yields null when the user backs out without choosing. That null is still
    // written to result and replaces any earlier Uri, while attachmentType keeps the value set at
    // the tap.
    val imageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        { uri ->
            result.value = uri
            // Closes the dialog whether or not anything was picked.
            setShowDialog(false)
        }
    )


    Column(
        modifier=Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Icon(imageVector = icon, contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    attachmentType.value = "image"
                    imageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }),
            tint=colorResource(R.color.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier
                .padding(top = 5.dp),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default
            )
        )
    }
}

/**
 * Same flow as PickImage, but the picker is limited to videos and attachmentType becomes "video".
 */
@Suppress("NAME_SHADOWING")
@Composable
fun PickVideo(icon: ImageVector, type:String, setShowDialog: (Boolean) -> Unit, result:MutableState<Uri?>, attachmentType:MutableState<String>) {
    // A cancelled pick writes null into result here too, and attachmentType stays "video" from the
    // tap.
    val videoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        { uri ->
            result.value = uri
            setShowDialog(false)
        }
    )

    Column(
        modifier= Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Icon(imageVector = icon, contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    attachmentType.value = "video"
                    videoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                }),
            tint= colorResource(R.color.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier
                .padding(top = 5.dp),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default
            )
        )
    }

}

/**
 * Opens the system document picker for any MIME type, so both the Audio and Doc tiles behave the
 * same way and both record "document".
 */
@Suppress("NAME_SHADOWING")
@Composable
fun PickDocument(icon: ImageVector, type:String, setShowDialog: (Boolean) -> Unit, result:MutableState<Uri?>, attachmentType:MutableState<String>) {


    // OpenDocument returns the document Uri of the chosen file, or null on cancel. The null is
    // written into result the same way as in the media pickers.
    val documentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        { uri ->
            result.value = uri
            setShowDialog(false)
        }
    )

    Column(
        modifier= Modifier.padding(15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(imageVector = icon, contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = {
                    attachmentType.value = "document"
                    documentLauncher.launch(arrayOf("*/*"))
                }),
            tint= colorResource(R.color.dark_gray)
        )
        // Shows the caller's label, such as "Audio" or "Doc", under the icon.
        Text(
            text = type,
            modifier = Modifier
                .padding(top = 5.dp),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default
            )
        )
    }

}
