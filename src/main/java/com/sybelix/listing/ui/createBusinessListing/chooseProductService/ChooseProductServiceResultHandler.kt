/*
 * Handles the results sent back to the product/service fragment's launchers and routes them by
 * `type`. Types 0 to 3 receive an ActivityResult, and the other types receive a map from
 * permission names to grant flags. For an address pick, the handler stores the Address on the
 * fragment and writes its formatted text into the EditText whose id comes back in the intent. For
 * a file pick, it builds a multipart body on the fragment, checks fileSize against the form
 * component's megabyte limit, and then either shows the too-large dialog or sends FetchUploadUrl
 * to the view model. For a permission result, it updates the fragment's class-level grant flags
 * and then opens the picker or the camera.
 */
package com.sybelix.listing.ui.createBusinessListing.chooseProductService

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.listing.ui.createBusinessListing.FetchUploadUrl
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// `type` selects which of the fragment's launchers this callback serves.
class ChooseProductServiceResultHandler(val fragment: ChooseProductServiceFragment, val type: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(obj: Any?) {
        when (this.type) {
            0 -> {
                // Type 0 must be registered on a launcher that delivers an ActivityResult, or this
                // cast throws, and the same holds for types 1 to 3.
                val result = obj as ActivityResult
                if (result.resultCode == 78) {
                    val data: Intent? = result.data
                    if (data != null) {
                        val parcelableExtra: Parcelable? = data.getParcelableExtra("address")
                        // The `!!` throws if the "address" extra is missing. The address is stored
                        // before the view lookup, so formatAddress reads the new value.
                        fragment.address = parcelableExtra!! as Address
                        val intExtra: Int = data.getIntExtra("ComponentId", 0)
                        // The intent carries the id of the field to fill, with 0 as the default.
                        // The cast throws if the fragment has no view or no EditText with that id.
                        val editText = fragment.view?.findViewById<EditText>(intExtra) as EditText
                        editText.setText(CommonUtils.formatAddress(fragment.address))
                        editText.setError(null)
                    }
                } else if (result.resultCode == 1122) {
                    val data2: Intent? = result.data
                    if (data2 != null) {
                        val stringExtra: String? =
                            data2.getStringExtra("selectedImage")
                        // A missing "selectedImage" extra ends handling without any change.
                        if (stringExtra != null) {
                            fragment.showSelectedFile(stringExtra)
                        }
                    }
                }
            }

            1 -> {
                val result2 = obj as ActivityResult
                // Any result code other than RESULT_OK leaves the fragment unchanged.
                if (result2.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result2.data
                    // This cast throws when the result has no data URI.
                    val data2 = data?.data as Uri
                    // Only the file's name is used, and it becomes the form-data name of the part,
                    // which is sent with no filename.
                    val file = File(data2.path!!)
                    val openInputStream =
                        fragment.requireContext().contentResolver.openInputStream(data2)
                    // The size is the number of bytes read from the opened stream and is stored
                    // before the limit check, so the check compares against this figure.
                    val parse = "application/pdf".toMediaTypeOrNull()
                    val bytes = openInputStream!!.use { it.readBytes() }
                    fragment.fileSize = bytes.size.toLong()
                    // The body is tagged application/pdf whatever the picked content is.
                    val asRequestBody = bytes.toRequestBody(parse)
                    fragment.imageBody =
                        MultipartBody.Part.createFormData(file.name, null, asRequestBody)
                    val maxFileSizeMb: String? = fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                    if (maxFileSizeMb != null) {
                        val maxBytes: Double = maxFileSizeMb.toDouble() * 1000000
                        // A file exactly at the limit passes. For example, with a limit of "5", a
                        // 5,200,000-byte file opens the dialog.
                        if (!(fragment.fileSize.toDouble() <= maxBytes)) {
                            fragment.showFileTooLargeDialog()
                            // Returning here leaves imageBody and fileSize set on the fragment,
                            // but no upload event is sent.
                            return
                        }
                        fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.imageBody!!))
                    } else {
                        // When the component has no size limit, the upload is requested without
                        // any check.
                        fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.imageBody!!))
                    }
                }
            }

            2 -> {
                val result3 = obj as ActivityResult
                if (result3.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result3.data
                    // Type 2 reads its URI from the "ImageUri" extra, not from the intent data,
                    // and the Uri cast below throws if that extra is absent.
                    val tag3: Any? = data?.extras?.get("ImageUri")
                    tag3.toString()
                    // prepareUploadBody is expected to set fileSize and testDocumentBody,
                    // which the following check and event read.
                    fragment.prepareUploadBody(tag3 as Uri)
                    val maxFileSizeMb: String? = fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                    if (maxFileSizeMb != null) {
                        val maxBytes: Double = maxFileSizeMb.toDouble() * 1000000
                        if (!(fragment.fileSize.toDouble() <= maxBytes)) {
                            fragment.showFileTooLargeDialog()
                            return
                        }
                        // Types 2 and 3 upload testDocumentBody, while type 1 uploads imageBody.
                        fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.testDocumentBody!!))
                    } else {
                        fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.testDocumentBody!!))
                    }
                }
            }

            3 -> {
                val result4 = obj as ActivityResult
                if (result4.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result4.data
                    // Type 3 takes the URI from the intent data, and a null URI ends handling with
                    // no change.
                    val imageUri: Uri? = data?.data
                    imageUri.toString()
                    if (imageUri != null) {
                        fragment.prepareUploadBody(imageUri)
                        val maxFileSizeMb: String? = fragment.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                        if (maxFileSizeMb != null) {
                            val maxBytes: Double = maxFileSizeMb.toDouble() * 1000000
                            if (!(fragment.fileSize.toDouble() <= maxBytes)) {
                                fragment.showFileTooLargeDialog()
                                return
                            }
                            fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.testDocumentBody!!))
                        } else {
                            fragment.viewModel.setStateEvent(FetchUploadUrl(fragment.testDocumentBody!!))
                        }
                    }
                }
            }

            4 -> {
                val map = obj as Map<*, *>
                // The two SDK checks exclude each other, so only one grant decides. Below API 33
                // that is WRITE_EXTERNAL_STORAGE, and from API 33 on it is READ_MEDIA_IMAGES.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt < 33) {
                    // If the map lacks this permission, the previously stored class-level flag is
                    // reused. Because the result is written back to the class-level flag, every
                    // instance of the fragment sees it.
                    val b4: Boolean = map["android.permission.WRITE_EXTERNAL_STORAGE"] as Boolean?
                        ?: ChooseProductServiceFragment.storagePermissionGranted
                    ChooseProductServiceFragment.storagePermissionGranted = b4
                    if (b4) {
                        fragment.pickImage()
                    } else {
                        fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
                    }
                }
                if (sdkInt >= 33) {
                    val bool4: Boolean = map["android.permission.READ_MEDIA_IMAGES"] as Boolean?
                        ?: ChooseProductServiceFragment.mediaPermissionGranted
                    ChooseProductServiceFragment.mediaPermissionGranted = bool4
                    if (bool4) {
                        fragment.pickImage()
                    } else {
                        fragment.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
                    }
                }
            }

            5 -> {
                val map2 = obj as Map<*, *>
                // If the camera permission is denied, nothing else happens and no denial dialog is
                // shown.
                val bool: Boolean = map2["android.permission.CAMERA"] as Boolean?
                    ?: ChooseProductServiceFragment.cameraPermissionGranted
                ChooseProductServiceFragment.cameraPermissionGranted = bool
                if (bool) {
                    fragment.openCamera()
                }
            }

            else -> {
                // Any type other than 0 to 5 lands here and uses only the storage grant, whatever
                // the SDK level, before opening the PDF picker.
                val map3 = obj as Map<*, *>
                val bool2: Boolean = map3["android.permission.WRITE_EXTERNAL_STORAGE"] as Boolean?
                    ?: ChooseProductServiceFragment.storagePermissionGranted
                ChooseProductServiceFragment.storagePermissionGranted = bool2
                if (bool2) {
                    fragment.pickPdf()
                }
            }
        }
    }
}
