/*
 * Turns activity and permission results for the specification form back into fragment state, with
 * actionType choosing how the untyped result is read. Branches 0 to 3 cast it to ActivityResult.
 * The address branch fills an EditText, while the PDF, camera and gallery branches build a
 * multipart body, check its size against the requested component's limit, and then either dispatch
 * FetchUploadUrl or show a Toast. The other branches read a permission map, store the answer in
 * SpecificationDetailsFragment's companion flags, and reopen the gallery, camera or PDF picker
 * when permission is granted. requestedComponent is only read here, so it must already point at
 * the field that started the picker.
 */
package com.sybelix.listing.ui.createBusinessListing.specificationDetails

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.listing.ui.createBusinessListing.FetchUploadUrl
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The result is cast without a check, so actionType must match the contract of the launcher this
 * callback is registered with; pairing a permission branch with an activity result, or the
 * reverse, throws ClassCastException.
 */
class SpecificationResultCallback(
    private val fragment: SpecificationDetailsFragment,
    private val actionType: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (actionType) {
            //Address picker result
            0 -> {
                fragment.apply {
                    val resultData = result as ActivityResult

                    // Only result code 78 is handled; any other code, RESULT_OK included, leaves
                    // the form unchanged.
                    if (resultData.resultCode == 78) {
                        val data = resultData.data
                        data?.let {
                            // The address extra must be present, or !! throws; the address is
                            // stored in the fragment's address field as well as shown.
                            address =
                                it.getParcelableExtra<Address>("address")!!
                            val getComponentId =
                                it.getIntExtra("ComponentId", 0)
                            val t = view?.findViewById<EditText>(getComponentId)
                            t!!.setText(
                                CommonUtils.formatAddress(address)
                            )
                            // Removes any error message the field showed before the address was
                            // picked.
                            t.error = null
                        }
                    }
                }
            }
            //Pdf file picker result
            1 -> {
                fragment.apply {
                    val resultData = result as ActivityResult
                    if (resultData.resultCode == Activity.RESULT_OK) {
                        val data = resultData.data
                        // A RESULT_OK result must carry a Uri, since a null data cast to Uri
                        // throws; only the name of pdfFile is used, taken from the last segment of
                        // the URI path.
                        val path = data?.data as Uri
                        val pdfFile = File(path.path)
                        // The whole PDF is read into memory once, and the same bytes become the
                        // request body; a null stream from openInputStream leaves pdfBytes null
                        // and fileSize!! throws.
                        val sizeInBytes =
                            requireContext().contentResolver.openInputStream(path)
                        val pdfBytes = sizeInBytes?.use { it.readBytes() }
                        // The number of bytes read from the stream is used as the file size here.
                        var fileSize = pdfBytes?.size?.toLong()
                        fileSize = fileSize!!
                        selectedFileSize = fileSize
                        val mediaTypePdf: MediaType? = "application/pdf".toMediaTypeOrNull()
                        val mFile: RequestBody =
                            pdfBytes!!.toRequestBody(
                                mediaTypePdf
                            )
                        // The file name is used as the form field name and no filename is sent
                        // with the part; the part is built and kept in pdfMultiPart even when the
                        // size check below rejects it.
                        pdfMultiPart =
                            MultipartBody.Part.createFormData(pdfFile.name, null, mFile)
                        // The size limit is given in megabytes
                        if (requestedComponent.formComponentModel.fieldValidationsModel.fileSize == null) {
                            viewModel.setStateEvent(
                                FetchUploadUrl(
                                    pdfMultiPart
                                )
                            )
                        } else {
                            // The limit is compared in decimal megabytes: a fileSize of 5 allows
                            // up to 5 × 1,000,000 = 5,000,000 bytes, so a 5,200,000-byte PDF gets
                            // the Toast and no upload URL is requested.
                            if (selectedFileSize <= requestedComponent.formComponentModel.fieldValidationsModel.fileSize!!.toDouble() * 1000000) {
                                viewModel.setStateEvent(
                                    FetchUploadUrl(
                                        pdfMultiPart
                                    )
                                )
                            } else {
                                Toast.makeText(
                                    activity,
                                    "Selected file size is greater than ${
                                        requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()
                                    }Mb, Please upload again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            //Camera result
            2 -> {
                fragment.apply {
                    val resultData = result as ActivityResult
                    if (resultData.resultCode == Activity.RESULT_OK) {
                        val data = resultData.data
                        val selectedItem: Any? = data?.extras?.get("ImageUri")
                        // The camera result carries its image as the ImageUri extra, and a missing
                        // extra casts null to Uri and throws. The size check and upload below use
                        // selectedFileSize and listingImageMultiPart as they stand after
                        // prepareImageUpload.
                        prepareImageUpload(selectedItem as Uri)
                         if (requestedComponent.formComponentModel.fieldValidationsModel.fileSize == null) {
                            viewModel.setStateEvent(
                                FetchUploadUrl(
                                    listingImageMultiPart
                                )
                            )
                        } else {
                            if (selectedFileSize <= requestedComponent.formComponentModel.fieldValidationsModel.fileSize!!.toDouble() * 1000000) {
                                viewModel.setStateEvent(
                                    FetchUploadUrl(
                                        listingImageMultiPart
                                    )
                                )
                            } else {
                                Toast.makeText(
                                    activity,
                                    "Selected file size is greater than ${
                                        requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()
                                    }Mb, Please upload again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            //Gallery result
            3 -> {
                fragment.apply {
                    val resultData = result as ActivityResult
                    if (resultData.resultCode == Activity.RESULT_OK) {
                        val data = resultData.data
                        val selectedItem: Uri? = data?.data
                        // Unlike the camera branch, a gallery result without a Uri is skipped
                        // quietly, with no Toast.
                        if (selectedItem != null) {
                            prepareImageUpload(selectedItem)
                            if (requestedComponent.formComponentModel.fieldValidationsModel.fileSize == null) {
                                viewModel.setStateEvent(
                                    FetchUploadUrl(
                                        listingImageMultiPart
                                    )
                                )
                            } else {
                                if (selectedFileSize <= requestedComponent.formComponentModel.fieldValidationsModel.fileSize!!.toDouble() * 1000000) {
                                    viewModel.setStateEvent(
                                        FetchUploadUrl(
                                            listingImageMultiPart
                                        )
                                    )
                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Selected file size is greater than ${
                                            requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()
                                        }Mb, Please upload again.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                        }
                    }
                }
            }
            //Parsing the Gallery result permission
            4 -> {
                fragment.apply {
                    // A key missing from the map keeps the flag's previous value through the elvis
                    // fallback. The API-level split matches the one in
                    // SpecificationDialogClickListener, so exactly one block runs, and a denial
                    // shows a STORAGE or MEDIA snackbar.
                    val permissionStatus = result as Map<String?, Boolean?>

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        SpecificationDetailsFragment.storagePermissionGranted =
                            permissionStatus[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                                ?: SpecificationDetailsFragment.storagePermissionGranted
                        if (SpecificationDetailsFragment.storagePermissionGranted) {
                            openGalleryActivity()
                        } else {
                            openPermissionDeniedSnackBar(PersonalDetailsEditFragment.PermissionType.STORAGE)
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        SpecificationDetailsFragment.mediaPermissionGranted =
                            permissionStatus[Manifest.permission.READ_MEDIA_IMAGES]
                                ?: SpecificationDetailsFragment.mediaPermissionGranted
                        if (SpecificationDetailsFragment.mediaPermissionGranted) {
                            openGalleryActivity()
                        } else {
                            openPermissionDeniedSnackBar(PersonalDetailsEditFragment.PermissionType.MEDIA)
                        }
                    }
                }
            }
            //Parsing the Camera result permission
            5 -> {
                fragment.apply {
                    val permissionStatus = result as Map<String?, Boolean?>
                    SpecificationDetailsFragment.cameraPermissionGranted =
                        permissionStatus[Manifest.permission.CAMERA]
                            ?: SpecificationDetailsFragment.cameraPermissionGranted
                    // A camera denial only leaves the flag false; no snackbar is shown, unlike the
                    // gallery branch.
                    if (SpecificationDetailsFragment.cameraPermissionGranted) {
                        openCameraActivity()
                    }
                }
            }
            //Parsing the Storage result permission
            else -> {
                fragment.apply {
                    val permissionStatus = result as Map<String?, Boolean?>
                    // Any actionType above 5 lands here, and WRITE_EXTERNAL_STORAGE decides on
                    // every API level. If the map has no such key, the stored flag from an earlier
                    // answer decides whether openPdfActivity runs.
                    SpecificationDetailsFragment.storagePermissionGranted =
                        permissionStatus[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                            ?: SpecificationDetailsFragment.storagePermissionGranted
                    if (SpecificationDetailsFragment.storagePermissionGranted) {
                        openPdfActivity()
                    }
                }
            }
        }
    }

}
