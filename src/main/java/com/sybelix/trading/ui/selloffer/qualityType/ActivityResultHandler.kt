/*
 * Routes the results of several launchers into QualityTypeFragment, with each instance handling
 * one kind of result fixed by its action code. Codes 0 to 2 receive permission maps. They store
 * each grant in the fragment's companion flags and then open the gallery, a PDF picker or the
 * camera. Higher codes receive ActivityResult objects from pickers, and image results end in
 * fragment.processImage. The fragment is read for context and strings while a callback runs.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.res2.StringResources
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * The result type is Any because one class serves both permission launchers and activity
 * launchers. onActivityResult casts it by action, so an instance must be registered only with a
 * launcher whose result matches its code: a Map for 0 to 2, an ActivityResult otherwise. Any other
 * pairing makes the cast throw.
 */
class ActivityResultHandler(
    val fragment: QualityTypeFragment,
    private val action: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (action) {
            0->{
                val permissions : Map<String, Boolean> = result as Map<String, Boolean>
                // Below API 33 gallery access hinges on WRITE_EXTERNAL_STORAGE, and from 33 on it
                // hinges on READ_MEDIA_IMAGES, so exactly one of these two blocks runs on any
                // device.
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
                    // A key absent from the map falls back to the current companion flag, so a
                    // request that did not include this permission leaves the stored state
                    // unchanged.
                    val writePermissionGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: QualityTypeFragment.storagePermissionGranted
                    QualityTypeFragment.storagePermissionGranted = writePermissionGranted
                    when {
                        QualityTypeFragment.storagePermissionGranted -> fragment.openGallery()
                        else -> {
                            fragment.showPermissionDialog(QualityTypeFragment.PermissionType.STORAGE)
                        }
                    }
                }
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                    val mediaPermissionGranted= permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: QualityTypeFragment.mediaPermissionGranted
                    QualityTypeFragment.mediaPermissionGranted=mediaPermissionGranted
                    when{
                        mediaPermissionGranted->fragment.openGallery()
                        else->fragment.showPermissionDialog(QualityTypeFragment.PermissionType.MEDIA)
                    }
                }
            }
            1->{
                val permissions : Map<String, Boolean> = result as Map<String, Boolean>
                val writePermissionGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: QualityTypeFragment.storagePermissionGranted
                QualityTypeFragment.storagePermissionGranted = writePermissionGranted
                when {
                    QualityTypeFragment.storagePermissionGranted -> {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "application/pdf"
                        fragment.pdfLauncher.launch(intent)

                    }
                    else -> {
                    }
                }
            }
            2->{
                val permissions : Map<String, Boolean> = result as Map<String, Boolean>
                // The CAMERA entry is what gets stored in cameraPermissionGranted, and openCamera
                // runs only when it is true.
                val writePermissionGranted =
                    permissions[Manifest.permission.CAMERA] ?: QualityTypeFragment.cameraPermissionGranted

                QualityTypeFragment.cameraPermissionGranted = writePermissionGranted

                when {
                    QualityTypeFragment.cameraPermissionGranted -> {
                        fragment.openCamera()
                    }
                    else -> {
                    }
                }
            }
            3->{
                val result2 : ActivityResult = result as ActivityResult
                if (result2.resultCode == RESULT_OK) {
                    // The returning activity must put a Uri under the extra "ImageUri"; when the
                    // extra or the data is missing, the non-null cast throws.
                    val imageUri = result2.data?.extras?.get("ImageUri") as Uri
                    fragment.processImage(imageUri)
                }
            }
            4->{
                val result2 : ActivityResult = result as ActivityResult
                if (result2.resultCode == RESULT_OK) {

                    val returnUri: Uri? = result2.data?.data
                    val cr = fragment.context?.contentResolver
                    try {
                        // A null returnUri gives a null stream that reaches the !! below, and a
                        // null context fails at cr!!; neither exception is an IOException, so
                        // neither is caught here.
                        val inputStream: InputStream? = returnUri?.let { cr!!.openInputStream(it) }
                        // now extract bytes from stream
                        val buffer = ByteArrayOutputStream()
                        val data = ByteArray(1024)
                        var nRead: Int
                        // Copies the content in 1024-byte chunks until read returns -1, writing
                        // only nRead bytes of each chunk, so a last read of 300 bytes adds just
                        // those 300. use closes the stream even if a read throws.
                        inputStream!!.use { stream ->
                            while (stream.read(data).also { nRead = it } != -1) {
                                buffer.write(data, 0, nRead)
                            }
                        }
                        val bytes = buffer.toByteArray()
                        Base64.encodeToString(bytes, Base64.DEFAULT)

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            else->{
                val result2 : ActivityResult = result as ActivityResult
                if (result2.resultCode == RESULT_OK) {
                    val uri = result2.data?.data
                    // For a content Uri the extension comes from the resolver's MIME type, so
                    // image/gif maps to gif; for any other scheme it is taken from the file name
                    // in the path.
                    val extension =
                        if (uri == null) {
                            null
                        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                            val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                            mime.getExtensionFromMimeType(fragment.context?.contentResolver?.getType(uri))
                        } else {
                            MimeTypeMap.getFileExtensionFromUrl(
                                Uri.fromFile(uri.path?.let { File(it) }).toString()
                            )
                        }
                    // GIF images are refused with a toast and never reach processImage; any other
                    // non-null Uri is processed, including one whose extension could not be
                    // resolved.
                    if (extension == "gif") {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(StringResources.theSelectedImageIs),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (uri != null) {

                        fragment.processImage(uri)
                    }
                }
            }
        }
    }
}
