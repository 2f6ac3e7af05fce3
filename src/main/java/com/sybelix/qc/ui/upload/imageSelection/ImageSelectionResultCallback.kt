/*
 * Handles the activity results the image selection screen receives, with type choosing how the
 * untyped result is cast and read. Permission results (types 0 and 1) update the activity's static
 * permission flags and then either open the camera or gallery or show a denial dialog. A gallery
 * pick (type 2) is forwarded to the crop launcher. The crop result (type 3) and a camera capture
 * (other types) reach classifyImage as a Uri. A gallery image therefore flows through pick, crop
 * and classify, while a camera image skips cropping here.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import logging.Logger
import com.sybelix.qc.R

// type 0: camera permission, 1: gallery permissions, 2: picked image, 3: crop result, otherwise: captured image
class ImageSelectionResultCallback(
    private val activity: ImageSelectionActivity,
    private val type: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when(type) {
            0 -> {
                // This cast throws ClassCastException if the callback is registered with a
                // contract whose result is not a map.
                result as Map<*, *>
                // A missing CAMERA key leaves the previous value of isImageShuffleShown in place
                // instead of resetting it.
                ImageSelectionActivity.isImageShuffleShown =
                    result[Manifest.permission.CAMERA] as? Boolean ?: ImageSelectionActivity.isImageShuffleShown
                if (ImageSelectionActivity.isImageShuffleShown) {
                    activity.openCamera()
                } else {
                    activity.showPermissionDeniedDialog(ImageSelectionActivity.PermissionType.CAMERA)
                }
            }

            1 -> {
                result as Map<*, *>
                // Only one of these two blocks runs: before API 33 the storage grant is read, and
                // from API 33 the media images grant; each keeps its old flag if its key is
                // absent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ImageSelectionActivity.isStoragePermissionChecked =
                        result[Manifest.permission.WRITE_EXTERNAL_STORAGE] as? Boolean
                            ?: ImageSelectionActivity.isStoragePermissionChecked
                    if (ImageSelectionActivity.isStoragePermissionChecked) {
                        activity.openGallery()
                    } else {
                        activity.showPermissionDeniedDialog(ImageSelectionActivity.PermissionType.STORAGE)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ImageSelectionActivity.isPermissionChecked =
                        result[Manifest.permission.READ_MEDIA_IMAGES] as? Boolean
                            ?: ImageSelectionActivity.isPermissionChecked
                    if (ImageSelectionActivity.isPermissionChecked) {
                        activity.openGallery()
                    } else {
                        activity.showPermissionDeniedDialog(ImageSelectionActivity.PermissionType.MEDIA)
                    }
                }
            }

            2 -> {
                result as ActivityResult
                // A cancelled pick, meaning any code other than RESULT_OK, does nothing, so no
                // crop screen opens.
                if (result.resultCode == Activity.RESULT_OK) {
                    val resultUri = result.data?.data.also { Logger.d(it) }

                    // The crop is locked to a square 1:1 rectangle, with the window starting at
                    // the image edge (padding ratio 0), and the output is saved as JPEG.
                    val cropOptions = CropImageOptions(
                        cropShape = CropImageView.CropShape.RECTANGLE,
                        guidelines = CropImageView.Guidelines.ON_TOUCH,
                        initialCropWindowPaddingRatio = 0f,
                        multiTouchEnabled = true,
                        borderLineColor = activity.getColor(R.color.primary),
                        cropMenuCropButtonTitle = null,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                        maxZoom = 1,
                        outputCompressFormat = Bitmap.CompressFormat.JPEG,
                    )
                    // resultUri is null if the returned intent carries no data, and it is passed
                    // to the crop contract as it is.
                    val cropContract = CropImageContractOptions(resultUri, cropOptions)
                    activity.cropLauncher.launch(cropContract)
                }
            }

            3 -> {
                result as CropImageView.CropResult
                // Success is when error is null; then uriContent is taken as the cropped result. When error is set,
                // it is logged and either stays null.
                val either: Any? = result.takeIf {
                    it.error == null
                }?.apply {
                    Logger.d()
                }?.uriContent.also {
                    if (result.takeIf {
                            it.error != null
                        } != null) {
                        result.error.toString()
                        Logger.d()
                    }
                }

                // Only a Uri reaching either leads to classification; a failed crop yields null
                // and ends here with nothing further done.
                if (either is Uri) {
                    activity.classifyImage(either)
                }
            }

            else -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reads the captured image from the ImageUri extra of the returned intent; the
                    // cast below throws if that extra is absent or is not a Uri.
                    val intentData = result.data?.extras?.get("ImageUri").also { Logger.d(it) }

                    activity.classifyImage(intentData as Uri)
                }
            }
        }
    }
}
