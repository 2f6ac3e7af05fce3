/*
 * Handles a tap on one option of the media picker dialog and checks the needed permission at tap
 * time. When the permission is held it starts the capture or picker at once through launchers or
 * methods on AddRatingActivity. Otherwise it calls requestCameraPermission or
 * requestStoragePermissions, and the permission branches of ActivityResultHandler launch the
 * picker or camera screen after a grant. The video option must store its output URI in
 * selectedMediaUri before launching, because the recording result is only a Boolean and the
 * handler reads the URI from that field.
 */
package com.sybelix.common.ui.activities.rating

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.sybelix.common.ui.activities.camera.CameraActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * optionType 0 takes a photo and 1 picks images and videos. 2 records video, 3 (the video icon)
 * picks images and videos too, and any other value opens this app's system settings page. Every
 * branch dismisses the dialog first.
 */
class PickerOptionClickListener(
    private val optionType: Int,
    private val dialog: AlertDialog,
    private val activity: AddRatingActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (optionType) {
            0 -> { // Camera image
                // Dismissing before the check closes the dialog even when a permission prompt
                // follows.
                dialog.dismiss()
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        val cameraIntent = Intent(activity, CameraActivity::class.java)
                        activity.captureImageLauncher.launch(cameraIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    activity.requestCameraPermission()
                }
            }
            1 -> { // From media
                dialog.dismiss()
                // Matches ActivityResultHandler: API 33 and later checks READ_MEDIA_IMAGES,
                // earlier versions check WRITE_EXTERNAL_STORAGE.
                val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }

                if (permissionGranted) {
                    activity.launchMediaPicker(imageOnly = false) // Launch for images and videos
                } else {
                    activity.requestStoragePermissions(imageOnly = false)
                }
            }
            2 -> { // Camera video
                dialog.dismiss()
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // The recorder is asked to stop at 60 seconds, since EXTRA_DURATION_LIMIT is
                    // measured in seconds.
                    val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                    // mkdirs returns false when the folder already exists, and that result is
                    // ignored.
                    val videosDir = File(activity.cacheDir, "videos")
                    videosDir.mkdirs()
                    // createTempFile inserts random characters between prefix and suffix, so two
                    // recordings started in the same second still get distinct files.
                    val videoFile = File.createTempFile(
                        "MP4_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_",
                        ".mp4",
                        videosDir
                    )
                    // getUriForFile throws IllegalArgumentException unless this authority matches
                    // a declared provider whose paths cover the cache videos folder.
                    val videoUri = FileProvider.getUriForFile(activity, "com.project.sybelix.fileprovider", videoFile)
                    // This must come before launch, because the recording result returns only a
                    // Boolean and the handler reads the target URI from this field.
                    activity.selectedMediaUri = videoUri
                    try {
                        activity.captureVideoLauncher.launch(videoUri)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    activity.requestCameraPermission()
                }
            }
            3 -> { // Videos (and images) from media
                dialog.dismiss()
                val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (permissionGranted) {
                    activity.launchMediaPicker(imageOnly = false)
                } else {
                    activity.requestStoragePermissions(imageOnly = false)
                }
            }
            else -> {
                dialog.dismiss()
                // fromParts builds a package: URI naming this app, which the details settings
                // action uses to open this app's page.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", activity.packageName, null))
                )
            }
        }
    }
}
