/*
 * Receives each activity result for the rating screen and dispatches on resultType, which fixes
 * the shape of result: 0 and 2 are ActivityResult intents carrying a captured or picked URI, 1 is
 * the Boolean from recording into AddRatingActivity.selectedMediaUri, 3 and 4 are permission maps,
 * and any other value is the camera permission map. Media branches pass URIs to
 * activity.addSelectedImage or, for recorded video, build the multipart upload part and the
 * preview frame on the activity. Permission branches update the shared flags in
 * AddRatingActivity.Companion, then either launch the picker or camera screen or show the
 * permission dialog.
 */
package com.sybelix.common.ui.activities.rating

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ActivityResultHandler(private val activity: AddRatingActivity, private val resultType: Int) : ActivityResultCallback<Any> {

    /**
     * Suppresses lint's Range check on the getColumnIndex result that is passed to getString in
     * the recorded-video branch.
     */
    @SuppressLint("Range")
    override fun onActivityResult(result: Any) {
        when (resultType) {
            0 -> { // Camera result
                // Each branch casts result to the type its resultType expects, so a handler built
                // with a resultType that does not match its launcher fails here with
                // ClassCastException.
                val videoResult = result as ActivityResult
                // A cancelled camera screen returns without changing the activity.
                if (videoResult.resultCode == RESULT_OK) {
                    // The intent's data URI takes priority, and the extras are read only when it
                    // is absent.
                    val videoUri: Uri? = videoResult.data?.data
                    if (videoUri != null) {
                        activity.isVideo = true
                        // Check file MIME type
                        val mimeType = try {
                            // getType can throw for a URI the resolver cannot handle; the
                            // exception is logged and treated like an unknown type.
                            activity.contentResolver.getType(videoUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        // When getType throws or returns null, no media is added for this result.
                        // Any type, mp4 included, adds the URI the camera returned.
                        mimeType?.let {
                            activity.addSelectedImage(videoUri)
                        }
                        videoUri.toString()
                    } else {
                        // No data URI: the camera screen returns the picture in the extras
                        val imageUri = videoResult.data?.extras?.get("ImageUri")
                        imageUri.toString()
                        activity.addSelectedImage(imageUri as Uri)
                    }
                }
                return
            }

            1 -> { // Video capture result
                // true means the recorder finished writing to selectedMediaUri, which the video
                // option sets before launching; false or a null URI leaves the previous upload
                // part and preview untouched.
                val imageResult = result as Boolean
                if (imageResult) {
                    activity.isVideo = true
                    activity.selectedMediaUri?.let { uri ->
                        val contentResolver = activity.contentResolver
                        val stream = contentResolver.openInputStream(uri)
                        // The whole video is read into memory and wrapped with the wildcard media
                        // type, so the body carries no specific content type.
                        val requestBody = stream!!.use { it.readBytes() }.toRequestBody("*/*".toMediaTypeOrNull())
                        var fileName: String? = null
                        // FileProvider URIs use the content scheme, so a recorded video normally
                        // gets its name from the provider's DISPLAY_NAME column.
                        if (uri.scheme == "content") {
                            // A null cursor or an empty one leaves fileName null, which sends it
                            // to the path fallback below.
                            contentResolver.query(uri, null, null, null, null)?.use { c ->
                                if (c.moveToFirst()) {
                                    fileName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                }
                            }
                        }
                        // Fall back to the last segment of the path
                        if (fileName == null) {
                            val path = uri.path
                            val cut = path?.lastIndexOf('/')
                            // For a path such as /videos/MP4_x_123.mp4 the cut falls at the last
                            // slash and the name becomes MP4_x_123.mp4; a path with no slash gives
                            // cut -1 and is used whole.
                            fileName = if (path != null && cut != -1) path.substring(cut!! + 1) else path
                        }

                        // The form field is named file, and this part replaces any part the
                        // activity already held.
                        activity.listingImageMultiPart = MultipartBody.Part.createFormData("file", fileName!!, requestBody)
                        // The preview shows the frame returned by extractVideoFrame rather than a
                        // picked image.
                        activity.binding.imageView.setImageBitmap(activity.extractVideoFrame(uri))
                    }
                }
                return
            }

            2 -> { // Select Media Result
                val selectResult = result as ActivityResult
                if (selectResult.resultCode == RESULT_OK) {
                    // A result with no data URI adds nothing.
                    val uri = selectResult.data?.data
                    uri?.toString().also {
                        uri?.let { uri -> activity.addSelectedImage(uri) }
                    }
                }
                return
            }

            3 -> { // Storage permission result, images and videos
                // Keys are the requested permission names, and only the key matching the running
                // API level is read.
                val permissionsResult: Map<String?, Boolean> = result as Map<String?, Boolean>
                // Below API 33 storage access is judged by WRITE_EXTERNAL_STORAGE and from 33 on
                // by READ_MEDIA_IMAGES; the two conditions are complementary, so exactly one block
                // runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // A missing key keeps the earlier flag value, so a result that omits this
                    // permission reuses the last known state instead of counting as a denial.
                    AddRatingActivity.Companion.writeStoragePermissionGranted = permissionsResult[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: AddRatingActivity.Companion.writeStoragePermissionGranted
                    if (AddRatingActivity.Companion.writeStoragePermissionGranted) activity.launchMediaPicker(imageOnly = false) else activity.showPermissionDialog(
                        PersonalDetailsEditFragment.PermissionType.STORAGE
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AddRatingActivity.Companion.readMediaImagesPermissionGranted = permissionsResult[Manifest.permission.READ_MEDIA_IMAGES] ?: AddRatingActivity.Companion.readMediaImagesPermissionGranted
                    if (AddRatingActivity.Companion.readMediaImagesPermissionGranted) activity.launchMediaPicker(imageOnly = false) else activity.showPermissionDialog(
                        PersonalDetailsEditFragment.PermissionType.MEDIA
                    )
                }
                return
            }

            4 -> { // Storage permission result, images only
                val mediaPermissionsResult: Map<String?, Boolean> = result as Map<String?, Boolean>
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Same flow as the images-and-videos branch, except that a grant reopens the
                    // picker restricted to images.
                    AddRatingActivity.Companion.writeStoragePermissionGranted = mediaPermissionsResult[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: AddRatingActivity.Companion.writeStoragePermissionGranted
                    if (AddRatingActivity.Companion.writeStoragePermissionGranted) activity.launchMediaPicker(imageOnly = true) else activity.showPermissionDialog(
                        PersonalDetailsEditFragment.PermissionType.STORAGE
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AddRatingActivity.Companion.readMediaImagesPermissionGranted = mediaPermissionsResult[Manifest.permission.READ_MEDIA_IMAGES] ?: AddRatingActivity.Companion.readMediaImagesPermissionGranted
                    if (AddRatingActivity.Companion.readMediaImagesPermissionGranted) activity.launchMediaPicker(imageOnly = true) else activity.showPermissionDialog(
                        PersonalDetailsEditFragment.PermissionType.MEDIA
                    )
                }
                return
            }

            else -> {
                // Any resultType other than 0 to 4 is read as the camera permission map.
                val cameraPermissionResult= result as Map<String?, Boolean>
                // A missing CAMERA key keeps the previous flag, as in the storage branches.
                AddRatingActivity.Companion.cameraPermissionGranted = cameraPermissionResult[Manifest.permission.CAMERA] ?: AddRatingActivity.Companion.cameraPermissionGranted
                // After a grant the camera screen opens through the same launcher the photo option
                // uses; after a denial nothing more happens here.
                if (AddRatingActivity.Companion.cameraPermissionGranted) {
                    try {
                        val cameraIntent = Intent(activity, CameraActivity::class.java)
                        activity.captureImageLauncher.launch(cameraIntent)
                    } catch (e: ActivityNotFoundException) {
                        // With no activity able to handle the intent, the failure is only logged.
                        e.printStackTrace()
                    }
                }
                return
            }
        }
    }
}
