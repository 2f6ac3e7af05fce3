/*
 * Routes the results of permission requests and activity launches back into
 * AdditionalDetailsFragment, with resultType choosing how each result is read. Types 0 to 2
 * receive permission maps. They update flags kept on the fragment's companion and, when the
 * permission is held, open the gallery, camera or document picker. Type 3 writes a chosen address
 * or catalogue list into the fragment's fields and views. The remaining types turn a picked PDF or
 * image into a multipart part and, if it fits the form component's size limit, send a
 * FetchUploadUrl event to the fragment's view model.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.ui.createBusinessListing.FetchUploadUrl
import java.io.File
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Receives the permission and activity results registered by [AdditionalDetailsFragment];
 * [resultType] tells which of them is being delivered.
 */
class ActivityResultHandler(
    val fragment: AdditionalDetailsFragment,
    val resultType: Int,
) : ActivityResultCallback<Any> {

    /**
     * Each branch casts result to what its launcher delivers: a map of permission name to granted
     * for types 0 to 2, and an ActivityResult for the others. A mismatched pairing throws
     * ClassCastException here.
     */
    override fun onActivityResult(result: Any) {
        when (resultType) {
            // Storage or media permission, then the gallery picker
            0 -> {
                val permissions = result as Map<String, Boolean>
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // If the map has no entry for the permission, the previous flag value is kept,
                    // so such a result neither grants nor revokes it.
                    AdditionalDetailsFragment.hasWriteStoragePermission =
                        permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                            ?: AdditionalDetailsFragment.hasWriteStoragePermission
                    if (AdditionalDetailsFragment.hasWriteStoragePermission) {
                        fragment.openGalleryPicker()
                    } else {
                        fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
                    }
                }

                // From API 33 (TIRAMISU) READ_MEDIA_IMAGES is checked instead of write storage.
                // The two version checks exclude each other, so exactly one picker-or-dialog
                // decision runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AdditionalDetailsFragment.hasMediaPermission =
                        permissions[Manifest.permission.READ_MEDIA_IMAGES]
                            ?: AdditionalDetailsFragment.hasMediaPermission
                    if (AdditionalDetailsFragment.hasMediaPermission) {
                        fragment.openGalleryPicker()
                    } else {
                        fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
                    }
                }
            }

            // Camera permission
            1 -> {
                val permissions = result as Map<String, Boolean>
                // A missing camera entry falls back to sessionFlagReload, and the outcome is
                // stored back into that same flag. Unlike type 0, a denial shows no dialog.
                val hasCameraPermission = permissions[Manifest.permission.CAMERA]
                    ?: AdditionalDetailsFragment.sessionFlagReload
                AdditionalDetailsFragment.sessionFlagReload = hasCameraPermission
                if (hasCameraPermission) {
                    fragment.openCamera()
                }
            }

            // Storage permission, then the document picker
            2 -> {
                val permissions = result as Map<String, Boolean>
                // This branch has no SDK check and always reads WRITE_EXTERNAL_STORAGE. When the
                // permission is not held, nothing further happens.
                AdditionalDetailsFragment.hasWriteStoragePermission =
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                        ?: AdditionalDetailsFragment.hasWriteStoragePermission
                if (AdditionalDetailsFragment.hasWriteStoragePermission) {
                    fragment.openDocumentPicker()
                }
            }

            // Address or catalogue selection
            3 -> {
                val activityResult = result as ActivityResult
                // Only result codes 78 and 1123 are handled. Any other code leaves the fragment
                // unchanged.
                when (activityResult.resultCode) {
                    78 -> {
                        val data = activityResult.data
                        if (data != null) {
                            // The !! throws if the intent carries no "address" extra.
                            fragment.address = data.getParcelableExtra<Address>("address")!!
                            val editTextId = data.getIntExtra("ComponentId", 0)
                            // The view id comes back in the result under "ComponentId", so one
                            // result code can fill whichever address field that id names. A
                            // missing extra gives id 0, and the cast then fails on the null view.
                            val editText = fragment.view?.findViewById<EditText>(editTextId) as EditText
                            editText.setText(CommonUtils.formatAddress(fragment.address))
                            // Clears any validation error shown earlier on that field, now that it
                            // holds an address.
                            editText.error = null
                        }
                    }

                    1123 -> {
                        val intent = activityResult.data
                        if (intent != null) {
                            fragment.selectedcatalogue =
                                intent.getSerializableExtra("Catalogue") as ArrayList<CatalogueList.Data>
                            // Builds the summary text: one name as is, and two names joined by a
                            // comma with no space. For example, names A and B give "A,B". Three or
                            // more names give an empty string.
                            val value = if (fragment.selectedcatalogue.isEmpty()) {
                                ""
                            } else {
                                if (fragment.selectedcatalogue.size == 1) {
                                    fragment.selectedcatalogue[0].name
                                } else if (fragment.selectedcatalogue.size == 2) {
                                    "${fragment.selectedcatalogue[0].name},${fragment.selectedcatalogue[1].name}"
                                } else {
                                    ""
                                }
                            }

                            // An empty selection only unticks the checkbox. The previous summary
                            // text, visibility and secondaryListingCatalog are left as they were.
                            if (fragment.selectedcatalogue.isEmpty()) {
                                fragment.binding.cbxCatalogue.isSelected = false
                            } else {
                                fragment.binding.selectedOptionalCatalog.text = value
                                fragment.binding.planViewCard.visibility = View.VISIBLE
                                fragment.binding.selectedOptionalCatalog.visibility = View.VISIBLE
                                // Only the ids reach the request, kept in selection order and
                                // copied into a new ArrayList.
                                fragment.viewModel.submitListingRequest.secondaryListingCatalog =
                                    ArrayList(fragment.selectedcatalogue.map { it._id })
                            }
                            fragment.selectedcatalogue.toString()
                        }
                    }

                    else -> {}
                }
            }

            // PDF document picker
            4 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data as Uri
                    // The File is built only to take a name from the Uri path. The bytes
                    // themselves are read through the content resolver.
                    val file: File = File(uri.path)
                    val inputStream: InputStream? =
                        fragment.requireContext().contentResolver.openInputStream(uri)
                    // The size is the number of bytes read; the stream is closed once read.
                    val bytes = inputStream!!.use { it.readBytes() }
                    // fileSize holds the exact byte count read from the stream, and the limit
                    // check below compares against it.
                    fragment.fileSize = bytes.size.toLong()
                    val fileBody: RequestBody =
                        bytes.toRequestBody("application/pdf".toMediaTypeOrNull())
                    fragment.filePart =
                        MultipartBody.Part.createFormData(file.name, null, fileBody)
                    // With no size limit configured, the part is sent for upload without any
                    // check.
                    if (fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize != null) {
                        // fileSize is given in megabytes
                        val maxByte: Double =
                            fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize!!.toDouble().times(
                                1000000
                            )
                        if (fragment.fileSize.toDouble() <= maxByte) {
                            // The upload itself is driven by the view model through this state
                            // event.
                            fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.filePart!!))
                        } else {
                            Toast.makeText(
                                fragment.activity,
                                "Selected file size is greater than ${fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()}Mb, Please upload again.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Returning here skips the upload, and the user must pick a file
                            // again.
                            return
                        }
                    } else {
                        fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.filePart!!))
                    }

                }
            }

            // Image taken with the camera
            5 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The camera result carries its Uri in the extras under "ImageUri" rather than
                    // in the intent's data. The cast throws if it is absent.
                    val uri = activityResult.data?.extras?.get("ImageUri")
                    // The size check and upload below read fragment.fileSize and
                    // fragment.imagePart, so they depend on prepareUploadFile having set both for
                    // this Uri.
                    fragment.prepareUploadFile(uri as Uri)
                    if (fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize != null) {
                        val maxByte: Double =
                            fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize!!.toDouble().times(
                                1000000
                            )
                        // Same rule as the PDF branch: at most fileSize × 1,000,000 bytes, with
                        // the limit itself allowed.
                        if (fragment.fileSize.toDouble() <= maxByte) {
                            fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.imagePart!!))
                        } else {
                            Toast.makeText(
                                fragment.activity,
                                "Selected file size is greater than ${fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()}Mb, Please upload again.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    } else {
                        fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.imagePart!!))
                    }
                }
            }

            // Image chosen from the media picker
            else -> {
                // Every resultType other than 0 to 5 lands here and is read as a media-picker
                // result.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data
                    // A successful result without a Uri is ignored, with no message and no upload.
                    if (uri != null) {
                        fragment.prepareUploadFile(uri)
                        if (fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize != null) {
                            val maxByte: Double =
                                fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize!!.toDouble().times(
                                    1000000
                                )
                            // Same size rule as the other branches. An oversized image shows the
                            // toast and is not uploaded.
                            if (fragment.fileSize.toDouble() <= maxByte) {
                                fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.imagePart!!))
                            } else {
                                Toast.makeText(
                                    fragment.activity,
                                    "Selected file size is greater than ${fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()}Mb, Please upload again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        } else {
                            fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.imagePart!!))
                        }
                    }
                }
            }
        }
    }

}
