/*
 * Handles the results that CreateQuoteActivity receives from its result launchers, with callbackId
 * choosing how the untyped result is cast and used. Ids 0 to 3 expect an ActivityResult: 0 copies
 * a returned address or bank account into the activity's fields and views, 1 turns a picked PDF
 * into a multipart part, and 2 and 3 pass an image Uri to activity.uploadImage. Ids 1 to 3 then
 * compare activity.fileSize with the requested component's size limit before sending
 * FetchUploadUrl to the view model. Ids 4, 5 and any other id expect a permission map, update the
 * activity's companion permission flags and, when granted, open the gallery, the camera or a PDF
 * picker.
 */
package com.sybelix.listing.ui.createQuote

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import java.io.File

/**
 * The result must match the type its branch casts to (ActivityResult for ids 0 to 3, a Map
 * otherwise), or onActivityResult throws a ClassCastException.
 */
class CreateQuoteResultCallback(
    val activity: CreateQuoteActivity,
    val callbackId: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (callbackId) {
            0 -> {
                val activityResult = result as ActivityResult
                // Result code 78 carries an Address under "address" and the id of the EditText to
                // fill under "ComponentId"; that field gets the formatted address and any earlier
                // validation error is cleared.
                if (activityResult.resultCode == 78) {
                    val intent = activityResult.data
                    if (intent != null) {
                        val parcelableExtra = intent.getParcelableExtra<Parcelable>("address")
                        // A missing "address" extra throws here, before any view is touched.
                        activity.address = parcelableExtra!! as Address
                        val view = activity.findViewById<EditText>(intent.getIntExtra("ComponentId", 0))
                        view.setText(CommonUtils.formatAddress(activity.address!!))
                        view.error = null
                    }
                }
                // The two code checks are independent, so a result code other than 78 or 80 leaves
                // the activity unchanged.
                if (activityResult.resultCode == 80) {
                    val intent = activityResult.data
                    val selectedAccount = if (intent != null) {
                        intent.getParcelableExtra<BankAccountListResponse.Data>("Bank_Account_Selected")
                    } else {
                        null
                    }
                    // A missing intent or a missing "Bank_Account_Selected" extra gives null, and
                    // the non-null assertion throws.
                    activity.accountDetails = selectedAccount!!
                    activity.binding.tvBankName.visibility = View.VISIBLE
                    activity.binding.tvBankName.text = activity.accountDetails.bankName
                    val accountDetails = activity.accountDetails
                    // For holder A, number 123, IFSC X and branch B the text becomes
                    // "A,\n123,\nX,\nB", one value per line.
                    activity.binding.tvAccountDetails.text = accountDetails.accountHolderName + ",\n" + accountDetails.accountNumber + ",\n" +
                        accountDetails.ifsc + ",\n" + accountDetails.branch
                    activity.accountDetails._id
                    activity.binding.bankDetailsContainer.visibility = View.VISIBLE
                }
            }
            1 -> {
                val activityResult = result as ActivityResult
                // A cancelled pick gives another code and is ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    // With no intent or no data Uri, the cast of null to Uri throws.
                    val uri = (if (intent != null) intent.data else null) as Uri
                    // The File is built only to take a name for the form part; a path of
                    // /docs/quote.pdf gives the name quote.pdf.
                    val file = File(uri.path)
                    val stream = activity.contentResolver.openInputStream(uri)
                    // The file size is taken from the number of bytes read from the stream,
                    // which is closed once read.
                    val bytes = stream?.use { it.readBytes() }
                    // If openInputStream returns null, fileSize stays null and the assertion on
                    // the next line throws.
                    val fileSize = if (bytes != null) bytes.size.toLong() else null
                    activity.fileSize = fileSize!!
                    // The whole file is held in memory and sent as application/pdf under the form
                    // field "file".
                    val requestBody = bytes!!.toRequestBody("application/pdf".toMediaTypeOrNull())
                    activity.pdfMultiPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    // maxSize is given in MB, fileSize in bytes
                    val maxSize = activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                    // A null limit means no size check, and the upload is requested directly.
                    if (maxSize != null) {
                        // The limit is converted with decimal megabytes: a limit of 5 allows up to
                        // 5,000,000 bytes, so a 4,800,000-byte file uploads and a 5,200,000-byte
                        // file is rejected; a size equal to the limit passes.
                        if (maxSize.toDouble() * 1000000 >= activity.fileSize.toDouble()) {
                            activity.viewModel.setStateEvent(FetchUploadUrl(activity.pdfMultiPart))
                        } else {
                            val text = activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                            Toast.makeText(activity, "Selected file size is greater than " + text?.toDouble() + "Mb, Please upload again.", Toast.LENGTH_SHORT).show()
                            // Returning here ends the callback without requesting an upload URL.
                            return
                        }
                    } else {
                        activity.viewModel.setStateEvent(FetchUploadUrl(activity.pdfMultiPart))
                    }
                }
            }
            2 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    val imageBitmap = (if (intent != null) intent.extras else null)?.get("ImageUri")
                    val imageUri = imageBitmap.toString()
                    // The size check below reads activity.fileSize and
                    // activity.listingImageMultiPart after uploadImage returns, so both must be
                    // set by then.
                    activity.uploadImage(imageBitmap as Uri)
                    val maxSize = activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                    if (maxSize != null) {
                        if (maxSize.toDouble() * 1000000 >= activity.fileSize.toDouble()) {
                            activity.viewModel.setStateEvent(FetchUploadUrl(activity.listingImageMultiPart))
                        } else {
                            val text = activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                            Toast.makeText(activity, "Selected file size is greater than " + text?.toDouble() + "Mb, Please upload again.", Toast.LENGTH_SHORT).show()
                            return
                        }
                    } else {
                        activity.viewModel.setStateEvent(FetchUploadUrl(activity.listingImageMultiPart))
                    }
                }
            }
            3 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    val imageUri = if (intent != null) intent.data else null
                    val imageUriString = imageUri.toString()
                    // A result with no data Uri ends the callback silently.
                    if (imageUri != null) {
                        activity.uploadImage(imageUri)
                        val maxSize = activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                        if (maxSize != null) {
                            if (maxSize.toDouble() * 1000000 >= activity.fileSize.toDouble()) {
                                activity.viewModel.setStateEvent(FetchUploadUrl(activity.listingImageMultiPart))
                            } else {
                                val text = activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize
                                Toast.makeText(activity, "Selected file size is greater than " + text?.toDouble() + "Mb, Please upload again.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            activity.viewModel.setStateEvent(FetchUploadUrl(activity.listingImageMultiPart))
                        }
                    }
                }
            }
            4 -> {
                // Keys are permission names and values are Booleans for granted or denied.
                val permissions = result as Map<*, *>
                // Exactly one of the two blocks runs: below API 33 the write-storage permission is
                // checked, from API 33 on it is READ_MEDIA_IMAGES.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // If the key is absent from the map, the flag keeps its previous value; the
                    // flag lives in the companion, so it is shared across activity instances.
                    val tmpResult = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] as Boolean?
                    CreateQuoteActivity.storagePermissionGranted = tmpResult ?: CreateQuoteActivity.storagePermissionGranted
                    if (CreateQuoteActivity.storagePermissionGranted) {
                        activity.launchGalleryPicker()
                    } else {
                        // A denial shows the permission-denied dialog for the matching permission
                        // type.
                        activity.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val tmpResult = permissions[Manifest.permission.READ_MEDIA_IMAGES] as Boolean?
                    CreateQuoteActivity.mediaPermissionGranted = tmpResult ?: CreateQuoteActivity.mediaPermissionGranted
                    if (CreateQuoteActivity.mediaPermissionGranted) {
                        activity.launchGalleryPicker()
                    } else {
                        activity.showPermissionDeniedDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
                    }
                }
            }
            5 -> {
                val permissions = result as Map<*, *>
                // Unlike the gallery branch, a denied camera permission shows no dialog and
                // nothing else happens.
                val tmpResult = permissions[Manifest.permission.CAMERA] as Boolean?
                CreateQuoteActivity.cameraPermissionGranted = tmpResult ?: CreateQuoteActivity.cameraPermissionGranted
                if (CreateQuoteActivity.cameraPermissionGranted) {
                    activity.launchCamera()
                }
            }
            else -> {
                // Any id other than 0 to 5 is treated as a storage-permission result; when
                // granted, it opens a GET_CONTENT picker filtered to application/pdf through
                // pdfLauncher.
                val permissions = result as Map<*, *>
                val tmpResult = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] as Boolean?
                CreateQuoteActivity.storagePermissionGranted = tmpResult ?: CreateQuoteActivity.storagePermissionGranted
                if (CreateQuoteActivity.storagePermissionGranted) {
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.setType("application/pdf")
                    activity.pdfLauncher.launch(intent)
                }
            }
        }
    }
}
